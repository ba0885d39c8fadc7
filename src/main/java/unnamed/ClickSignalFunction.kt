package unnamed

import android.content.Context
import android.view.View
import com.google.common.base.Function
import org.json.JSONObject

/** Turns the collected signals into the click string of an ad view: the signals, the view's size and the click. */
class ClickSignalFunction(
    @JvmField val kind: Int,
    @JvmField val module: Instantiator,
    @JvmField val context: Context,
    @JvmField val adView: View,
    @JvmField val click: String
) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val json = JSONObject((input as Map<*, *>).mapKeys { it.key.toString() })
        json.put("app", context.packageName).put("view_width", adView.width).put("view_height", adView.height).put("click", click)
        return json.toString()
    }
}
