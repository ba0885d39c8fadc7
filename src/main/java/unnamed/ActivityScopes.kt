package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

object ActivityScopes {
    /** The view-model store that lives as long as the activity. */
    @JvmStatic
    fun fromActivity(activity: ComponentActivity): ViewModelStore = activity.viewModelStore
}
