package com.milalor.mobile.sdk;

import com.milalor.mobile.sdk.utils.IMilalorLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.Logger2;
import unnamed.Preconditions;

/**
 * Use the {@link Builder} to customize your settings for {@link Milalor}.
 */
public class MilalorSettings {

    /**
     * Static and not final, so every MilalorSettings and Builder logs through whatever instance is
     * assigned here last.
     */
    protected static Logger2 LOG = new Logger2("MilalorSettings");

    public interface MilalorCallback {
        /**
         * This method is called when a new JSON segment is ready.
         *
         * @param id string, id of this segment
         * @param jsonString JSON string representation of the segment
         */
        void onJsonSegment(String id, String jsonString);
    }

    /**
     * Each constant carries an int code that valueOf(int) maps back to the constant. The codes
     * must stay unique: the lookup map keeps only the last constant put under a repeated code.
     */
    public enum SensoryType {
        BATTERY                 (0),

        ACCELEROMETER           (1),
        MAGNETIC_FIELD          (2),
        GYROSCOPE               (4),
        PROXIMITY               (8),
        LIGHT                   (5),
        PRESSURE                (6),
        AMBIENT_TEMPERATURE     (13),
        STEP_DETECTOR           (18),
        GEOMAGNETIC_ROTATION_VECTOR    (20);

        /**
         * Built once, after all constants exist, and read-only afterwards.
         */
        private static final Map<Integer, SensoryType> ENUMS_MAP;
        static {
            Map<Integer, SensoryType> map = new HashMap<>();
            for (SensoryType v : SensoryType.values())
                map.put(v.type, v);
            ENUMS_MAP = Collections.unmodifiableMap(map);
        }

        public final int type;

        SensoryType(int type) {
            this.type = type;
        }

        /**
         * Overloads the generated valueOf(String). Returns null for a code no constant carries.
         */
        public static SensoryType valueOf(int value) {
            return ENUMS_MAP.get(value);
        }
    }

    /**
     * Codes are looked up by valueOf(int). Unknown codes give null.
     */
    public enum MilalorFlavor {
        AUTHENTIC           (0),
        UNAUTHENTIC         (1),
        PRODUCTION          (2),
        DEVELOPMENT         (3);

        private static final Map<Integer, MilalorFlavor> ENUMS_MAP;
        static {
            Map<Integer, MilalorFlavor> map = new HashMap<>();
            for (MilalorFlavor v : MilalorFlavor.values())
                map.put(v.value, v);
            ENUMS_MAP = Collections.unmodifiableMap(map);
        }

        public final int value;

        MilalorFlavor(int value) {
            this.value = value;
        }

        public static MilalorFlavor valueOf(int value) {
            return ENUMS_MAP.get(value);
        }
    }

    public enum LogLevel {

        VERBOSE (2),
        DEBUG   (3),
        INFO    (4),
        WARNING (5),
        ERROR   (6),

        /**
         * Numerically above every other level.
         */
        DISABLED    (10);

        private static final Map<Integer, LogLevel> ENUMS_MAP;
        static {
            Map<Integer, LogLevel> map = new HashMap<>();
            for (LogLevel v : LogLevel.values())
                map.put(v.priority, v);
            ENUMS_MAP = Collections.unmodifiableMap(map);
        }

        public final int priority;

        /**
         * Returns null for a priority no constant carries, for example 7.
         */
        public static LogLevel getByPriority(int priority) {
            return ENUMS_MAP.get(priority);
        }

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

    /**
     * The constructor gives every constant a default. A constant added without one reads as 0 from
     * getQueryMaxCount.
     */
    public enum MilalorQueryMaxCount {
        MOTION,
        KEYS,

        BATTERY,
        ACCELEROMETER,
        MAGNETIC_FIELD,
        GYROSCOPE,
        PROXIMITY,
        LIGHT,
        PRESSURE,
        AMBIENT_TEMPERATURE,
        STEP_DETECTOR,
        GEOMAGNETIC_ROTATION_VECTOR,
        RESOLUTION,
        LIFECYCLE
    }


