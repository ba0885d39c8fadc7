/*
 * Gathers device facts for reporting. The application constructor builds a new detector, identity
 * and hardware record with empty input lists. The copy constructor reuses those three objects and
 * adds a segment's input-device lists. toMap flattens everything into a TreeMap, so keys come out
 * in alphabetical order.
 */
package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The device as a segment reports it: identity, hardware and detector findings, and for a sent
 * segment the input devices that made its events with their counts.
 */
public final class DeviceInfo2 {

    public final Detector detector;
    public final DeviceIdentity identity;
    public final HardwareInfo hardware;
    public final List<InputDeviceInfo> inputDevices;
    public final List<Integer[]> motionDevices;
    public final List<Integer[]> keyDevices;

    public DeviceInfo2(Application application) {
        detector = new Detector();
        identity = new DeviceIdentity(application);
        hardware = new HardwareInfo();
        // Collections.emptyList is immutable, so an instance built from the application never
        // carries input devices.
        inputDevices = Collections.emptyList();
        motionDevices = Collections.emptyList();
        keyDevices = Collections.emptyList();
    }

    public DeviceInfo2(DeviceInfo2 base, List<InputDeviceInfo> inputDevices, List<Integer[]> motionDevices, List<Integer[]> keyDevices) {
        // Shares the base's detector, identity and hardware by reference, so later updates to
        // their volatile flags show in both instances.
        detector = base.detector;
        identity = base.identity;
        hardware = base.hardware;
        this.inputDevices = inputDevices;
        this.motionDevices = motionDevices;
        this.keyDevices = keyDevices;
    }

    public Map<String, Object> toMap() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("device_id", identity.deviceId);
        // The volatile flags are read when toMap is called, so a map built before detection or the
        // root check has set them reports false.
        map.put("rooted", identity.rooted);
        map.put("emulator", detector.emulator);
        map.put("model", hardware.model);
        map.put("manufacturer", hardware.manufacturer);
        map.put("os_version", hardware.osVersion);
        List<Map<String, Object>> devices = new ArrayList<>();
        for (InputDeviceInfo device : inputDevices) {
            devices.add(device.toMap());
        }
        map.put("input_devices", devices);
        // The lists of Integer arrays go into the map as they are; whoever built them decides what
        // each array holds.
        map.put("motion_devices", motionDevices);
        map.put("key_devices", keyDevices);
        return map;
    }
}
