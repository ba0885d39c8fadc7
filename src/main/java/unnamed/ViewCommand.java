package unnamed;

import android.view.View;

/** A command run against a view. */
public interface ViewCommand {
    boolean collapseSheet(View view);
}
