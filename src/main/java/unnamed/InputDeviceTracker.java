/*
 * Maps each attached input device's id to an InputDeviceInfo snapshot. The map is filled from the
 * manager's current ids at construction, then updated by the listener callbacks. Added and changed
 * events both store a fresh snapshot, and removal drops the entry.
 */
package unnamed;

import android.hardware.input.InputManager;
import android.view.InputDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the input devices that are attached, as the input manager reports them. */
public final class InputDeviceTracker implements InputManager.InputDeviceListener {

    public final Map<Integer, InputDeviceInfo> devices = new ConcurrentHashMap<>();
    private final InputManager inputManager;

    public InputDeviceTracker(InputManager inputManager) {
        this.inputManager = inputManager;
        for (int id : inputManager.getInputDeviceIds()) {
            onInputDeviceAdded(id);
        }
    }

    /**
     * A null id returns null without calling get, because ConcurrentHashMap.get throws
     * NullPointerException for a null key. Unknown ids also give null.
     */
    public InputDeviceInfo find(Integer id) {
        return id == null ? null : devices.get(id);
    }

    @Override
    public void onInputDeviceAdded(int deviceId) {
        // getInputDevice can return null for a device that is already gone. Then nothing is
        // stored, and any existing entry for that id stays.
        InputDevice device = inputManager.getInputDevice(deviceId);
        if (device != null) {
            devices.put(deviceId, new InputDeviceInfo(device));
        }
    }

    @Override
    public void onInputDeviceRemoved(int deviceId) {
        devices.remove(deviceId);
    }

    @Override
    public void onInputDeviceChanged(int deviceId) {
        // Entries are immutable, so a change replaces the stored snapshot with a new one.
        onInputDeviceAdded(deviceId);
    }
}
