/*
 * Holds what one consent prompt needs in final fields set once by the constructor; ContentView
 * reads its content, actions, interactive flag and palette, and each button click returns through
 * onAction, which reports the action and passes it on.
 */
package unnamed;

import java.util.List;

/** The state of a consent prompt's content, and its action handler. */
public final class ContentViewModel {
    public final PresentationMode mode;
    public final ConsentStorageRepository repository;
    public final ConsentEventChannel dispatcher;
    public final Analytics analytics;
    public final LayoutStyle style;
    public final ContainerStyle containerStyle;
    public final ColorPalette palette;
    public final ViewState viewState;
    public final String content;
    public final List<String> actions;
    public final boolean interactive;
    public final EventLogger logger;
    public final Integer statusBarColor;

    public ContentViewModel(PresentationMode mode, ConsentStorageRepository repository, ConsentEventChannel dispatcher,
            Analytics analytics, LayoutStyle style, ContainerStyle containerStyle, ColorPalette palette, ViewState viewState,
            String content, List<String> actions, boolean interactive, EventLogger logger, Integer statusBarColor) {
        this.mode = mode;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.analytics = analytics;
        this.style = style;
        this.containerStyle = containerStyle;
        // May be null; ContentView then uses the layout style's colours instead.
        this.palette = palette;
        this.viewState = viewState;
        this.content = content;
        this.actions = actions;
        this.interactive = interactive;
        this.logger = logger;
        this.statusBarColor = statusBarColor;
    }

    /** An action chosen by the user: tracked, then dispatched on the session's channel. */
    public void onAction(String action) {
        // Analytics is optional: without it the action is still emitted, only not tracked.
        if (analytics != null) {
            analytics.track(action);
        }
        // Runs after tracking; dispatcher must be non-null, or every action throws a
        // NullPointerException here.
        dispatcher.emit(action);
    }
}
