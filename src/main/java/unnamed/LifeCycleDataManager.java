/*
 * Gathers app lifecycle events, resolution metadata, motion, key, battery and hardware sensor
 * readings into fixed-size ring buffers that are sized once in the constructor. The lifecycle,
 * resolution, motion, key and battery buffers always exist, while a hardware sensor buffer is
 * created only when a sensor of that type is in the given manager's list. Each record method
 * advances a buffer's index by one with wraparound, overwrites the element there in place while
 * holding a lock on that element, and then stores the new index.
 */
package unnamed;

import android.hardware.Sensor;
import android.os.SystemClock;

import com.milalor.mobile.sdk.MilalorSettings;

import java.util.List;

/**
 * Konzentrator für alle Sensordatensignale der App
 */
public final class LifeCycleDataManager {
    public final Logger2 logger = new Logger2("DataManager");
    public final MilalorSettings settings;
    public final InputDeviceTracker inputDeviceMonitor;
    public final RingBuffer lifeCycleBuffer;
    public final RingBuffer resolutionBuffer;
    public final RingBuffer motionBuffer;
    public final RingBuffer keysBuffer;
    /**
     * These sensor buffers are not final because they are assigned inside the sensor loop, and any
     * whose sensor type is not found stays null, so code using them must handle null.
     */
    public RingBuffer accelerometerBuffer;
    public RingBuffer magneticFieldBuffer;
    public RingBuffer proximityBuffer;
    public RingBuffer ambientTemperatureBuffer;
    public RingBuffer stepDetectorBuffer;
    public RingBuffer geomagneticRotationVectorBuffer;
    public RingBuffer gyroscopeBuffer;
    public RingBuffer lightBuffer;
    public RingBuffer pressureBuffer;
    public final RingBuffer batteryChangeBuffer;

    public LifeCycleDataManager(BiometricSensoryManager biometricSensorManager, InputDeviceTracker inputDeviceMonitor, MilalorSettings settings) {
        this.inputDeviceMonitor = inputDeviceMonitor;
        this.settings = settings;

        // Each capacity is twice the configured query maximum for that kind, with a floor: a
        // LIFECYCLE maximum of 30 gives max(100, 60) = 100 slots, while 80 gives 160. If doubling
        // overflows int, the negative product loses to the floor.
        lifeCycleBuffer = new RingBuffer(
                "LifeCycle",
                Math.max(100, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.LIFECYCLE)),
                LifecycleEvent.class
        );