    /**
     * Builder for {@link MilalorSettings}.
     */
    public static class Builder {
        /**
         * This one instance is both mutated by the setters and returned by build(). Setter calls
         * made after build() still change the returned settings, and repeated build() calls return
         * the same object.
         */
        protected MilalorSettings settings;
        /**
         * Creates a {@link Builder}. The application token and the flavor are mandatory parameters.
         *
         * @param appToken application token, neither null nor empty
         * @param flavor MilalorFlavor, not null
         */
        public Builder(String appToken, MilalorFlavor flavor) {
            // The token and flavor are checked before any settings exist. The public MilalorSettings
            // constructor performs no such check.
            if (appToken == null || appToken.isEmpty())
                Preconditions.fail("appToken can't be null or empty!");

            if (flavor == null)
                Preconditions.fail("flavor can't be null!");

            settings = new MilalorSettings(appToken, flavor);
        }

        /**
         * Call that method to create final {@link MilalorSettings} object with the current settings.
         *
         * @return MilalorSettings object with current settings applied
         */
        public MilalorSettings build() {
            return settings;
        }

        /**
         * Disables the init segment.
         *
         * @return Builder
         */
        public Builder disableInitSegment() {
            settings.disableInitSegment = true;
            return this;
        }

        /**
         * Disables the touch segment.
         *
         * @return Builder
         */
        public Builder disableTouchSegment() {
            settings.disableTouchSegment = true;
            return this;
        }

        /**
         * Enables the manual keys dispatcher.
         *
         * @return Builder
         */
        public Builder enableManualKeysDispatcher() {
            settings.enableManualKeysDispatcher = true;
            return this;
        }

        /**
         * Enables the manual touch (motion) dispatcher.
         *
         * @return Builder
         */
        public Builder enableManualTouchDispatcher() {
            settings.enableManualMotionDispatcher = true;
            return this;
        }

        /**
         * In order to use other logging methods, provide own implementation of
         * {@link IMilalorLog} interface.
         *
         * @param callback IMilalorLog
         * @return Builder
         */
        public Builder overrideLogger(IMilalorLog callback) {
            settings.loggerCallback = callback;
            return this;
        }

        /**
         * Sets a default additional id. The default is null; null or empty values are ignored.
         *
         * @param additionalId String, null allowed
         * @return Builder
         */
        public Builder setDefaultAdditionId(String additionalId) {
            // Null or empty is ignored rather than clearing, so an earlier id cannot be reset to
            // null through the Builder.
            if (!(additionalId == null || additionalId.isEmpty())) {
                settings.defaultAdditionalId = additionalId;
            }
            return this;
        }

        /**
         * Forces the activation of all sensors.
         *
         * @return Builder
         */
        public Builder setForceActivateAllSensors() {
            settings.forceActivateAllSensors = true;
            return this;
        }

        /**
         * Sets the callback receiving the JSON segments. A null callback is ignored.
         *
         * @param callback MilalorCallback, cannot be null
         * @return Builder
         */
        public Builder setJsonCallback(MilalorCallback callback) {
            // A null callback keeps any earlier one, so the callback cannot be cleared here.
            if (callback == null) {
                LOG.debug("setJsonCallback", "callback is null - ignoring");
                return this;
            }
            settings.callback = callback;
            return this;
        }

        /**
         * Sets the level of logs that will be printed by the library. Default level is INFO.
         *
         * @param level non-null LogLevel
         * @return Builder
         */
        public Builder setLogLevel(LogLevel level) {
            if (level == null) {
                LOG.debug("setLogLevel", "logLevel is null - ignoring");
                return this;
            }
            settings.logLevel = level;
            return this;
        }

        /**
         * Sets the maximum number of segments.
         *
         * @param maxSegments default -1
         * @return Builder
         */
        public Builder setMaxSegments(int maxSegments) {
            // Not validated. Any int, including the default -1, is stored as given.
            settings.maxSegments = maxSegments;
            return this;
        }

