package unnamed

import android.graphics.Typeface
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/** The token result that FirebaseInstallationsApi.getToken gives. */
typealias InstallationToken = com.google.firebase.installations.InstallationTokenResult

/** Helpers of PlatformBridge: a task's result awaited without blocking, and the typeface style of a weight. */
object PlatformHelpers {
    suspend fun awaitTask(task: Task<*>): Any? = task.await()

    /** Bold from weight 600, italic for style 1. */
    @JvmStatic
    fun typefaceStyle(weight: FontWeightSpec, style: Int): Int {
        val bold = weight.weight >= 600
        val italic = style == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
