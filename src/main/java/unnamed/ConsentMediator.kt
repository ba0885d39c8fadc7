package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The consent SDK's hand-off of consents to the mediation partners: [container] holds the current
 * settings ([SettingsSnapshot]), CCPA state ([CcpaStore]), options ([ConsentOptions]) and
 * [MediationApplier].
 */
class ConsentMediator(@JvmField val container: Container) {

    class Container(
        @JvmField val settingsState: StateFlow<SettingsSnapshot>,
        @JvmField val ccpaState: StateFlow<CcpaStore>,
        @JvmField val optionsState: StateFlow<ConsentOptions>,
        @JvmField val mediationState: StateFlow<MediationApplier>,
    )
}
