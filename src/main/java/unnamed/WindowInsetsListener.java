package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;

/** Receives a view's window insets (registered with ViewCompat.setOnApplyWindowInsetsListener). */
public interface WindowInsetsListener extends OnApplyWindowInsetsListener {
}
