package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Where a sliding view starts or ends, off one edge of its parent. */
public abstract class SlideCalculator {
    public abstract float calculateTranslation(View view, ViewGroup parent);
}
