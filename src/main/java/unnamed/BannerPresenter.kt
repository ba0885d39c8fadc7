package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * Shows a banner launch in the context: lays the prompt out for the position, puts its container on the
 * activity's content (once), and tells the listener.
 */
class BannerPresenter(
    @JvmField val controller: PresentationController,
    @JvmField val context: Context,
    @JvmField val listener: BannerListener,
    @JvmField val position: PresentationMode,
    @JvmField val launch: BannerLaunch
) : () -> Unit {
    override fun invoke() {
        val renderer = controller.renderer
        BannerLayoutTask(renderer, context, launch.request.content, position, RenderOptions(launch.settings.appearance)).invoke()
        val container = renderer.container ?: return
        if (container.parent == null && context is Activity) {
            context.addContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        listener.onShown(container)
    }
}
