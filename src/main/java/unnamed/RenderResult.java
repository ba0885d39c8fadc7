/*
 * Holds what PromptRenderer.render produced: the appearance and session, the style, the content
 * and actions, two lazy values and the container.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

/** A rendered consent prompt: the parts that its view model and container are built from. */
public final class RenderResult {
    public final Appearance appearance;
    public final PromptSession session;
    public final LayoutStyle style;
    /**
     * Lazy ViewState for the first layer, built with the flag !bottomSheet on first access.
     */
    public final Lazy viewState;
    public final String content;
    public final List<String> actions;
    /**
     * Lazy boolean that is true when actions is non-empty.
     */
    public final Lazy interactive;
    /**
     * Null when render ran in an Activity that was finishing.
     */
    public final PromptContainer container;

    public RenderResult(Appearance appearance, PromptSession session, LayoutStyle style, Lazy viewState, String content,
            List<String> actions, Lazy interactive, PromptContainer container) {
        this.appearance = appearance;
        this.session = session;
        this.style = style;
        this.viewState = viewState;
        this.content = content;
        this.actions = actions;
        this.interactive = interactive;
        this.container = container;
    }
}
