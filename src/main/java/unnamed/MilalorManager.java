package unnamed;

import android.app.Activity;
import android.app.Application;
import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Window;

import com.milalor.mobile.sdk.MilalorSettings;
import com.milalor.mobile.sdk.MilalorWindowCallback;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * State of the tracking SDK: what Milalor.initialize sets up, and the segment state that only
 * MilalorHandler's thread changes.
 */
public final class MilalorManager {

    public static final Logger2 LOG = new Logger2("MilalorManager");
    /** MilalorHandler's name for LOG. */
    public static final Logger2 log = LOG;

    /** Setup has run. */
    public volatile boolean initialized;
    /** The handler takes messages; the release message clears it. */
    public volatile boolean active;
    /** The window callback records keys and touches. */
    public volatile boolean enabled;

    public long startUptime;
    public long startTime;
    /** Uptime and wall time of the first touch, 0 until one is recorded. */
    public volatile long firstTouchTime;
    public volatile long firstTouchTimestamp;

    public MilalorSettings settings;
    public WeakReference<Application> applicationRef;
    public MilalorSettings.SensoryType[] sensoryTypes;
    public String packageName;
    public String appVersion;
    public long appVersionCode;
    public final String sessionId = UUID.randomUUID().toString();

    public DeviceInfo2 deviceInfo;
    public final DeviceStatus deviceStatus = new DeviceStatus();
    public final RootChecker rootChecker = new RootChecker();
    public SessionMetadata metadata;
    public BiometricSensoryManager sensoryManager;
    public InputManager inputManager;
    public InputDeviceTracker inputDeviceTracker;
    public LifeCycleDataManager lifeCycleDataManager;
    public ContextDataProvider contextDataProvider;
    public Object pendingData;

    public HandlerThread handlerThread;
    public Handler handler;
    public ApiClient apiClient;
    public final JsonSerializer serializer = new JsonSerializer();

    public boolean isNew;
    public boolean maxSegmentReached;
    public boolean maxTrackingReached;
    public int segmentCounter;
    public SegmentData currentSegment;
    public SegmentData trackingSegment;
    public String lastUserId;

    /** Puts the recording window callback in front of the activity's own, once a window. */
    public void attachActivity(Activity activity) {
        Window window = activity.getWindow();
        if (window == null || window.getCallback() instanceof MilalorWindowCallback) {
            return;
        }
        window.setCallback(new MilalorWindowCallback(window.getCallback()));
    }
}