        /**
         * Limits the maximum of records returned by each database query. Defaults are provided.
         *
         * @param type MilalorQueryMaxCount enumeration, instance of which needs to be changed
         * @param count non-negative number, would override default value; negative values are ignored
         * @return Builder
         */
        public Builder setQueryMaxCount(MilalorQueryMaxCount type, int count) {
            // Zero is accepted. A negative count or a null type is dropped silently and the
            // default stays.
            if (type == null || count < 0) {
                return this;
            }
            settings.maxCountMap.put(type, count);
            return this;
        }

        /**
         * Sets the sample rate of a sensor; it is stored in microseconds.
         *
         * @param type SensoryType enum containing the sensor to configure
         * @param sampleRateMillis sample rate in milliseconds (ms)
         * @return Builder
         */
        public Builder setSampleRate(SensoryType type, long sampleRateMillis) {
            if (type == null)
                return this;

            // Milliseconds become microseconds and are then narrowed to int. For example, 50 ms is
            // stored as 50,000. Negative rates are not rejected. Above about 2,147,483 ms the cast
            // wraps: 3,000,000 ms gives 3,000,000,000 µs, which is stored as -1,294,967,296.
            settings.sampleRateMap.put(type, (int)TimeUnit.MILLISECONDS.toMicros(sampleRateMillis));
            return this;
        }

        /**
         * Makes the segment queries of the given sensor return the full range.
         *
         * @param type SensoryType enum containing the sensor to configure
         * @return Builder
         */
        public Builder setSegmentQueryFullRange(SensoryType type) {
            if (type == null)
                return this;

            // Only ever sets true. Nothing in the Builder sets a sensor back to false.
            settings.segmentQueryFullRangeMap.put(type, true);
            return this;
        }

        /**
         * You can choose the base duration of each touch segment here.
         * Default is, if not set is 1 second.
         *
         * @param segmentDurationMillis duration in milliseconds
         * @return Builder
         */
        public Builder setTouchSegmentDurationMillis(long segmentDurationMillis) {
            // Not validated. Zero or negative durations are stored as given.
            settings.touchSegmentDurationMillis = segmentDurationMillis;
            return this;
        }

        /**
         * Sets the tracking interval. Default is 15 seconds.
         *
         * @param millis milliseconds
         * @return Builder
         */
        public Builder setTrackingInterval(long millis) {
            settings.autoMotionIntervalMillis = millis;
            return this;
        }

        /**
         * Sets the maximum tracking duration. Default is 5 minutes.
         *
         * @param millis milliseconds
         * @return Builder
         */
        public Builder setTrackingMaxDuration(long millis) {
            settings.autoMaxDurationMillis = millis;
            return this;
        }

        /**
         * Sets the motion amount of the automated tracking. Default is 50.
         *
         * @param motionAmount motion amount
         * @return Builder
         */
        public Builder setTrackingMotionAmount(int motionAmount) {
            settings.autoMotionAmount = motionAmount;
            return this;
        }

        /**
         * Sets the wrapper id and version.
         *
         * @param id int, wrapper id
         * @param version String, wrapper version
         * @return Builder
         */
        public Builder setWrapperInfo(int id, String version) {
            // The version is stored as given. A null version replaces the "0" default.
            settings.wrapper = id;
            settings.wrapperVersion = version;
            return this;
        }
    }


    /** Flag to disable init segment. */
    protected boolean disableInitSegment;

    /** Flag to disable touch segment. */
    protected boolean disableTouchSegment;


    /** Flag to enable the manual keys dispatcher. */
    protected boolean enableManualKeysDispatcher;

    /** Flag to enable the manual motion dispatcher. */
    protected boolean enableManualMotionDispatcher;

    /** Flag to forcefully activate all sensors. */
    protected boolean forceActivateAllSensors;

    /** Application token. */
    protected String appToken;

    protected MilalorFlavor flavor;

    /** Logger replacing the default one. */
    protected IMilalorLog loggerCallback;

    /** Log level, INFO by default. */
    protected LogLevel logLevel = LogLevel.INFO;

    /** Callback for new segments ready for export. */
    protected MilalorCallback callback;

    /** Wrapper id, 0 by default. */
    protected int wrapper;

    /**
     * Wrapper version, "0" by default.
     *
     * @see #wrapper
     */
    protected String wrapperVersion = "0";

