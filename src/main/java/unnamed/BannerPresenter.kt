package unnamed

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView

/**
 * Shows a banner launch in the context: lays the prompt out for the position, shows its container (once) in the
 * scrolling first layer of a consent dialog, which the dialog session's controller holds until it is dismissed,
 * and tells the listener.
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
        val statusBarColor = (context as? Activity)?.window?.statusBarColor
        BannerLayoutTask(renderer, context, launch.request.content, position, RenderOptions(launch.settings.appearance)).invoke()
        val container = renderer.container ?: return
        if (container.parent == null) {
            val content = FirstLayerContainer(context)
            content.addView(container)
            val scroll = SwitchLambda(12, context, content).invoke() as NestedScrollView
            scroll.addView(content)
            val layer = FirstLayerView(context)
            layer.addView(scroll)
            val dialog = ConsentDialog(context)
            dialog.layout = DialogLayout(FrameLayout(context).apply { addView(layer) })
            // The dismissal gives the activity back the status bar colour that the banner's appearance replaced.
            dialog.settings = DialogSettings(ThemeSettings(launch.settings.appearance?.colors?.statusBarColor))
            dialog.originalStatusBarColor = statusBarColor
            dialog.dialog.setContentView(dialog.layout!!.container)
            dialog.dialog.show()
            DialogSession.controller?.dialog = dialog
        }
        listener.onShown(container)
    }
}
