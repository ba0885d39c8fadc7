/*
 * Runs on a Looper and turns SDK commands, sent as messages, into segments of user activity that
 * are packaged with buffered touch, key and sensor data and delivered either to an app callback as
 * JSON or to a request queue. Two kinds of segment live in the shared manager state: a manual
 * current segment opened and closed by begin and end messages, and a tracking segment that a
 * self-rescheduling check splits whenever a duration or motion-count limit is met. Both kinds draw
 * on one segment counter and one configured maximum. Every closed segment, plus the one-off USERID
 * and TOUCH segments, passes through sendSegment, which queries the buffers over the segment's
 * uptime window and builds the payload. The initialization message sets the new-user flag and
 * starts the touch-check loop whose result later payloads report.
 */
package unnamed;

import static unnamed.MilalorManager.log;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Base64;

import com.milalor.mobile.sdk.MilalorSettings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

/**
 * Messages are handled on this handler's looper thread one at a time, so the manager fields
 * changed here are read and written in message order.
 */
public final class MilalorHandler extends Handler {

    /**
     * Holds all the mutable state this handler reads and writes: settings, counters, the current
     * and tracking segments, the sample buffers and the network client.
     */
    public final MilalorManager tracker;

    /**
     * Binds to the given looper, so handleMessage runs on that looper's thread; a null tracker
     * makes every message a no-op.
     */
    public MilalorHandler(Looper looper, MilalorManager tracker) {
        super(looper);
        this.tracker = tracker;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any exception from a case is caught and logged at the bottom, so one failing message
        // never stops the looper from processing later ones.
        try {
            MilalorManager tracker = this.tracker;
            if (tracker == null) {
                return;
            }
            // Read before the active check; used below to snapshot the current device status into
            // each new segment.
            DeviceStatus deviceStatus = tracker.deviceStatus;
            // Once the release message has cleared this flag, every later message is dropped here.
            if (!tracker.active) {
                return;
            }
            MilalorSettings settings = tracker.settings;
            if (settings == null) {
                log.error("Handler", "Settings is null");
                return;
            }
            // The obj payload type depends on the code: SegmentData for 5, 7 and 14, String[] for
            // 10, and String for 12, 13 and 15.
            switch (msg.what) {
                case 1: { // SDK initialized
                    log.info("Handler", "Milalor SDK Initialized");
                    log.info("Handler", "SDK Version = %s, AppToken = %s", "1.14.0", tracker.settings.getAppToken());

                    if (tracker.settings.getDefaultAdditionalId() != null) {
                        log.info("Handler", "DefaultAdditionalId = %s", tracker.settings.getDefaultAdditionalId());
                    }
                    // Without device info or its detector, nothing else in initialization runs, so
                    // the touch check is never scheduled.
                    DeviceInfo2 deviceInfo = tracker.deviceInfo;
                    if (deviceInfo == null || (Detector) deviceInfo.detector == null) {
                        log.error("Handler", "MilalorMetaData failed to initialize!");
                        return;
                    }

                    // Each initialization step has its own try, so a failing root check or
                    // detector run does not skip the later steps.
                    try {
                        // The result is stored on the device identity, which is later read for the
                        // device id of every payload.
                        boolean isRooted = tracker.rootChecker.isRooted();
                        ((DeviceIdentity) tracker.deviceInfo.identity).rooted = isRooted;
                        log.debug("Handler-root", "isRooted = %s", isRooted);
                    } catch (Exception e) {
                        log.logException("Handler-root", e);
                    }

                    try {
                        log.debug("Handler", "MilalorDetector Launched");

                        DetectorRun detectorRun = new DetectorRun();
                        ((Detector) tracker.deviceInfo.detector).run(detectorRun);

                        DetectorRun.finish();

                        log.debug("Handler", "MilalorDetector Complete");
                    } catch (Exception e) {
                        log.logException("Handler", e);
                    }

                    try {
                        // The application is held through a Reference; when it has been cleared,
                        // the preferences are null and the device is treated as new.
                        Reference<Application> appRef = tracker.applicationRef;
                        Application app = appRef != null ? appRef.get() : null;
                        SharedPreferences sharedPref =
                                app != null ? app.getApplicationContext().getSharedPreferences("Milalor_temp_shared_preferences", Context.MODE_PRIVATE) : null;
                        if (sharedPref != null) {
                            // A device counts as new until a touch check has once written the
                            // touch_checked key. With no application available, the flag defaults
                            // to true.
                            tracker.isNew = !sharedPref.contains("touch_checked");
                        } else {
                            tracker.isNew = true;
                            log.debug("Handler", "sharedPref = null for TouchSegment check.");
                        }
                        log.debug("Handler", "is_new = %s", tracker.isNew);
                        log.debug("Handler", "isTouchSegmentDisabled = %s", tracker.settings.isTouchSegmentDisabled());
                        log.debug("Handler", "getTouchSegmentDurationMillis = %s", tracker.settings.getTouchSegmentDurationMillis());
                        // Starts the touch-check loop of message 16 after the configured duration.
                        if (!tracker.settings.isTouchSegmentDisabled()) {
                            sendEmptyMessageDelayed(16, tracker.settings.getTouchSegmentDurationMillis());
                        }
                    } catch (Exception e) {
                        log.logException("Handler", e);
                    }
                    break;
                }
                case 5: // begin segment
                    beginSegment((SegmentData) msg.obj);
                    break;
                case 6: // end segment
                    endSegment2();
                    break;
                case 7: { // begin tracking
                    // After the tracking limit was hit once, every later begin-tracking request is
                    // refused while this flag stays set.
                    if (tracker.maxTrackingReached) {
                        log.info("Handler", "MaxTrackingSegment of %s reached!", settings.getMaxSegments());
                        return;
                    }
                    // Only one tracking segment may be open; a second begin is ignored rather than
                    // replacing the running one.
                    if (tracker.trackingSegment != null) {
                        log.warn("Handler", "beginTracking() was called while already tracking, ignoring call!");
                        return;
                    }
                    SegmentData segment = (SegmentData) msg.obj;

                    // Both clocks are read once, before any logging, so the segment starts at the
                    // moment the message was handled.
                    long millis = System.currentTimeMillis();
                    long nanos = SystemClock.uptimeMillis();

                    // The counter is shared with manual segments and auto-split tracking segments,
                    // so all of them draw on the same maximum; it is raised even when the request
                    // is then refused.
                    tracker.segmentCounter++;

                    // A max of -1 or below disables the limit. Example with max 3: begins that
                    // raise the counter to 1, 2 and 3 start tracking; the next raises it to 4, and
                    // since 3 < 4, tracking is refused and the flag is set.
                    if (tracker.settings.getMaxSegments() > -1) {
                        if (tracker.settings.getMaxSegments() < tracker.segmentCounter) {
                            // Max Tracking Reached, end last tracking segment
                            if (tracker.trackingSegment != null) {
                                log.info("Handler", "Ending Tracking last segment");

                                sendSegment(tracker.trackingSegment, System.currentTimeMillis(), SystemClock.uptimeMillis(), 2, 1);
                                tracker.trackingSegment = null;
                            }
                            log.info("Handler", "MaxTrackingSegment of %s reached!", tracker.settings.getMaxSegments());
                            tracker.maxTrackingReached = true;
                            return;
                        }

                        if (segment.userId == null) {
                            log.info("Handler", "Begin Tracking [%s/%s]", tracker.segmentCounter, tracker.settings.getMaxSegments());
                        } else {
                            log.info("Handler", "Begin Tracking userId = %s [%s/%s]", segment.userId, tracker.segmentCounter, tracker.settings.getMaxSegments());
                        }
                    } else {
                        if (segment.userId == null) {
                            log.info("Handler", "Begin Tracking");
                        } else {
                            log.info("Handler", "Begin Tracking userId = %s", segment.userId);
                        }
                    }

                    // Begin Tracking Segment, no max segment settings were reached yet.
                    segment.startTime = millis;
                    // Uptime is the clock every buffer query compares against; the wall-clock
                    // start is only reported in the time range.
                    segment.startUptime = nanos;
                    segment.segmentCount = tracker.segmentCounter;

                    tracker.trackingSegment = segment;

                    // Starts the periodic tracking check (message 8) that splits this segment; the
                    // check reschedules itself with the same interval.
                    sendMessageDelayed(Message.obtain(this, 8), tracker.settings.getAutoMotionIntervalMillis());

                    // A new user id is reported once as its own USERID segment
                    if (segment.userId != null && (tracker.lastUserId == null || !tracker.lastUserId.equals(segment.userId))) {
                        // Comparing with lastUserId means an id that repeats across tracking
                        // sessions is reported only once.
                        tracker.lastUserId = segment.userId;
                        SegmentData userSegment = new SegmentData("USERID", tracker.lastUserId, deviceStatus.current(), tracker.deviceInfo, new SessionMetadata(tracker.metadata));

                        // The USERID segment starts and ends within this one call, so its window
                        // covers almost no buffered data.
                        long mill = System.currentTimeMillis();
                        long nano = SystemClock.uptimeMillis();
                        userSegment.startTime = mill;
                        userSegment.startUptime = nano;

                        log.info("Handler", "handle USERID Segment for UserId = %s", String.valueOf(userSegment.userId));
                        // End type 1 and mode 2, the same mode that manual segments use.
                        sendSegment(userSegment, mill, nano, 1, 2);
                    }
                    break;
                }
                case 8: { // tracking check
                    log.verbose("Handler", "TRACKING_CHECK");

                    // Returning without rescheduling ends the check loop once tracking has
                    // stopped.
                    if (tracker.trackingSegment == null) {
                        return;
                    }

                    int motionConditionType = 0;

                    long millis = System.currentTimeMillis();
                    long nanos = SystemClock.uptimeMillis();

                    // Duration is tested first, so it wins when both limits are met. Example:
                    // start uptime 10000, max duration 60000, now 70500; 60500 >= 60000 gives
                    // condition 4 without counting motions.
                    if (nanos - tracker.trackingSegment.startUptime >= tracker.settings.getAutoMaxDurationMillis()) {
                        log.debug("Handler", "Tracking Condition met = Duration");
                        motionConditionType = 4;
                    } else if (SegmentQueries.countMotions(tracker.lifeCycleDataManager.motionBuffer, tracker.trackingSegment.startUptime, nanos, tracker.settings.getAutoMotionAmount())
                            >= tracker.settings.getAutoMotionAmount()) {
                        log.debug("Handler", "Tracking Condition met = Amount");
                        motionConditionType = 3;
                    }

                    // A met condition closes the old segment with that condition as its end type
                    // and opens a successor that begins at the same instant, so consecutive
                    // tracking segments leave no gap.
                    if (motionConditionType != 0) {
                        tracker.segmentCounter++;

                        // End old segment and set new segment as the new current segment
                        SegmentData newSegment = new SegmentData(tracker.trackingSegment.name, tracker.trackingSegment.userId, deviceStatus.current(), tracker.deviceInfo, new SessionMetadata(tracker.metadata));
                        newSegment.startTime = millis;
                        newSegment.startUptime = nanos;
                        newSegment.segmentCount = tracker.segmentCounter;

                        sendSegment(tracker.trackingSegment, millis, nanos, motionConditionType, 1);
                        tracker.trackingSegment = newSegment;
                    }

                    // Rescheduled whether or not a split happened, so the check keeps running at
                    // the motion interval until tracking ends.
                    sendMessageDelayed(Message.obtain(this, 8), tracker.settings.getAutoMotionIntervalMillis());
                    break;
                }
                case 9: { // end tracking
                    int mode;
                    if (tracker.trackingSegment == null) {
                        log.warn("Handler", "End Tracking called without an active tracking segment.");
                        return;
                    }

                    // Cancels the pending check so it cannot split a segment that is being closed.
                    removeMessages(8);

                    // End type 2 marks a segment whose count reached the max, for example max 5
                    // and segment count 5; every other close uses 1.
                    if (tracker.settings.getMaxSegments() > -1 && tracker.settings.getMaxSegments() <= tracker.trackingSegment.segmentCount) {
                        log.info("Handler", "Ending last tracking segment");
                        mode = 2;
                    } else {
                        log.info("Handler", "Segment tracking ended.");
                        mode = 1;
                    }

                    sendSegment(tracker.trackingSegment, System.currentTimeMillis(), SystemClock.uptimeMillis(), mode, 1);
                    tracker.trackingSegment = null;
                    break;
                }
                case 10: { // set key value
                    log.debug("Handler", "SET_KEY_VALUE");

                    // Key values go to every open segment, manual and tracking alike, and at least
                    // one must be open.
                    boolean hasSegment = tracker.currentSegment != null;
                    boolean hasTracking = tracker.trackingSegment != null;
                    if (!hasSegment && !hasTracking) {
                        log.error("Handler", "setKeyValue() ignored due to not having an active Segment.");
                        return;
                    }

                    // Element 0 is the key and element 1 the value; a repeated key overwrites the
                    // earlier value in each segment's map.
                    String[] keyValues = (String[]) msg.obj;

                    if (hasSegment) {
                        tracker.currentSegment.keyValues.put(keyValues[0], keyValues[1]);
                        log.info("Handler", "KeyValues for Segment %s = [%s,%s]", String.valueOf(tracker.currentSegment.name), keyValues[0], keyValues[1]);
                    }

                    if (hasTracking) {
                        tracker.trackingSegment.keyValues.put(keyValues[0], keyValues[1]);
                        log.info("Handler", "KeyValues for Tracking Segment = [%s,%s]", keyValues[0], keyValues[1]);
                    }
                    break;
                }
                case 11: { // release
                    log.debug("Handler", "ON_RELEASE");
                    // Clearing active makes any message still delivered return early, and
                    // removeCallbacksAndMessages(null) drops every pending message and callback,
                    // including the tracking and touch checks.
                    tracker.active = false;
                    removeCallbacksAndMessages(null);
                    break;
                }
                case 12: { // set user id
                    log.debug("Handler", "SET_USER_ID");

                    boolean hasSegment = tracker.currentSegment != null;
                    boolean hasTracking = tracker.trackingSegment != null;
                    if (!hasSegment && !hasTracking) {
                        log.error("Handler", "setUserId() ignored due to not having an active Segment.");
                        return;
                    }

                    Object obj = msg.obj;
                    // A non-String user id is rejected with an error log and leaves both segments
                    // unchanged.
                    if (obj instanceof String) {
                        String userId = (String) obj;
                        boolean isUserIdDifferent = false;

                        // The manual segment always takes the new id, while a tracking segment
                        // only takes one if it has none yet.
                        if (hasSegment) {
                            tracker.currentSegment.userId = userId;
                            isUserIdDifferent = true;
                            log.info("Handler", "UserId for Segment %s = %s", String.valueOf(tracker.currentSegment.name), String.valueOf(tracker.currentSegment.userId));
                        }

                        if (hasTracking) {
                            if (tracker.trackingSegment.userId == null) {
                                tracker.trackingSegment.userId = userId;
                                log.info("Handler", "Set UserId for Tracking Segment = %s", userId);

                                isUserIdDifferent = true;
                            } else {
                                // Changing the id of a running tracking segment requires ending
                                // tracking and beginning it again.
                                log.error("Handler", "UserId was already set, end then begin Tracking with the new UserId.");
                            }
                        }

                        // A USERID segment is sent only when a segment accepted the id and it
                        // differs from the last reported one. Example: with lastUserId "a",
                        // setting "a" returns here with no report; setting "b" records "b" and
                        // sends one USERID segment.
                        if (isUserIdDifferent) {
                            if (tracker.lastUserId != null && tracker.lastUserId.equals(userId)) {
                                return;
                            }

                            tracker.lastUserId = userId;
                            SegmentData userSegment = new SegmentData("USERID", userId, deviceStatus.current(), tracker.deviceInfo, new SessionMetadata(tracker.metadata));

                            long mill = System.currentTimeMillis();
                            long nano = SystemClock.uptimeMillis();
                            userSegment.startTime = mill;
                            userSegment.startUptime = nano;

                            log.info("Handler", "handle USERID Segment for UserId = %s", String.valueOf(userSegment.userId));
                            sendSegment(userSegment, mill, nano, 1, 2);
                        }
                    } else {
                        log.error("Handler", "userId object must be String");
                    }
                    break;
                }
                case 13: { // set additional id
                    log.debug("Handler", "SET_ADDITIONAL_ID");

                    boolean hasSegment = tracker.currentSegment != null;
                    boolean hasTracking = tracker.trackingSegment != null;
                    if (!hasSegment && !hasTracking) {
                        log.error("Handler", "setAdditionalId() ignored due to not having an active Segment.");
                        return;
                    }

                    Object obj = msg.obj;

                    if (obj instanceof String) {
                        String additionalId = (String) obj;

                        // Unlike the user id, the additional id overwrites any earlier value on
                        // both kinds of segment.
                        if (hasSegment) {
                            tracker.currentSegment.additionalId = additionalId;
                            log.info("Handler", "AdditionalId for Segment %s = %s", String.valueOf(tracker.currentSegment.name), tracker.currentSegment.additionalId);
                        }

                        if (hasTracking) {
                            tracker.trackingSegment.additionalId = additionalId;
                            log.info("Handler", "AdditionalId for Tracking Segment = %s", additionalId);
                        }
                    } else {
                        log.error("Handler", "AdditionalId object must be String");
                    }
                    break;
                }
                // The segment opens and closes in one message, so its window spans almost no time.
                // If beginSegment refuses because of the limit, endSegment2 finds no current
                // segment and only logs.
                case 14: // begin and immediately end a segment
                    beginSegment((SegmentData) msg.obj);
                    endSegment2();
                    break;
                case 15: { // change app token
                    log.debug("Handler", "CHANGE_APP_TOKEN");
                    if (!(msg.obj instanceof String)) {
                        log.error("Handler", "newAppToken object must be String");
                        return;
                    }
                    String newAppToken = (String) msg.obj;

                    // The token changes only while no segment of either kind is open; otherwise
                    // the request is logged and dropped.
                    boolean hasSegment = tracker.currentSegment != null;
                    boolean hasTracking = tracker.trackingSegment != null;
                    if (!hasSegment && !hasTracking) {
                        tracker.settings.setAppToken(newAppToken);
                        log.info("Handler", "AppToken is now changed to = %s", tracker.settings.getAppToken());

                        // Resetting the counter restarts segment numbering for the new token.
                        tracker.segmentCounter = 0;
                        log.debug("Handler", "segmentCounter reset to = %d", tracker.segmentCounter);

                        // Unless disabled, an init segment built only from device status, device
                        // info and metadata is opened and closed at once.
                        if (!tracker.settings.isInitSegmentDisabled()) {
                            beginSegment(new SegmentData(deviceStatus.current(), tracker.deviceInfo, new SessionMetadata(tracker.metadata)));
                            endSegment2();
                        }
                        return;
                    }

                    log.error("Handler", "changeAppToken() to = %s, ignored due to having an active Segment,\nplease call endTracking()/endSegment() before trying to change AppToken.", newAppToken);
                    return;
                }
                case 16: { // touch check
                    log.verbose("Handler", "TOUCH_CHECK");

                    // A first touch time of 0 means no touch has been recorded yet, so the check
                    // is retried after the same duration.
                    if (tracker.firstTouchTime != 0) {
                        try {
                            Reference<Application> appRef = tracker.applicationRef;
                            Application app = appRef != null ? appRef.get() : null;
                            SharedPreferences sharedPref =
                                    app != null ? app.getApplicationContext().getSharedPreferences("Milalor_temp_shared_preferences", Context.MODE_PRIVATE) : null;
                            if (sharedPref != null) {
                                // Writing the key makes later initializations see the device as
                                // not new; apply writes it in the background.
                                sharedPref.edit().putBoolean("touch_checked", true).apply();
                            }
                        } catch (Exception e) {
                            log.logException("Handler", e);
                        }

                        // The TOUCH segment carries the last reported user id and is sent once;
                        // the loop is not rescheduled after it.
                        SegmentData touchSegment = new SegmentData("TOUCH", tracker.lastUserId, tracker.deviceStatus.current(), tracker.deviceInfo, new SessionMetadata(tracker.metadata));
                        handleTouchSegment(touchSegment);
                    } else {
                        sendEmptyMessageDelayed(16, tracker.settings.getTouchSegmentDurationMillis());
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            log.logException("Handler", e);
        }
    }

    /**
     * Opens a manual segment, first closing any segment still open, so at most one manual segment
     * is current.
     */
    public final void beginSegment(SegmentData segment) {
        // Set once the limit is exceeded; from then on new manual segments are dropped without
        // touching the counter.
        if (tracker.maxSegmentReached) {
            // Max Segment Reached, drop new segments parameters
            log.info("Handler", "MaxSegment of %s reached!", tracker.settings.getMaxSegments());
            return;
        }

        long millis = System.currentTimeMillis();
        long nanos = SystemClock.uptimeMillis();

        // The same counter is raised by tracking begins and tracking splits, so the maximum covers
        // both kinds.
        tracker.segmentCounter++;

        if (tracker.settings.getMaxSegments() > -1) {
            // Example with max 2: the first two begins take counts 1 and 2; the third gets count 3
            // > 2, closes the open segment with end type 2 and sets the flag.
            if (tracker.settings.getMaxSegments() < tracker.segmentCounter) {
                // Max segments reached, now end last segment and do not start a new one
                if (tracker.currentSegment != null) {
                    log.info("Handler", "Ending last segment");

                    sendSegment(tracker.currentSegment, System.currentTimeMillis(), SystemClock.uptimeMillis(), 2, 2);
                    tracker.currentSegment = null;
                }
                log.info("Handler", "MaxSegment of %s reached!", tracker.settings.getMaxSegments());
                tracker.maxSegmentReached = true;
                return;
            }
            log.info("Handler", "SegmentBegin Name = %s [%s/%s]", String.valueOf(segment.name), tracker.segmentCounter, tracker.settings.getMaxSegments());
        } else {
            log.info("Handler", "SegmentBegin Name = %s", String.valueOf(segment.name));
        }

        // Begin Segment, no max segment settings were reached yet.
        if (tracker.currentSegment != null) {
            // End previous segment if it was still active
            sendSegment(tracker.currentSegment, millis, nanos, 1, 2);
        }

        // The previous segment, if any, was closed just above with these same timestamps, so it
        // ends exactly where this one starts.
        segment.startTime = millis;
        segment.startUptime = nanos;
        segment.segmentCount = tracker.segmentCounter;

        tracker.currentSegment = segment;
    }

    /**
     * Sends a TOUCH segment spanning from the first recorded touch until now. The touch check
     * calls it only once firstTouchTime is non-zero, since the start comes from the first-touch
     * fields.
     */
    public final void handleTouchSegment(SegmentData segment) {
        long millis = System.currentTimeMillis();
        long nanos = SystemClock.uptimeMillis();

        segment.startTime = tracker.firstTouchTimestamp;
        segment.startUptime = tracker.firstTouchTime;

        log.info("Handler", "handle TOUCH Segment");

        sendSegment(segment, millis, nanos, 1, 2);
    }

    /**
     * Closes the manual segment and clears it, so a second end call only logs.
     */
    public final void endSegment2() {
        if (tracker.currentSegment == null) {
            log.info("Handler", "EndSegment called without an active segment.");
            return;
        }

        int mode;

        if (tracker.settings.getMaxSegments() > -1 && tracker.settings.getMaxSegments() <= tracker.currentSegment.segmentCount) {
            // The max segment limit was reached
            log.info("Handler", "Ending last segment");
            mode = 2;
        } else {
            // All good to normally end the segment
            log.info("Handler", "Segment ended.");
            mode = 1;
        }

        sendSegment(tracker.currentSegment, System.currentTimeMillis(), SystemClock.uptimeMillis(), mode, 2);
        tracker.currentSegment = null;
    }

    /**
     * Closes a segment at the given wall-clock and uptime instants and reports it. mode becomes
     * the payload's end type and getMotionMode its mode field: tracking segments pass 1, while
     * manual, USERID and TOUCH segments pass 2. The result goes to the settings callback if one is
     * set, otherwise to the API request queue.
     */
    public final void sendSegment(SegmentData segment, long millis, long nanos, int mode, int getMotionMode) {
        // The end fields must be set before the time range is built further down.
        segment.endTime = millis;
        segment.endUptime = nanos;

        LifeCycleDataManager buffers = tracker.lifeCycleDataManager;
        long segmentStart = segment.startUptime;
        // Query caps and full-range flags are read from the buffer manager's own settings
        // reference.
        MilalorSettings querySettings = buffers.settings;

        // Every list is created up front, so each payload field is non-null even when a buffer
        // yields nothing.
        SegmentPayload segmentPayload = new SegmentPayload();
        segmentPayload.lifecycle = new LinkedList<>();
        segmentPayload.motions = new LinkedList<>();
        segmentPayload.keys = new LinkedList<>();
        segmentPayload.accelerometer = new LinkedList<>();
        segmentPayload.magneticField = new LinkedList<>();
        segmentPayload.gyroscope = new LinkedList<>();
        segmentPayload.rotationVector = new LinkedList<>();
        segmentPayload.proximity = new LinkedList<>();
        segmentPayload.light = new LinkedList<>();
        segmentPayload.pressure = new LinkedList<>();
        segmentPayload.temperature = new LinkedList<>();
        segmentPayload.steps = new LinkedList<>();
        segmentPayload.resolution = new LinkedList<>();
        segmentPayload.battery = new LinkedList<>();

        // Motion events inside the segment, walked from the newest buffer entry backwards
        RingBuffer motionBuffer = buffers.motionBuffer;
        int motionMax = querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.MOTION);
        LinkedList<MotionSample> motions = new LinkedList<>();
        // An index of -1 means the buffer has never been written, and no motions are collected.
        int index = motionBuffer.index;
        if (index != -1) {
            // At most one pass over the whole ring: remaining starts at the array length and drops
            // by one per slot.
            int remaining = ((MotionSample[]) (Object[]) motionBuffer.data).length;
            MotionSample sample = new MotionSample();
            // Per-type map pairs handed to SegmentQueries.addMotion, whose result becomes the base
            // that count continues from; they live only for this walk.
            HashMap type0Primary = new HashMap<>();
            HashMap type0Secondary = new HashMap<>();
            HashMap type1Primary = new HashMap<>();
            HashMap type1Secondary = new HashMap<>();
            HashMap type2Primary = new HashMap<>();
            HashMap type2Secondary = new HashMap<>();
            HashMap type3Primary = new HashMap<>();
            HashMap type3Secondary = new HashMap<>();
            HashMap type4Primary = new HashMap<>();
            HashMap type4Secondary = new HashMap<>();
            int count = 0;
            while (remaining > 0) {
                // Each slot is copied into the scratch sample while holding that slot's monitor,
                // which excludes any writer synchronizing on the same slot.
                synchronized (((MotionSample[]) (Object[]) motionBuffer.data)[index]) {
                    ((MotionSample[]) (Object[]) motionBuffer.data)[index].copyTo(sample);
                }
                // an empty slot marks the end of the recorded data
                if (sample.actionCode == 0) {
                    break;
                }
                // A motion counts only if its uptime lies between the segment start and end, both
                // inclusive; a cap of 0 means unlimited.
                long time = sample.timestamp;
                if (time >= segmentStart && time <= nanos && (motionMax == 0 || count < motionMax)) {
                    // The scratch sample is reused for every slot, so each kept motion needs its
                    // own copy.
                    MotionSample copy = new MotionSample();
                    sample.copyTo(copy);
                    // The action code is mapped to a MotionType whose ordinal picks the map pair;
                    // type 2 alone passes true.
                    MotionType type = (MotionType) MotionType.byCode.get(sample.actionCode);
                    int ordinal = type.ordinal();
                    int next;
                    switch (ordinal) {
                        case 0:
                            next = SegmentQueries.addMotion(type0Primary, type0Secondary, copy, motions, count, false);
                            break;
                        case 1:
                            next = SegmentQueries.addMotion(type1Primary, type1Secondary, copy, motions, count, false);
                            break;
                        case 2:
                            next = SegmentQueries.addMotion(type2Primary, type2Secondary, copy, motions, count, true);
                            break;
                        case 3:
                            next = SegmentQueries.addMotion(type3Primary, type3Secondary, copy, motions, count, false);
                            break;
                        case 4:
                            next = SegmentQueries.addMotion(type4Primary, type4Secondary, copy, motions, count, false);
                            break;
                        default:
                            next = count;
                            break;
                    }
                    // Motion types 0 and 4 reset the type-2 maps, so type-2 state gathered before
                    // one of these motions is not carried past it.
                    if (ordinal == 0 || ordinal == 4) {
                        type2Primary.clear();
                        type2Secondary.clear();
                    }
                    motions.add(copy);
                    // count continues from addMotion's result plus one rather than counting kept
                    // motions, and it is what the cap is compared against.
                    count = next + 1;
                }
                // Walks backwards and wraps from index 0 to the last slot, so the newest entries
                // are visited first.
                if (--index < 0) {
                    index = ((MotionSample[]) (Object[]) motionBuffer.data).length - 1;
                }
                remaining--;
            }
            // Removes any null entries before the list's ends are read.
            motions.removeAll(Collections.singleton(null));
        }

        // Because the walk goes newest to oldest, the last element is the earliest motion and the
        // first is the latest. Example: a segment from 1000 to 9000 with motions at 7000, 5000 and
        // 3000 gives firstMotion 3000 and lastMotion 7000; with no motions they fall back to 1000
        // and 9000.
        long firstMotion = motions.isEmpty() ? segmentStart : motions.get(motions.size() - 1).timestamp;
        long lastMotion = motions.isEmpty() ? nanos : motions.get(0).timestamp;

        // Key events from the first motion up to the segment end
        RingBuffer keyBuffer = buffers.keysBuffer;
        // Keys are gathered from the earliest motion, not the segment start, up to the segment
        // end. Unlike motions, the walk does not stop at an empty slot, and the cap compares
        // against the number already kept.
        int keyMax = querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.KEYS);
        LinkedList<KeySample> keys = new LinkedList<>();
        int keyIndex = keyBuffer.index;
        if (keyIndex != -1) {
            int remainingKeys = ((KeySample[]) (Object[]) keyBuffer.data).length;
            KeySample keySample = new KeySample();
            while (remainingKeys > 0) {
                synchronized (((KeySample[]) (Object[]) keyBuffer.data)[keyIndex]) {
                    ((KeySample[]) (Object[]) keyBuffer.data)[keyIndex].copyTo(keySample);
                }
                long time = keySample.timestamp;
                if (time >= firstMotion && time <= nanos && (keyMax == 0 || keys.size() < keyMax)) {
                    KeySample copy = new KeySample();
                    keySample.copyTo(copy);
                    keys.add(copy);
                }
                if (--keyIndex < 0) {
                    keyIndex = ((KeySample[]) (Object[]) keyBuffer.data).length - 1;
                }
                remainingKeys--;
            }
        }

        // Input devices that produced the collected events
        try {
            // Without an input device monitor, the segment's own device info is reported
            // unchanged.
            if (buffers.inputDeviceMonitor == null) {
                segmentPayload.deviceInfo = segment.deviceInfo;
            } else {
                // Motions and keys are counted per device id, and each stats object is created
                // from the first sample seen for its id.
                HashMap<Integer, MotionDeviceStats> motionDevices = new HashMap<>();
                HashMap<Integer, KeyDeviceStats> keyDevices = new HashMap<>();
                for (MotionSample motion : motions) {
                    MotionDeviceStats stats = motionDevices.get(motion.deviceId);
                    if (stats == null) {
                        stats = new MotionDeviceStats(motion);
                        motionDevices.put(motion.deviceId, stats);
                    }
                    stats.count++;
                }
                for (KeySample key : keys) {
                    KeyDeviceStats stats = keyDevices.get(key.deviceId);
                    if (stats == null) {
                        stats = new KeyDeviceStats(key);
                        keyDevices.put(key.deviceId, stats);
                    }
                    stats.count++;
                }
                LinkedList<InputDeviceInfo> devices = new LinkedList<>();
                LinkedList<Integer[]> motionDeviceRows = new LinkedList<>();
                LinkedList<Integer[]> keyDeviceRows = new LinkedList<>();
                for (Map.Entry<Integer, MotionDeviceStats> entry : motionDevices.entrySet()) {
                    Integer deviceId = entry.getKey();
                    // A device the monitor cannot find is left out of the devices list but still
                    // gets a row of counts.
                    InputDeviceInfo device = buffers.inputDeviceMonitor.find(deviceId);
                    if (device != null) {
                        devices.add(device);
                    }
                    MotionDeviceStats stats = entry.getValue();
                    // Motion rows hold id, source, type and count; key rows hold id, type and
                    // count.
                    motionDeviceRows.add(new Integer[]{deviceId, stats.source, stats.type, stats.count});
                }
                for (Map.Entry<Integer, KeyDeviceStats> entry : keyDevices.entrySet()) {
                    Integer deviceId = entry.getKey();
                    InputDeviceInfo device = buffers.inputDeviceMonitor.find(deviceId);
                    if (device != null) {
                        devices.add(device);
                    }
                    KeyDeviceStats stats = entry.getValue();
                    keyDeviceRows.add(new Integer[]{deviceId, stats.type, stats.count});
                }
                segmentPayload.deviceInfo = new DeviceInfo2(segment.deviceInfo, devices, motionDeviceRows, keyDeviceRows);
            }
        } catch (Exception e) {
            SegmentQueries.log.logException("queryDataSegment-input_devices", e);
        }

        // Rows are built from the sample lists; their time fields are shifted to the segment start
        // further down.
        SegmentQueries.toRows(motions, segmentPayload.motions);
        SegmentQueries.toRows(keys, segmentPayload.keys);

        // Sensors use either the whole segment or the span of the collected motions
        boolean fullRange = querySettings.getSegmentQueryFullRange(MilalorSettings.SensoryType.ACCELEROMETER);
        SegmentQueries.querySensor(buffers.accelerometerBuffer, segmentPayload.accelerometer, fullRange ? segmentStart : firstMotion, fullRange ? nanos : lastMotion,
                querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.ACCELEROMETER));
        fullRange = querySettings.getSegmentQueryFullRange(MilalorSettings.SensoryType.MAGNETIC_FIELD);
        SegmentQueries.querySensor(buffers.magneticFieldBuffer, segmentPayload.magneticField, fullRange ? segmentStart : firstMotion, fullRange ? nanos : lastMotion,
                querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.MAGNETIC_FIELD));
        fullRange = querySettings.getSegmentQueryFullRange(MilalorSettings.SensoryType.GYROSCOPE);
        SegmentQueries.querySensor(buffers.gyroscopeBuffer, segmentPayload.gyroscope, fullRange ? segmentStart : firstMotion, fullRange ? nanos : lastMotion,
                querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.GYROSCOPE));
        fullRange = querySettings.getSegmentQueryFullRange(MilalorSettings.SensoryType.GEOMAGNETIC_ROTATION_VECTOR);
        SegmentQueries.querySensor(buffers.geomagneticRotationVectorBuffer, segmentPayload.rotationVector, fullRange ? segmentStart : firstMotion, fullRange ? nanos : lastMotion,
                querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.GEOMAGNETIC_ROTATION_VECTOR));
        fullRange = querySettings.getSegmentQueryFullRange(MilalorSettings.SensoryType.PROXIMITY);
        SegmentQueries.querySensor(buffers.proximityBuffer, segmentPayload.proximity, fullRange ? segmentStart : firstMotion, fullRange ? nanos : lastMotion,
                querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.PROXIMITY));
        fullRange = querySettings.getSegmentQueryFullRange(MilalorSettings.SensoryType.LIGHT);
        SegmentQueries.querySensor(buffers.lightBuffer, segmentPayload.light, fullRange ? segmentStart : firstMotion, fullRange ? nanos : lastMotion,
                querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.LIGHT));
        fullRange = querySettings.getSegmentQueryFullRange(MilalorSettings.SensoryType.PRESSURE);
        SegmentQueries.querySensor(buffers.pressureBuffer, segmentPayload.pressure, fullRange ? segmentStart : firstMotion, fullRange ? nanos : lastMotion,
                querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.PRESSURE));
        fullRange = querySettings.getSegmentQueryFullRange(MilalorSettings.SensoryType.AMBIENT_TEMPERATURE);
        SegmentQueries.querySensor(buffers.ambientTemperatureBuffer, segmentPayload.temperature, fullRange ? segmentStart : firstMotion, fullRange ? nanos : lastMotion,
                querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.AMBIENT_TEMPERATURE));
        fullRange = querySettings.getSegmentQueryFullRange(MilalorSettings.SensoryType.STEP_DETECTOR);
        SegmentQueries.querySensor(buffers.stepDetectorBuffer, segmentPayload.steps, fullRange ? segmentStart : firstMotion, fullRange ? nanos : lastMotion,
                querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.STEP_DETECTOR));
        fullRange = querySettings.getSegmentQueryFullRange(MilalorSettings.SensoryType.BATTERY);
        SegmentQueries.querySensor(buffers.batteryChangeBuffer, segmentPayload.battery, fullRange ? segmentStart : firstMotion, fullRange ? nanos : lastMotion,
                querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.BATTERY));
        // Resolution and lifecycle ignore the full-range flags: resolution runs from the segment
        // start to the last motion, lifecycle over the motion span only.
        SegmentQueries.querySensor(buffers.resolutionBuffer, segmentPayload.resolution, segmentStart, lastMotion,
                querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.RESOLUTION));
        SegmentQueries.querySensor(buffers.lifeCycleBuffer, segmentPayload.lifecycle, firstMotion, lastMotion,
                querySettings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.LIFECYCLE));

        // Make event times relative to the segment start
        SegmentQueries.shiftEventTimes(segmentStart, segmentPayload.motions);
        // Shifting happens after all queries, because the queries compare raw uptimes against the
        // window bounds.
        SegmentQueries.shiftEventTimes(segmentStart, segmentPayload.keys);
        SegmentQueries.shiftSensorTimes(segmentStart, segmentPayload.lifecycle);
        SegmentQueries.shiftSensorTimes(segmentStart, segmentPayload.accelerometer);
        SegmentQueries.shiftSensorTimes(segmentStart, segmentPayload.magneticField);
        SegmentQueries.shiftSensorTimes(segmentStart, segmentPayload.gyroscope);
        SegmentQueries.shiftSensorTimes(segmentStart, segmentPayload.rotationVector);
        SegmentQueries.shiftSensorTimes(segmentStart, segmentPayload.proximity);
        SegmentQueries.shiftSensorTimes(segmentStart, segmentPayload.light);
        SegmentQueries.shiftSensorTimes(segmentStart, segmentPayload.pressure);
        SegmentQueries.shiftSensorTimes(segmentStart, segmentPayload.temperature);
        SegmentQueries.shiftSensorTimes(segmentStart, segmentPayload.steps);
        SegmentQueries.shiftSensorTimes(segmentStart, segmentPayload.resolution);
        SegmentQueries.shiftSensorTimes(segmentStart, segmentPayload.battery);

        // Identifiers are read from the tracker at send time, not when the segment began.
        segmentPayload.appToken = tracker.settings.getAppToken();
        segmentPayload.sessionId = tracker.sessionId;
        segmentPayload.deviceId = ((DeviceIdentity) tracker.deviceInfo.identity).deviceId;
        segmentPayload.appVersion = tracker.appVersion;
        segmentPayload.buildNumber = String.valueOf(tracker.appVersionCode);
        segmentPayload.sdkVersion = "1.14.0";
        segmentPayload.wrapper = tracker.settings.getWrapper();
        segmentPayload.wrapperVersion = tracker.settings.getWrapperVersion();
        // The payload takes the caller's two codes unchanged.
        segmentPayload.endType = mode;
        segmentPayload.mode = getMotionMode;
        segmentPayload.flavor = tracker.settings.getFlavor().value;

        // requested sensors mask
        if (tracker.sensoryTypes != null) {
            boolean[] m = new boolean[10];
            for (MilalorSettings.SensoryType type : tracker.sensoryTypes) {
                switch (type) {
                    case GEOMAGNETIC_ROTATION_VECTOR:
                        m[0] = true;
                        break;
                    case AMBIENT_TEMPERATURE:
                        m[1] = true;
                        break;
                    case STEP_DETECTOR:
                        m[2] = true;
                        break;
                    case PROXIMITY:
                        m[3] = true;
                        break;
                    case PRESSURE:
                        m[4] = true;
                        break;
                    case BATTERY:
                        m[5] = true;
                        break;
                    case LIGHT:
                        m[6] = true;
                        break;
                    case GYROSCOPE:
                        m[7] = true;
                        break;
                    case MAGNETIC_FIELD:
                        m[8] = true;
                        break;
                    case ACCELEROMETER:
                        m[9] = true;
                        break;
                    default:
                        break;
                }
            }
            segmentPayload.requestedSensors = BitMaskEncoder.encode(m);
        }

        // sensors available mask
        if (tracker.sensoryManager != null && tracker.sensoryManager.sensors != null) {
            // The available-sensor array has 9 slots and no battery slot, so from light onward its
            // slots sit one lower than in the requested array; unlisted sensor types leave every
            // slot false.
            boolean[] m = new boolean[9];
            List<Sensor> sensors = tracker.sensoryManager.sensors;
            for (Sensor sensor : sensors) {
                switch (sensor.getType()) {
                    case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
                        m[0] = true;
                        break;
                    case Sensor.TYPE_AMBIENT_TEMPERATURE:
                        m[1] = true;
                        break;
                    case Sensor.TYPE_STEP_DETECTOR:
                        m[2] = true;
                        break;
                    case Sensor.TYPE_PROXIMITY:
                        m[3] = true;
                        break;
                    case Sensor.TYPE_PRESSURE:
                        m[4] = true;
                        break;
                    case Sensor.TYPE_LIGHT:
                        m[5] = true;
                        break;
                    case Sensor.TYPE_GYROSCOPE:
                        m[6] = true;
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        m[7] = true;
                        break;
                    case Sensor.TYPE_ACCELEROMETER:
                        m[8] = true;
                        break;
                    default:
                        break;
                }
            }
            segmentPayload.availableSensors = BitMaskEncoder.encode(m);
        }

        segmentPayload.segmentName = segment.name;
        segmentPayload.segmentStatus = segment.status;
        segmentPayload.userId = segment.userId;

        // A segment without its own additional id falls back to the configured default, which may
        // itself be null.
        if (segment.additionalId == null) {
            segmentPayload.additionalId = tracker.settings.getDefaultAdditionalId();
        } else {
            segmentPayload.additionalId = segment.additionalId;
        }

        segmentPayload.segmentCount = segment.segmentCount;
        segmentPayload.keyValues = new ArrayList<>();
        for (Map.Entry<String, String> entry : segment.keyValues.entrySet()) {
            segmentPayload.keyValues.add(new String[]{entry.getKey(), entry.getValue()});
        }
        // Wall-clock start and end are kept as they are, while uptimes are made relative to the
        // tracker's start uptime. Example: tracker start uptime 5000 and segment uptimes 8000 to
        // 20000 give 3000 and 15000.
        segmentPayload.timeRange = new TimeRange(segment.startTime, segment.endTime, segment.startUptime - tracker.startUptime, segment.endUptime - tracker.startUptime, tracker.startTime);
        // Location fields are filled only when the segment carries session metadata.
        if (segment.extras != null) {
            SessionMetadata segmentExtras = segment.extras;
            segmentPayload.location = new GeoPoint(segmentExtras.latitude, segmentExtras.longitude);
            segmentPayload.accuracy = segmentExtras.accuracy;
            segmentPayload.altitude = segmentExtras.altitude;
            segmentPayload.speed = segmentExtras.speed;
            segmentPayload.bearing = segmentExtras.bearing;
        }
        segmentPayload.isNew = tracker.isNew;

        // A registered callback replaces network delivery entirely: the JSON goes to the app and
        // nothing is queued.
        if (tracker.settings.getCallback() != null) {
            // generate JSON callback
            try {
                HashMap<String, Object> snakeMap = new HashMap<>();
                snakeMap.put("app_token", segmentPayload.appToken);
                snakeMap.put("platform", 1);
                snakeMap.put("seg_name", segmentPayload.segmentName);
                snakeMap.put("seg_count", segmentPayload.segmentCount);
                snakeMap.put("user_id", segmentPayload.userId);
                snakeMap.put("additional_id", segmentPayload.additionalId);
                snakeMap.put("sdk_version_name", segmentPayload.sdkVersion);
                snakeMap.put("mode", segmentPayload.mode);
                MilalorSettings.MilalorCallback callback = tracker.settings.getCallback();
                String header;
                // The serializer is shared, so every use locks on it, and the two serializations
                // take the lock separately.
                synchronized (tracker.serializer) {
                    header = tracker.serializer.toJson(snakeMap);
                }
                TreeMap payloadMap = segmentPayload.toMap();
                String body;
                synchronized (tracker.serializer) {
                    body = tracker.serializer.toJson(payloadMap);
                }
                callback.onJsonSegment(header, body);
            } catch (Exception e) {
                log.logException("handleSegmentChange_json_sendoff", e);
            }
        } else {
            // generate JSON and send to server
            try {
                // With no API client, the segment is logged and dropped.
                if (tracker.apiClient == null) {
                    log.error("handleSegmentChange_server_sendoff", "milalorNetworkModule is null");
                    return;
                }
                HashMap<String, Object> headers = new HashMap<>();
                headers.put("app_token", segmentPayload.appToken);
                // Any flavor value other than production's is labeled stage.
                headers.put("env", segmentPayload.flavor == MilalorSettings.MilalorFlavor.PRODUCTION.value ? "prod" : "stage");
                headers.put("sdk_version", segmentPayload.sdkVersion);

                TreeMap payloadMap = segmentPayload.toMap();
                String json;
                synchronized (tracker.serializer) {
                    json = tracker.serializer.toJson(payloadMap);
                }
                byte[] zlibCompressed;
                // The payload JSON is gzip-compressed in memory using the platform default
                // charset, then Base64-encoded into the payload header. An IOException becomes a
                // RuntimeException that the outer catch logs.
                try {
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    GZIPOutputStream gos = new GZIPOutputStream(os);
                    gos.write(json.getBytes());
                    gos.close();
                    zlibCompressed = os.toByteArray();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

                headers.put("payload", Base64.encodeToString(zlibCompressed, Base64.DEFAULT));

                // Motion data
                int motionCount = segmentPayload.motions.size();
                long motionTime = 0;
                // With fewer than two motion rows, motion_duration stays 0. Otherwise it is the
                // difference of the first element of the last and first rows, cast to long and
                // then integer-divided by 1000; for example, 4500.7 gives 4.
                if (motionCount >= 2) {
                    double millisDiff = ((Double[]) segmentPayload.motions.get(motionCount - 1))[0] - ((Double[]) segmentPayload.motions.get(0))[0];
                    motionTime = (long) millisDiff / 1000;
                }

                // Segment duration
                TimeRange timeRange = segmentPayload.timeRange;
                // Example: a time range with start 2000 and end 12345 gives a duration of 10,
                // since integer division drops the remainder.
                long segDuration = (timeRange.end - timeRange.start) / 1000;

                headers.put("platform", 1);
                headers.put("user_id", segmentPayload.userId);
                // These headers dereference the payload's device identity and hardware; a failure
                // here is caught below, and the segment is not queued.
                headers.put("device_id", ((DeviceIdentity) segmentPayload.deviceInfo.identity).deviceId);
                headers.put("session_id", segmentPayload.sessionId);
                headers.put("seg_count", segmentPayload.segmentCount);
                headers.put("app_version", segmentPayload.appVersion);
                headers.put("seg_name", segmentPayload.segmentName);
                headers.put("seg_duration", segDuration);
                headers.put("cnt_motion", motionCount);
                headers.put("motion_duration", motionTime);
                headers.put("model", ((HardwareInfo) segmentPayload.deviceInfo.hardware).model);
                headers.put("is_new", segmentPayload.isNew);

                ApiClient apiClient = tracker.apiClient;
                String requestBody;
                synchronized (tracker.serializer) {
                    requestBody = tracker.serializer.toJson(headers);
                }
                // The request is posted as message 1 to the API client's handler, so delivery runs
                // on that handler's thread, not here.
                PendingRequest request = new PendingRequest(requestBody, (EndpointConfig) apiClient.config);
                Handler apiHandler = (RequestQueueHandler) apiClient.handler;
                apiHandler.sendMessage(Message.obtain(apiHandler, 1, request));
            } catch (Exception e) {
                log.logException("handleSegmentChange_server_sendoff", e);
            }
        }
    }
}
