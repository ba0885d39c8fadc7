package unnamed;

import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

/** Base of the consent views' data: the settings they show. */
public abstract class SettingsHolder {
    public final UsercentricsSettings baseSettings;

    protected SettingsHolder(UsercentricsSettings settings) {
        this.baseSettings = settings;
    }
}
