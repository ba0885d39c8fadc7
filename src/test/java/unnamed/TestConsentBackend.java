package unnamed;

import android.content.Context;

import com.usercentrics.sdk.Usercentrics;
import com.usercentrics.sdk.UsercentricsOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;

/** The consent backend for tests: records what is sent and answers session requests from its map. */
final class TestConsentBackend implements ConsentNetworkClient {
    final List<Object> sent = new ArrayList<>();
    final Map<String, HttpResponse> sessions = new HashMap<>();
    boolean offline;

    /** The SDK core over this backend, storage and TCF controller, for settings "settings-1". */
    Usercentrics core(Context context, DeviceStorage storage, TcfController tcf) {
        return new Usercentrics(context, new ConsentApplication(new SdkSettings(), LazyKt.lazyOf(storage), LazyKt.lazyOf(this),
                new UsercentricsOptions("settings-1")), tcf, null, null, new DependencyContainer(null, null));
    }

    @Override
    public void sendSession(String settingsId, long timestamp) {
        if (offline) {
            throw new IllegalStateException("offline");
        }
        sent.add(settingsId + "@" + timestamp);
    }

    @Override
    public void saveConsents(Object consents) {
        sent.add(consents);
    }

    @Override
    public HttpResponse fetchUserSession(String settingsId, String controllerId) {
        return sessions.get(settingsId + "/" + controllerId);
    }
}
