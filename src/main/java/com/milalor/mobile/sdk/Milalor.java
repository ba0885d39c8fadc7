/*
 * Sets up one shared MilalorManager and routes the app's calls into it. initialize checks its
 * inputs, registers an activity lifecycle tracker, and under the manager's lock records start
 * times, picks the sensor set, reads package data, builds the sensor, input-device, network and
 * context helpers, starts a fresh handler thread and posts the first messages. Every other public
 * method first checks the manager's initialized flag and does nothing if it is false. The segment,
 * tracking, id and key/value calls build their payload on the caller's thread and hand it to the
 * handler, while onResume, onPause and onStop record lifecycle events and switch sensors directly
 * on the caller's thread.
 */
package com.milalor.mobile.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.DeviceInfo2;
import unnamed.BiometricSensoryManager;
import unnamed.ContextDataProvider;
import unnamed.Endpoint;
import unnamed.EndpointConfig;
import unnamed.InputDeviceTracker;
import unnamed.LifeCycleDataManager;
import unnamed.LifecycleEvent;
import unnamed.LifecycleState;
import unnamed.LogUtils;
import unnamed.Logger2;
import unnamed.MilalorHandler;
import unnamed.MilalorManager;
import unnamed.SegmentData;
import unnamed.SessionMetadata;
import unnamed.ThreadExceptionHandler;
import unnamed.WorkerUtils;

/**
 * Static entry point. After initialize, the public calls only post a message to milalorManager's
 * handler thread and return before it is handled.
 */
public class Milalor {

    // Loads LogUtils before the first logger is created.
    static {
        // Reading a static field runs LogUtils's class initializer, and since static initializers
        // run in textual order this happens before the LOG field below is assigned.
        Locale locale = LogUtils.LOCALE;
    }

    /**
     * Kept between calls so that a later initialize can unregister the previous tracker before
     * registering a new one.
     */
    protected static ActivityLifecycleTracker lifecycleCallbacks;
    protected static Logger2 LOG = new Logger2("Milalor");
    /**
     * Holds all SDK state; its monitor guards the setup block so that only one thread fills it.
     */
    protected static final MilalorManager milalorManager = new MilalorManager();
    /**
     * A weak reference keeps the SDK from holding an Activity alive; it starts out empty, so get()
     * returns null before initialize, and onResume reads it.
     */
    protected static WeakReference<Activity> currActivityRef = new WeakReference<>(null);

    public static void initialize(Activity activity, MilalorSettings.Builder settingsBuilder) {
        // The builder is dereferenced before any check, so a null builder throws here instead of
        // logging an error.
        initialize(activity, settingsBuilder.build());
    }