    // 300000 ms = 5 min
    protected long autoMaxDurationMillis = 300000L;

    /** Interval of the automated motion tracking, 15 seconds by default. */
    protected long autoMotionIntervalMillis = 15000L;

    /** Motion amount of the automated tracking, 50 by default. */
    protected int autoMotionAmount = 50;

    /** Duration in milliseconds for generating touch segments, 1 second by default. */
    protected long touchSegmentDurationMillis = 1000L;

    /** Maximum number of segments, -1 by default. */
    protected int maxSegments = -1;

    /** Map with default query restrictions to apply. */
    protected Map<MilalorQueryMaxCount, Integer> maxCountMap;

    /** Map with sampling rates in microseconds per sensory type. */
    protected Map<SensoryType, Integer> sampleRateMap;

    /** Map if sensors should be queried in full range on each segment. */
    protected Map<SensoryType, Boolean> segmentQueryFullRangeMap;

    /** Default additional id provided, defaults to null */
    protected String defaultAdditionalId = null;


    /**
     * Creates a {@link Builder} for creating {@link MilalorSettings}.
     *
     * @param appToken application token
     * @param flavor endpoint flavor
     * @return Builder MilalorSettings Builder
     */
    public static Builder create(String appToken, MilalorFlavor flavor) {
        return new Builder(appToken, flavor);
    }

    /**
     * Public, so callers can bypass the Builder's null and empty checks on the token and flavor.
     */
    public MilalorSettings(String appToken, MilalorFlavor flavor) {
        this.appToken = appToken;
        this.flavor = flavor;

        // Every MilalorQueryMaxCount constant gets an entry here, so lookups only fall back to 0 for
        // a null type.
        this.maxCountMap = new HashMap<>();
        maxCountMap.put(MilalorQueryMaxCount.MOTION, 2000);
        maxCountMap.put(MilalorQueryMaxCount.KEYS, 250);

        maxCountMap.put(MilalorQueryMaxCount.ACCELEROMETER, 1000);
        maxCountMap.put(MilalorQueryMaxCount.BATTERY, 250);
        maxCountMap.put(MilalorQueryMaxCount.MAGNETIC_FIELD, 250);
        maxCountMap.put(MilalorQueryMaxCount.GYROSCOPE, 250);
        maxCountMap.put(MilalorQueryMaxCount.PROXIMITY, 250);
        maxCountMap.put(MilalorQueryMaxCount.LIGHT, 250);
        maxCountMap.put(MilalorQueryMaxCount.PRESSURE, 250);
        maxCountMap.put(MilalorQueryMaxCount.AMBIENT_TEMPERATURE, 250);
        maxCountMap.put(MilalorQueryMaxCount.STEP_DETECTOR, 250);
        maxCountMap.put(MilalorQueryMaxCount.GEOMAGNETIC_ROTATION_VECTOR, 250);
        maxCountMap.put(MilalorQueryMaxCount.RESOLUTION, 50);
        maxCountMap.put(MilalorQueryMaxCount.LIFECYCLE, 100);

        // Every SensoryType starts at false. The Builder can only switch entries to true.
        segmentQueryFullRangeMap = new HashMap<>();
        segmentQueryFullRangeMap.put(SensoryType.BATTERY, false);
        segmentQueryFullRangeMap.put(SensoryType.ACCELEROMETER, false);
        segmentQueryFullRangeMap.put(SensoryType.MAGNETIC_FIELD, false);
        segmentQueryFullRangeMap.put(SensoryType.GYROSCOPE, false);
        segmentQueryFullRangeMap.put(SensoryType.PROXIMITY, false);
        segmentQueryFullRangeMap.put(SensoryType.LIGHT, false);
        segmentQueryFullRangeMap.put(SensoryType.PRESSURE, false);
        segmentQueryFullRangeMap.put(SensoryType.AMBIENT_TEMPERATURE, false);
        segmentQueryFullRangeMap.put(SensoryType.STEP_DETECTOR, false);
        segmentQueryFullRangeMap.put(SensoryType.GEOMAGNETIC_ROTATION_VECTOR, false);

        /* Micro seconds - NOT millis! */
        int delay50ms = (int)TimeUnit.MILLISECONDS.toMicros(50);

        // 500 ms = 500,000 µs. Likewise 50 ms = 50,000 and 250 ms = 250,000.
        int delay500ms = (int)TimeUnit.MILLISECONDS.toMicros(500);

        int delay250ms = (int)TimeUnit.MILLISECONDS.toMicros(250);
        // Stored as 0. This differs from the -1 that getSampleRate returns when no rate exists.
        int variableRate = 0;
        sampleRateMap = new HashMap<>();
        sampleRateMap.put(SensoryType.ACCELEROMETER, delay50ms);
        sampleRateMap.put(SensoryType.MAGNETIC_FIELD, delay500ms);
        sampleRateMap.put(SensoryType.GYROSCOPE, delay250ms);
        sampleRateMap.put(SensoryType.GEOMAGNETIC_ROTATION_VECTOR, variableRate);
        sampleRateMap.put(SensoryType.PROXIMITY, delay50ms);
        sampleRateMap.put(SensoryType.LIGHT, delay500ms);
        sampleRateMap.put(SensoryType.PRESSURE, delay500ms);
        sampleRateMap.put(SensoryType.AMBIENT_TEMPERATURE, delay250ms);
        sampleRateMap.put(SensoryType.BATTERY, delay250ms);
        sampleRateMap.put(SensoryType.STEP_DETECTOR, variableRate);
    }

