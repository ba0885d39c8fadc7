package unnamed;

import android.graphics.Paint;

/** Makes the paints that draw scopes use. */
public final class Paints {
    private Paints() {
    }

    public static PaintHolder create() {
        return new PaintHolder(new Paint(Paint.ANTI_ALIAS_FLAG));
    }
}
