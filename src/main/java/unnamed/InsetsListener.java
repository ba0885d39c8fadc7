package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

/** Applies window insets to a view and returns what its children get. */
public interface InsetsListener {
    WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets);
}