    public String getAppToken() {
        return appToken;
    }

    public long getAutoMaxDurationMillis() {
        return autoMaxDurationMillis;
    }

    public int getAutoMotionAmount() {
        return autoMotionAmount;
    }

    public long getAutoMotionIntervalMillis() {
        return autoMotionIntervalMillis;
    }

    public MilalorCallback getCallback() {
        return callback;
    }

    public String getDefaultAdditionalId() {
        return defaultAdditionalId;
    }

    public MilalorFlavor getFlavor() {
        return flavor;
    }

    public int getMaxSegments() {
        return maxSegments;
    }

    public int getQueryMaxCount(MilalorQueryMaxCount type) {
        // A null type or a missing entry reads as 0.
        if (maxCountMap == null || !maxCountMap.containsKey(type)) {return 0;}

        Integer value = maxCountMap.get(type);
        return value == null ? 0 : value;
    }

    public int getSampleRate(SensoryType sensoryType) {
        // -1 marks "no rate configured". It must stay distinct from the stored 0 of variableRate.
        if (sampleRateMap == null || !sampleRateMap.containsKey(sensoryType)) {return -1;}

        Integer value = sampleRateMap.get(sensoryType);
        return value == null ? -1 : value;
    }

    public boolean getSegmentQueryFullRange(SensoryType sensoryType) {
        // Missing or null entries read as false, matching the constructor defaults.
        if (segmentQueryFullRangeMap == null || !segmentQueryFullRangeMap.containsKey(sensoryType)) {return false;}

        Boolean value = segmentQueryFullRangeMap.get(sensoryType);
        return value == null ? false : value;
    }

    public long getTouchSegmentDurationMillis() {
        return touchSegmentDurationMillis;
    }

    public int getWrapper() {
        return wrapper;
    }

    public String getWrapperVersion() {
        return wrapperVersion;
    }

    public boolean isForceActivateAllSensors() {
        return forceActivateAllSensors;
    }

    public boolean isInitSegmentDisabled() {
        return disableInitSegment;
    }

    public boolean isManualKeysDispatcherEnabled() {
        return enableManualKeysDispatcher;
    }

    public boolean isManualMotionDispatcherEnabled() {
        return enableManualMotionDispatcher;
    }

    public boolean isTouchSegmentDisabled() {
        return disableTouchSegment;
    }

    public void setAppToken(String newAppToken) {
        // Ignoring null and empty keeps the token as non-empty as the Builder required.
        if (newAppToken == null || newAppToken.isEmpty()) {
            LOG.debug("setAppToken", "newAppToken is null or empty - ignoring!");
            return;
        }
        this.appToken = newAppToken;
    }
}