    public static void initialize(Activity activity, MilalorSettings milalorSettings) {
        // The first early return logs nothing; the input checks below each log an error and leave
        // the SDK uninitialized.
        if (milalorManager.initialized) return;
        if (activity == null) {
            LOG.error("initialize", "activity is null.");
            return;
        }
        if (milalorSettings == null) {
            LOG.error("initialize", "settings is null.");
            return;
        }
        if (milalorSettings.appToken == null || milalorSettings.appToken.isEmpty()) {
            LOG.error("initialize", "AppToken is either null or empty.");
            return;
        }

        if (milalorManager.initialized) {
            LOG.warn("initialize", "A call to init() was made after SDK initialisation.");
            return;
        }

        Application application = activity.getApplication();
        if (application == null) {
            LOG.error("initialize", "Application instance can't be obtained.");
            return;
        }

        currActivityRef = new WeakReference<>(activity);

        // Without this, a tracker left from an earlier call would stay registered and every
        // lifecycle event would be delivered twice.
        if (lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        lifecycleCallbacks = new ActivityLifecycleTracker(milalorSettings);
        // The current activity is handed over directly because registering callbacks does not
        // replay events for an activity that is already running.
        lifecycleCallbacks.track(activity);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // logger
        LogUtils.setLogLevel(milalorSettings.logLevel);
        LogUtils.loggerCallback = milalorSettings.loggerCallback;

        synchronized (milalorManager) {
            // Two threads can both pass the checks above; the one that gets the lock second finds
            // the flag set and returns without touching any state.
            if (milalorManager.initialized) return;

            milalorManager.startUptime = SystemClock.uptimeMillis();
            milalorManager.startTime = System.currentTimeMillis();
            milalorManager.settings = milalorSettings;
            milalorManager.applicationRef = new WeakReference<>(application);

            // Forcing activation bypasses the random draw and selects the same ten types as the
            // larger random set.
            if (milalorSettings.isForceActivateAllSensors()) {
                MilalorManager.LOG.debug("MilalorManager", "isForceActivateAllSensors = true");
                milalorManager.sensoryTypes = new MilalorSettings.SensoryType[]{MilalorSettings.SensoryType.ACCELEROMETER,
                        MilalorSettings.SensoryType.MAGNETIC_FIELD, MilalorSettings.SensoryType.GYROSCOPE,
                        MilalorSettings.SensoryType.LIGHT, MilalorSettings.SensoryType.BATTERY,
                        MilalorSettings.SensoryType.PRESSURE, MilalorSettings.SensoryType.PROXIMITY,
                        MilalorSettings.SensoryType.STEP_DETECTOR, MilalorSettings.SensoryType.AMBIENT_TEMPERATURE,
                        MilalorSettings.SensoryType.GEOMAGNETIC_ROTATION_VECTOR};
            } else {
                // Random value in 1..100 selects the sensor set
                int value = new SecureRandom().nextInt(100) + 1;
                MilalorManager.LOG.debug("MilalorManager", "Value = %s", new Object[]{value});
                // Values 1 to 90 choose accelerometer and battery only, and 91 to 100 choose all
                // ten types; for example nextInt returning 89 gives 90 and the two-type set, while
                // 90 gives 91 and the full set.
                if (value <= 90) {
                    milalorManager.sensoryTypes = new MilalorSettings.SensoryType[]{MilalorSettings.SensoryType.ACCELEROMETER,
                            MilalorSettings.SensoryType.BATTERY};
                } else {
                    milalorManager.sensoryTypes = new MilalorSettings.SensoryType[]{MilalorSettings.SensoryType.ACCELEROMETER,
                            MilalorSettings.SensoryType.MAGNETIC_FIELD, MilalorSettings.SensoryType.GYROSCOPE,
                            MilalorSettings.SensoryType.LIGHT, MilalorSettings.SensoryType.BATTERY,
                            MilalorSettings.SensoryType.PRESSURE, MilalorSettings.SensoryType.PROXIMITY,
                            MilalorSettings.SensoryType.STEP_DETECTOR,
                            MilalorSettings.SensoryType.AMBIENT_TEMPERATURE,
                            MilalorSettings.SensoryType.GEOMAGNETIC_ROTATION_VECTOR};
                }
            }

            try {
                milalorManager.packageName = application.getPackageName();
                PackageInfo packageInfo = application.getPackageManager().getPackageInfo(milalorManager.packageName, 0);
                // appVersion is the version name on every API level; the code is the int code
                // below API 28 and getLongVersionCode from 28 on.
                if (Build.VERSION.SDK_INT < 28) {
                    milalorManager.appVersion = packageInfo.versionName;
                    milalorManager.appVersionCode = packageInfo.versionCode;
                } else {
                    milalorManager.appVersion = packageInfo.versionName;
                    milalorManager.appVersionCode = packageInfo.getLongVersionCode();
                }
            } catch (Exception e) {
                // A null packageName means getPackageName itself failed, otherwise the package
                // lookup failed; either way appVersion is reset to null, while appVersionCode
                // keeps whatever it held.
                if (milalorManager.packageName == null) {
                    if (LogUtils.isLoggable(6)) {
                        MilalorManager.LOG.log(6, "initialize", "Application name can't be obtained.", e);
                    }
                } else {
                    if (LogUtils.isLoggable(6)) {
                        MilalorManager.LOG.log(6, "initialize", "Application version can't be obtained.", e);
                    }
                }
                milalorManager.appVersion = null;
            }

            try {
                int flags = application.getApplicationInfo().flags;
            } catch (Exception e) {
                if (LogUtils.isLoggable(6)) {
                    MilalorManager.LOG.log(6, "initialize", "Application name can't be obtained.", e);
                }
            }

            // Both objects are built before the sensor service lookup, so sensoryManager is
            // non-null even when that lookup or its initialize throws, which enableSensors below
            // and onStop depend on.
            milalorManager.deviceInfo = new DeviceInfo2(application);
            milalorManager.sensoryManager = new BiometricSensoryManager();
            // The nested try lets the log tell a failed service lookup apart from a failed sensor
            // manager setup.
            try {
                SensorManager sensorManager = (SensorManager) application.getSystemService("sensor");
                try {
                    milalorManager.sensoryManager.initialize(application, sensorManager, milalorManager);
                } catch (Exception e) {
                    if (LogUtils.isLoggable(6)) {
                        MilalorManager.LOG.log(6, "initialize", "Failed to Initialize BiometricSensoryManager.", e);
                    }
                }
            } catch (Exception e) {
                if (LogUtils.isLoggable(6)) {
                    MilalorManager.LOG.log(6, "initialize", "Failed to get Sensor Service from System.", e);
                }
            }

            // The old thread and handler are kept until the new pair exists; after that their
            // queued messages are dropped and the old looper quits, so later messages reach only
            // the new handler.
            HandlerThread oldThread = milalorManager.handlerThread;
            Handler oldHandler = milalorManager.handler;
            milalorManager.handlerThread = new HandlerThread("MilalorManager", 10);
            milalorManager.handlerThread.setUncaughtExceptionHandler(new ThreadExceptionHandler());
            milalorManager.handlerThread.start();
            Looper looper = milalorManager.handlerThread.getLooper();
            milalorManager.handler = new MilalorHandler(looper, milalorManager);
            if (oldHandler != null) {
                oldHandler.removeCallbacksAndMessages(null);
            }
            if (oldThread != null) {
                oldThread.quit();
            }

            // The earlier tracker is unregistered and its device list cleared, so a repeated setup
            // does not report devices twice. On failure both fields are left null, and
            // LifeCycleDataManager receives a null tracker.
            try {
                InputDeviceTracker oldTracker = milalorManager.inputDeviceTracker;
                if (oldTracker != null) {
                    InputManager oldInputManager = milalorManager.inputManager;
                    if (oldInputManager != null) {
                        oldInputManager.unregisterInputDeviceListener(oldTracker);
                    }
                    milalorManager.inputDeviceTracker.devices.clear();
                }
                milalorManager.inputManager = (InputManager) application.getSystemService("input");
                milalorManager.inputDeviceTracker = new InputDeviceTracker(milalorManager.inputManager);
                // Passing the manager's handler delivers input-device callbacks on the handler
                // thread rather than on the caller's thread.
                milalorManager.inputManager.registerInputDeviceListener(milalorManager.inputDeviceTracker, milalorManager.handler);
            } catch (Exception e) {
                milalorManager.inputManager = null;
                milalorManager.inputDeviceTracker = null;
                MilalorManager.LOG.logException("init", e);
            }

            EndpointConfig endpointConfig = new EndpointConfig(6);
            // The system property lets the collector address be overridden at runtime; without it
            // the default is used.
            endpointConfig.url = System.getProperty("milalor.collector.url", "https://api.milalor.io/v1/record");
            milalorManager.apiClient = new ApiClient(new Endpoint(endpointConfig));
            // Built after the input-device step, so it receives the new tracker, or null if that
            // step failed.
            milalorManager.lifeCycleDataManager = new LifeCycleDataManager(milalorManager.sensoryManager, milalorManager.inputDeviceTracker, milalorSettings);
            Context applicationContext = application.getApplicationContext();
            milalorManager.contextDataProvider = new ContextDataProvider(applicationContext);
            milalorManager.pendingData = null;
            // The flags are set while the lock is still held, just before the first messages are
            // posted.
            milalorManager.initialized = true;
            milalorManager.active = milalorManager.enabled = true;
            milalorManager.attachActivity(activity);
            if (milalorManager.sensoryTypes != null) {
                milalorManager.sensoryManager.enableSensors((Context) milalorManager.applicationRef.get(), milalorManager.sensoryTypes);
            }
            // Posted only after every field above is assigned, so the handler thread starts from a
            // fully built manager.
            milalorManager.handler.sendEmptyMessage(1);

            // Unless the settings disable it, an INIT segment is posted carrying the current
            // device status, the device info and a SessionMetadata copied from the manager's
            // metadata; INIT is the name beginSegment refuses.
            if (!milalorSettings.isInitSegmentDisabled()) {
                if (!milalorManager.initialized) {
                    MilalorManager.LOG.warn("beginInitSegment", "Method called before SDK initialized!");
                } else {
                    Handler handler = milalorManager.handler;
                    handler.sendMessage(Message.obtain(handler, 14,
                            new SegmentData("INIT", null, milalorManager.deviceStatus.current(),
                                    milalorManager.deviceInfo, new SessionMetadata(milalorManager.metadata))));
                }
            }
        }
    }

    /**Starts tracking without a tracking name*/
    public static void beginTracking() {
        // A null name is passed through inside the SegmentData unchanged.
        beginTracking(null);
    }

    /**sets tracking with the custom tracking name*/
    public static void beginTracking(String trackingName) {
        if (!milalorManager.initialized) {
            LOG.warn("beginTracking", "method called before SDK initialized!");
            return;
        }
        if (!milalorManager.initialized) {
            MilalorManager.LOG.warn("beginTracking", "Method called before SDK initialized!");
            return;
        }

        // The SegmentData is built on the caller's thread, so the device status it holds is taken
        // at call time, not when the handler processes it.
        Handler handler = milalorManager.handler;
        handler.sendMessage(Message.obtain(handler, 7,
                new SegmentData(trackingName, null, milalorManager.deviceStatus.current(),
                        milalorManager.deviceInfo, new SessionMetadata(milalorManager.metadata))));
    }

    /**Begins a segment with the given name*/
    public static void beginSegment(String segmentName) {
        if (!milalorManager.initialized) {
            LOG.warn("beginSegment", "method called before SDK initialized!");
            return;
        }
        // Null or empty names are rejected here, before any message is built.
        if (segmentName == null || segmentName.isEmpty()) {
            LOG.error("beginSegment", "name is null or empty!");
            return;
        }
        if (!milalorManager.initialized) {
            MilalorManager.LOG.warn("beginSegment", "Method called before SDK initialized!");
            return;
        }
        // INIT is reserved for the segment initialize posts; beginSegment("INIT") logs an error
        // and posts nothing.
        if ("INIT".equals(segmentName)) {
            MilalorManager.LOG.error("beginSegment", "Can't use INIT as a name for segment!");
            return;
        }

        Handler handler = milalorManager.handler;
        handler.sendMessage(Message.obtain(handler, 5,
                new SegmentData(segmentName, null, milalorManager.deviceStatus.current(),
                        milalorManager.deviceInfo, new SessionMetadata(milalorManager.metadata))));
    }

    /**Ends the previous segment*/
    public static void endSegment() {
        if (!milalorManager.initialized) {
            LOG.warn("endSegment", "method called before SDK initialized!");
            return;
        }
        if (!milalorManager.initialized) {
            MilalorManager.LOG.warn("endSegment", "Method called before SDK initialized!");
            return;
        }

        // The message carries no payload; the handler thread decides which segment it ends.
        milalorManager.handler.sendEmptyMessage(6);
    }
    /**Used to stop tracking of the user action*/
    public static void endTracking() {
        if (!milalorManager.initialized) {
            LOG.warn("endTracking", "method called before SDK initialized!");
            return;
        }
        if (!milalorManager.initialized) {
            MilalorManager.LOG.warn("endTracking", "Method called before SDK initialized!");
            return;
        }

        // Like endSegment, an empty message whose handling happens later on the handler thread.
        milalorManager.handler.sendEmptyMessage(9);
    }
    /**Sets the user id.*/
    public static void setUserId(String userId) {
        if (!milalorManager.initialized) {
            LOG.warn("setUserId", "method called before SDK initialized!");
            return;
        }
        if (userId == null || userId.isEmpty()) {
            LOG.error("setUserId", "userId is null or empty!");
            return;
        }
        if (!milalorManager.initialized) {
            MilalorManager.LOG.warn("setUserId", "Method called before SDK initialized!");
            return;
        }

        Handler handler = milalorManager.handler;
        // The id string itself is the message object, posted only when it is non-empty.
        handler.sendMessage(Message.obtain(handler, 12, userId));
    }

    /**Sets an additional matching id.*/
    public static void setAdditionalId(String matchingId) {
        if (!milalorManager.initialized) {
            LOG.warn("setAdditionalId", "method called before SDK initialized!");
            return;
        }
        if (matchingId == null || matchingId.isEmpty()) {
            LOG.error("setAdditionalId", "matchingId is null or empty!");
            return;
        }
        if (!milalorManager.initialized) {
            MilalorManager.LOG.warn("setAdditionalId", "Method called before SDK initialized!");
            return;
        }

        Handler handler = milalorManager.handler;
        handler.sendMessage(Message.obtain(handler, 13, matchingId));
    }

    /**Sets a key/value pair.*/
    public static void setKeyValues(String key, String value) {
        if (!milalorManager.initialized) {
            LOG.warn("setKeyValues", "method called before SDK initialized!");
            return;
        }
        // Both key and value must be non-empty; for example setKeyValues("k", "") logs an error
        // and posts nothing.
        if (key == null || key.isEmpty() || value == null || value.isEmpty()) {
            LOG.error("setKeyValues", "key or value is null or empty!");
            return;
        }
        if (!milalorManager.initialized) {
            MilalorManager.LOG.warn("setKeyValues", "Method called before SDK initialized!");
            return;
        }

        Handler handler = milalorManager.handler;
        // The pair travels as a two-element array with the key at index 0 and the value at index
        // 1.
        handler.sendMessage(Message.obtain(handler, 10, new String[]{key, value}));
    }

    /**Changes the app token.*/
    public static void changeAppToken(String newAppToken) {
        if (!milalorManager.initialized) {
            LOG.warn("changeAppToken", "method called before SDK initialized!");
            return;
        }
        if (newAppToken == null || newAppToken.isEmpty()) {
            LOG.error("changeAppToken", "newAppToken is null or empty!");
            return;
        }
        if (!milalorManager.initialized) {
            MilalorManager.LOG.warn("changeAppToken", "Method called before SDK initialized!");
            return;
        }

        Handler handler = milalorManager.handler;
        // Only posted; the token is swapped when the handler thread processes the message, not
        // when this returns.
        handler.sendMessage(Message.obtain(handler, 15, newAppToken));
    }

    /**Returns the current session id, or an empty string before initialization*/
    public static String getSessionId() {
        if (!milalorManager.initialized) {
            LOG.warn("getSessionId", "method called before SDK initialized!");
            return "";
        }

        // Read directly on the caller's thread rather than through the handler, so it shows
        // whatever the handler thread has stored so far.
        return milalorManager.sessionId;
    }
    public static void onResume() {
        if (!milalorManager.initialized) {
            LOG.warn("onResume", "method called before SDK initialized!");
            return;
        }
        // Uses the activity saved by initialize; if it has been garbage collected the call returns
        // quietly without recording anything.
        Activity activity = currActivityRef.get();
        if (activity == null) return;

        if (!milalorManager.initialized) {
            MilalorManager.LOG.warn("onResume", "Method called before SDK initialized!");
            return;
        }
        // Guards against a manager whose application reference was never set before any of its
        // fields are used.
        if (milalorManager.applicationRef == null) {
            MilalorManager.LOG.error("onResume", "Application is null!");
            return;
        }
        MilalorManager.LOG.info("onResume", "Called");
        // Recorded on the caller's thread, unlike the segment calls, which go through the handler.
        milalorManager.lifeCycleDataManager.recordLifeCycle(new LifecycleEvent(LifecycleState.ON_RESUME));
        // Re-attaching the activity and re-enabling the saved sensor types undo what onStop
        // switched off.
        milalorManager.attachActivity(activity);
        if (milalorManager.sensoryTypes != null) {
            milalorManager.sensoryManager.enableSensors((Context) milalorManager.applicationRef.get(), milalorManager.sensoryTypes);
        }
    }

    public static void onPause() {
        if (!milalorManager.initialized) {
            LOG.warn("onPause", "method called before SDK initialized!");
            return;
        }
        if (!milalorManager.initialized) {
            MilalorManager.LOG.warn("onPause", "Method called before SDK initialized!");
            return;
        }
        if (milalorManager.applicationRef == null) {
            MilalorManager.LOG.error("onPause", "Application is null!");
            return;
        }

        MilalorManager.LOG.info("onPause", "Called");
        // Only the event is recorded; unlike onStop, sensors stay enabled while paused.
        milalorManager.lifeCycleDataManager.recordLifeCycle(new LifecycleEvent(LifecycleState.ON_PAUSE));
    }

    public static void onStop() {
        if (!milalorManager.initialized) {
            LOG.warn("onStop", "method called before SDK initialized!");
            return;
        }
        if (!milalorManager.initialized) {
            MilalorManager.LOG.warn("onStop", "Method called before SDK initialized!");
            return;
        }
        if (milalorManager.applicationRef == null) {
            MilalorManager.LOG.error("onStop", "Application is null!");
            return;
        }

        MilalorManager.LOG.info("onStop", "Called");
        milalorManager.lifeCycleDataManager.recordLifeCycle(new LifecycleEvent(LifecycleState.ON_STOP));

        // disable biometric sensors
        BiometricSensoryManager sensoryManager = milalorManager.sensoryManager;
        // Holds the sensory manager's monitor while it unregisters and clears, so code that locks
        // the same object sees either the full sensor state or an empty one.
        synchronized (sensoryManager) {
            try {
                // A null activeSensors means nothing has been enabled yet, so there is nothing to
                // stop.
                if (sensoryManager.activeSensors != null) {
                    // The listener is unregistered before the worker stops and the set is cleared,
                    // so no new readings arrive during teardown.
                    sensoryManager.sensorManager.unregisterListener(sensoryManager);
                    WorkerUtils.stop(sensoryManager.worker);
                    sensoryManager.activeSensors.clear();
                }
            } catch (Exception e) {
                // Failures are logged and swallowed, so onStop does not throw to the caller from
                // this step.
                sensoryManager.log.logException("disableBiometricSensor", e);
            }
        }
    }
}
