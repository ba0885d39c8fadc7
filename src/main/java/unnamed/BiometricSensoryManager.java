/*
 * initialize stores the sensor manager and the SDK manager and records which sensor types the
 * device offers; enableSensors needs it first, since it returns early while sensorManager is null.
 * Each enableSensors call tears down the previous registration and worker thread, starts a fresh
 * HandlerThread, and registers the listener for the requested types on that thread's handler.
 * onSensorChanged routes each event by sensor type to a three-axis vector buffer or a single-value
 * buffer, or records a timestamp for step detection. The battery level is read once per
 * enableSensors call rather than from a sensor.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.milalor.mobile.sdk.MilalorSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches the device's sensors on and off for the SDK, and writes each reading into the matching
 * buffer of the manager's LifeCycleDataManager. Readings arrive on the worker thread.
 */
public final class BiometricSensoryManager implements SensorEventListener {

    public final Logger2 log = new Logger2("BiometricSensoryManager");
    public SensorManager sensorManager;
    /** The device's sensors of the types the SDK reads. */
    public List<Sensor> sensors = new ArrayList<>();
    /** The sensors registered now. */
    public List<Sensor> activeSensors;
    public HandlerThread worker;
    private MilalorManager manager;

    public void initialize(Application application, SensorManager sensorManager, MilalorManager manager) {
        this.sensorManager = sensorManager;
        this.manager = manager;
        this.activeSensors = new ArrayList<>();
        for (MilalorSettings.SensoryType type : MilalorSettings.SensoryType.values()) {
            // BATTERY is read from the battery broadcast, not a sensor, so it gets no Sensor
            // entry.
            Sensor sensor = type == MilalorSettings.SensoryType.BATTERY ? null : sensorManager.getDefaultSensor(type.type);
            if (sensor != null) {
                sensors.add(sensor);
            }
        }
    }

    /**
     * Registers the listener, anew, for each requested type the device has, and reads the battery.
     */
    public synchronized void enableSensors(Context context, MilalorSettings.SensoryType[] types) {
        if (sensorManager == null) {
            return;
        }
        // Unregistering first makes a repeated call replace the previous set rather than add to
        // it, and the old worker is stopped only after its registrations are gone.
        sensorManager.unregisterListener(this);
        WorkerUtils.stop(worker);
        activeSensors.clear();
        worker = new HandlerThread("MilalorSensors");
        worker.start();
        Handler handler = new Handler(worker.getLooper());
        for (MilalorSettings.SensoryType type : types) {
            if (type == MilalorSettings.SensoryType.BATTERY) {
                recordBattery(context);
                continue;
            }
            Sensor sensor = sensorManager.getDefaultSensor(type.type);
            if (sensor == null) {
                continue;
            }
            // The settings' rate is passed to registerListener as the sampling rate, and zero or a
            // negative value falls back to SENSOR_DELAY_NORMAL.
            int rate = manager.settings.getSampleRate(type);
            sensorManager.registerListener(this, sensor, rate > 0 ? rate : SensorManager.SENSOR_DELAY_NORMAL, handler);
            activeSensors.add(sensor);
        }
    }

    private void recordBattery(Context context) {
        // A null receiver returns the sticky ACTION_BATTERY_CHANGED intent without registering
        // anything, or null if none has been sent.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        LifeCycleDataManager buffers = manager.lifeCycleDataManager;
        if (battery == null || buffers == null) {
            return;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The level is stored as a percentage, for example level 45 of scale 50 gives 90.0; a
        // missing level (-1) or a zero scale records nothing.
        if (level >= 0 && scale > 0) {
            buffers.recordValue(buffers.batteryChangeBuffer, 100f * level / scale);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings are dropped while the manager has no buffers.
        LifeCycleDataManager buffers = manager.lifeCycleDataManager;
        if (buffers == null) {
            return;
        }
        float[] v = event.values;
        RingBuffer vectors = null;
        RingBuffer values = null;
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                vectors = buffers.accelerometerBuffer;
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                vectors = buffers.magneticFieldBuffer;
                break;
            case Sensor.TYPE_GYROSCOPE:
                vectors = buffers.gyroscopeBuffer;
                break;
            case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
                vectors = buffers.geomagneticRotationVectorBuffer;
                break;
            case Sensor.TYPE_PROXIMITY:
                values = buffers.proximityBuffer;
                break;
            case Sensor.TYPE_LIGHT:
                values = buffers.lightBuffer;
                break;
            case Sensor.TYPE_PRESSURE:
                values = buffers.pressureBuffer;
                break;
            case Sensor.TYPE_AMBIENT_TEMPERATURE:
                values = buffers.ambientTemperatureBuffer;
                break;
            // For step events only a timestamp is recorded, through recordTimestamp, and only when
            // that buffer exists.
            case Sensor.TYPE_STEP_DETECTOR:
                if (buffers.stepDetectorBuffer != null) {
                    buffers.recordTimestamp(buffers.stepDetectorBuffer);
                }
                return;
            default:
                return;
        }
        // The length checks skip short events: a vector sensor with fewer than three values
        // records nothing, since the else branch applies only to single-value buffers.
        if (vectors != null && v.length >= 3) {
            buffers.recordVector(vectors, v[0], v[1], v[2]);
        } else if (values != null && v.length >= 1) {
            buffers.recordValue(values, v[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
