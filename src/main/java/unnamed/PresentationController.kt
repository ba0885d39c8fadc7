package unnamed

import android.content.Context
import java.lang.ref.WeakReference

/** Presents banners in a weakly held context with its renderer. */
class PresentationController(@JvmField val contextRef: WeakReference<Context>, @JvmField val renderer: PromptRenderer)