        resolutionBuffer = new RingBuffer(
                "Resolution",
                Math.max(100, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.RESOLUTION)),
                MetadataCopy.class
        );

        // Motion uses a floor of 20000 instead of 100, so a MOTION maximum of 15000 gives 30000
        // slots, while 6000 still gives 20000.
        motionBuffer = new RingBuffer(
                "Motion",
                Math.max(20000, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.MOTION)),
                MotionSample.class
        );

        // Keys use a floor of 10000, so a KEYS maximum of 4000 gives 10000 slots and 7000 gives
        // 14000.
        keysBuffer = new RingBuffer(
                "Keys",
                Math.max(10000, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.KEYS)),
                KeySample.class
        );

        batteryChangeBuffer = new RingBuffer(
                "BatteryChange",
                Math.max(100, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.BATTERY)),
                ScalarSample.class
        );

        // Ringpuffer nur für die auf dem Gerät vorhandenen Sensoren anlegen
        if (biometricSensorManager != null && biometricSensorManager.sensors != null && !biometricSensorManager.sensors.isEmpty()) {
            // The raw list is cast to List<Sensor>, so a non-Sensor element throws
            // ClassCastException as it is read. When two sensors share a type, the later one
            // replaces the buffer made for the earlier, leaving at most one buffer per type, and
            // types without a case are skipped.
            for (Sensor sensor : (List<Sensor>) biometricSensorManager.sensors) {
                switch(sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        // Accelerometer, magnetic field, geomagnetic rotation vector and gyroscope
                        // buffers hold VectorSample, matching the cast in recordVector, while
                        // proximity, ambient temperature, light and pressure hold ScalarSample,
                        // matching recordValue.
                        accelerometerBuffer = new RingBuffer(
                                "Accelerometer",
                                Math.max(100, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.ACCELEROMETER)),
                                VectorSample.class
                        );
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        magneticFieldBuffer = new RingBuffer(
                                "MagneticField",
                                Math.max(100, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.MAGNETIC_FIELD)),
                                VectorSample.class
                        );
                        break;
                    case Sensor.TYPE_PROXIMITY:
                        proximityBuffer = new RingBuffer(
                                "Proximity",
                                Math.max(100, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.PROXIMITY)),
                                ScalarSample.class
                        );
                        break;
                    case Sensor.TYPE_AMBIENT_TEMPERATURE:
                        ambientTemperatureBuffer = new RingBuffer(
                                "AmbientTemperature",
                                Math.max(100, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.AMBIENT_TEMPERATURE)),
                                ScalarSample.class
                        );
                        break;
                    case Sensor.TYPE_STEP_DETECTOR:
                        // The step detector buffer holds StepSample, the type recordTimestamp
                        // casts to, since only a time is stored per step.
                        stepDetectorBuffer = new RingBuffer(
                                "StepDetector",
                                Math.max(100, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.STEP_DETECTOR)),
                                StepSample.class
                        );
                        break;
                    case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
                        geomagneticRotationVectorBuffer = new RingBuffer(
                                "GeomagneticRotationVector",
                                Math.max(100, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.GEOMAGNETIC_ROTATION_VECTOR)),
                                VectorSample.class
                        );
                        break;
                    case Sensor.TYPE_GYROSCOPE:
                        gyroscopeBuffer = new RingBuffer(
                                "Gyroscope",
                                Math.max(100, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.GYROSCOPE)),
                                VectorSample.class
                        );
                        break;
                    case Sensor.TYPE_LIGHT:
                        lightBuffer = new RingBuffer(
                                "Light",
                                Math.max(100, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.LIGHT)),
                                ScalarSample.class
                        );
                        break;
                    case Sensor.TYPE_PRESSURE:
                        pressureBuffer = new RingBuffer(
                                "Pressure",
                                Math.max(100, 2 * settings.getQueryMaxCount(MilalorSettings.MilalorQueryMaxCount.PRESSURE)),
                                ScalarSample.class
                        );
                        break;
                }
            }
        }
    }

    /**
     * Writes the event into the object already in the next slot through copyFrom rather than
     * replacing the array entry, so the slot object used as the lock stays the same. With 100
     * slots and index 99, the slot is (99 + 1) % 100 = 0, overwriting the oldest entry.
     */
    public final void recordLifeCycle(LifecycleEvent lifecycleEvent) {
        // Nächsten Platz im Ringpuffer belegen
        int currentIndex = (lifeCycleBuffer.index + 1) % ((LifecycleEvent[]) lifeCycleBuffer.data).length;
        // Synchronizing on a null slot throws NullPointerException, so every slot must already
        // hold an object. The index is set only after the copy, still inside the lock, so it names
        // the newest written slot.
        synchronized (((LifecycleEvent[]) lifeCycleBuffer.data)[currentIndex]) {
            ((LifecycleEvent[]) lifeCycleBuffer.data)[currentIndex].copyFrom(lifecycleEvent);
            lifeCycleBuffer.index = currentIndex;
            // The loggable check comes first so the toString call and formatting are skipped
            // unless verbose logging is enabled.
            if (LogUtils.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                logger.verbose("onLifeCycleChanged", "%s%s(%s)", lifeCycleBuffer.name, ((LifecycleEvent[]) lifeCycleBuffer.data)[currentIndex].toString(), lifeCycleBuffer.index);
            }
        }
    }

    /**
     * Stores only the current uptime in the next slot, and the buffer's data must be a StepSample
     * array or the cast throws ClassCastException, just as the other record methods need their own
     * sample type.
     */
    public final void recordTimestamp(RingBuffer ringBuffer) {
        int currentIndex = (ringBuffer.index + 1) % ((StepSample[]) ringBuffer.data).length;
        synchronized (((StepSample[]) ringBuffer.data)[currentIndex]) {
            ((StepSample[]) ringBuffer.data)[currentIndex].timestamp = SystemClock.uptimeMillis();
            ringBuffer.index = currentIndex;
            if (LogUtils.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                logger.verbose("onSensorChanged", "%s%s(%s)", ringBuffer.name, ((StepSample[]) ringBuffer.data)[currentIndex].toString(), currentIndex);
            }
        }
    }

    /**
     * Serves the ScalarSample buffers, such as proximity, light, pressure or battery change,
     * writing the value and its uptime to the same slot.
     */
    public final void recordValue(RingBuffer ringBuffer, float value) {
        int currentIndex = (ringBuffer.index + 1) % ((ScalarSample[]) ringBuffer.data).length;
        synchronized (((ScalarSample[]) ringBuffer.data)[currentIndex]) {
            ((ScalarSample[]) ringBuffer.data)[currentIndex].timestamp = SystemClock.uptimeMillis();
            ((ScalarSample[]) ringBuffer.data)[currentIndex].value = value;
            ringBuffer.index = currentIndex;
            if (LogUtils.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                logger.verbose("onSensorChanged", "%s%s(%s)", ringBuffer.name, ((ScalarSample[]) ringBuffer.data)[currentIndex].toString(), currentIndex);
            }
        }
    }

    public final void recordVector(RingBuffer ringBuffer, float x, float y, float z) {
        int currentIndex = (ringBuffer.index + 1) % ((VectorSample[]) ringBuffer.data).length;
        // All three axes and the timestamp are written under one lock on the slot, so code
        // synchronizing on the same element sees them together.
        synchronized (((VectorSample[]) ringBuffer.data)[currentIndex]) {
            ((VectorSample[]) ringBuffer.data)[currentIndex].timestamp = SystemClock.uptimeMillis();
            ((VectorSample[]) ringBuffer.data)[currentIndex].x = x;
            ((VectorSample[]) ringBuffer.data)[currentIndex].y = y;
            ((VectorSample[]) ringBuffer.data)[currentIndex].z = z;
            // Publishing the index last means it never points at a slot whose fields are only
            // partly written by this call.
            ringBuffer.index = currentIndex;
            if (LogUtils.isLoggable(MilalorSettings.LogLevel.VERBOSE.priority)) {
                logger.verbose("onSensorChanged", "%s%s(%s)", ringBuffer.name, ((VectorSample[]) ringBuffer.data)[currentIndex].toString(), currentIndex);
            }
        }
    }
}
