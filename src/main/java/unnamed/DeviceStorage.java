package unnamed;

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer;
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry;
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;

import java.util.ArrayList;
import java.util.List;

/**
 * The consent SDK's device storage: the sessions and consents buffered until they can be sent, and
 * the saved TCF data.
 */
public final class DeviceStorage implements ConsentStorage {
    private List sessionBuffer;
    private final List<ConsentsBufferEntry> consentsBuffer;
    public StorageTCF tcfData;

    public DeviceStorage(List sessionBuffer, List<ConsentsBufferEntry> consentsBuffer) {
        this.sessionBuffer = new ArrayList(sessionBuffer);
        this.consentsBuffer = new ArrayList<>(consentsBuffer);
    }

    public List readSessionBuffer() {
        return new ArrayList(sessionBuffer);
    }

    public void writeSessionBuffer(List entries) {
        sessionBuffer = new ArrayList(entries);
    }

    public ConsentsBuffer readConsentsBuffer() {
        return new ConsentsBuffer(new ArrayList<>(consentsBuffer));
    }

    /** Keeps consents that could not be saved, for the next start to send. */
    public void bufferConsents(long timestamp, Object consents) {
        consentsBuffer.add(new ConsentsBufferEntry(timestamp, consents));
    }

    /** Drops buffered consents once they are saved. */
    public void dropConsents(Object consents) {
        consentsBuffer.removeIf(entry -> entry.b_3 == consents);
    }

    public void saveTCFData(StorageTCF data) {
        tcfData = data;
    }
}
