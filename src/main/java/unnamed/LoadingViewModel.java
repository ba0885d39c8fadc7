package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Whether the consent UI shows its loading state. */
public final class LoadingViewModel {
    public final MutableStateFlow<Boolean> isLoading = StateFlowKt.MutableStateFlow(false);
}
