package unnamed

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

/** The consent settings in force. */
class SettingsSnapshot(@JvmField val settings: UsercentricsSettings)
