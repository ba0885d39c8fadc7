/*
 * Builds a vertical consent prompt entirely in its constructor: a padded message, then, only when
 * the view model is interactive, one button per action, in list order, whose click goes back to
 * the view model's onAction.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The content of a consent prompt: its message, and a button for each action when it is interactive. */
public final class ContentView extends LinearLayout {
    public final ContentViewModel viewModel;

    public ContentView(Context context, Density density, LayoutStyle style, float cornerRadiusPx, ContentViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        setOrientation(VERTICAL);
        // Takes the larger value, so a big corner radius widens the padding; with a 40 px radius
        // and toPx giving 32, all four sides get 40.
        int padding = (int) Math.max(cornerRadiusPx, FontProvider.toPx(density, 16));
        setPadding(padding, padding, padding, padding);
        // The view model's palette wins over the style's; with neither, or no text colour, the
        // message keeps its default colour.
        ColorPalette palette = viewModel.palette != null ? viewModel.palette : style.colors;
        TextView message = new TextView(context);
        message.setText(viewModel.content);
        if (palette != null && palette.text != null) {
            message.setTextColor(palette.text);
        }
        addView(message);
        if (viewModel.interactive) {
            for (String action : viewModel.actions) {
                Button button = new Button(context);
                button.setText(action);
                button.setOnClickListener(v -> viewModel.onAction(action));
                addView(button);
            }
        }
    }
}
