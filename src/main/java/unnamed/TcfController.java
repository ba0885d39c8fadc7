package unnamed;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function1;

/**
 * The consent SDK's TCF data controller: the TC model that it encodes, the storage it saves to, the
 * vendors it discloses and the listener told of each new TC string.
 */
public final class TcfController {

    /** Readies the TC model before a string is built. */
    public interface Initializer {
        void initialize();
    }

    public static final class TcModel {
        public PolicyVersion policyVersion;
        /** The user's choices by purpose id: consent, and legitimate interest (null: no choice). */
        public final Map<Integer, Boolean> purposeConsents = new TreeMap<>();
        public final Map<Integer, Boolean> purposeLegitimateInterests = new TreeMap<>();

        public TcModel(PolicyVersion policyVersion) {
            this.policyVersion = policyVersion;
        }

        public void setPolicyVersion(PolicyVersion version) {
            policyVersion = version;
        }
    }

    public static final class Settings {
        public final String acString;

        public Settings(String acString) {
            this.acString = acString;
        }
    }

    public final Initializer initializer;
    public final TcModel tcModel;
    public final Object storage;
    public final List disclosedVendors;
    public final Settings settings;
    private final Function1<String, ?> listener;
    public String tcString;

    public TcfController(Initializer initializer, TcModel tcModel, DeviceStorage storage, List disclosedVendors,
                         Settings settings, Function1<String, ?> listener) {
        this.initializer = initializer;
        this.tcModel = tcModel;
        this.storage = storage;
        this.disclosedVendors = disclosedVendors;
        this.settings = settings;
        this.listener = listener;
    }

    /**
     * The policy version, the disclosed vendor ids, and the ids of the purposes consented to and of those allowed
     * under legitimate interest, as "version.id,id.id,id.id,id".
     */
    public String buildTCString() {
        StringBuilder builder = new StringBuilder().append(tcModel.policyVersion.value).append('.');
        for (int i = 0; i < disclosedVendors.size(); i++) {
            builder.append(i == 0 ? "" : ",").append(disclosedVendors.get(i));
        }
        return builder.append('.').append(allowed(tcModel.purposeConsents)).append('.')
                .append(allowed(tcModel.purposeLegitimateInterests)).toString();
    }

    private static String allowed(Map<Integer, Boolean> choices) {
        return choices.keySet().stream().filter(id -> Boolean.TRUE.equals(choices.get(id))).map(String::valueOf)
                .collect(Collectors.joining(","));
    }

    public void applyTCString(String value) {
        tcString = value;
    }

    public void notifyTCFChanged() {
        listener.invoke(tcString);
    }
}
