package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import kotlin.LazyKt;

/** Renders consent prompts of one session, keeping the appearance last rendered with. */
public final class PromptRenderer {
    public final PromptSession session;
    public Appearance currentAppearance;
    /** The container of the last render, reused while the context stays the same. */
    public PromptContainer container;

    public PromptRenderer(PromptSession session, Appearance currentAppearance) {
        this.session = session;
        this.currentAppearance = currentAppearance;
    }

    /**
     * Renders the prompt in the context. The options' appearance, when given, becomes the current one. A sheet
     * starts collapsed; the prompt takes input when it has actions. A finishing activity gets no container;
     * otherwise the container is made once per context.
     */
    public static RenderResult render(PromptRenderer renderer, Context context, PromptConfig config, Integer size,
            boolean bottomSheet, RenderOptions options) {
        if (options != null && options.appearance != null) {
            renderer.currentAppearance = options.appearance;
        }
        Resources resources = context.getResources();
        Density density = new Density(resources.getDisplayMetrics().density, resources.getConfiguration().fontScale);
        boolean finishing = context instanceof Activity && ((Activity) context).isFinishing();
        if (finishing) {
            renderer.container = null;
        } else if (renderer.container == null || renderer.container.context != context) {
            renderer.container = new PromptContainer(context, density, config.style, size);
        }
        return new RenderResult(renderer.currentAppearance, renderer.session, config.style,
                LazyKt.lazy(() -> new ViewState(ConsentLayer.FIRST_LAYER, !bottomSheet)), config.content, config.actions,
                LazyKt.lazy(() -> !config.actions.isEmpty()), renderer.container);
    }
}
