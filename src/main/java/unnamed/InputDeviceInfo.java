/*
 * Copies an InputDevice's id, name, vendor id, product id and source bits into final fields once,
 * at construction. Later changes to the device are not reflected. toMap gives these values keyed
 * by snake_case names.
 */
package unnamed;

import android.view.InputDevice;

import java.util.Map;
import java.util.TreeMap;

/** An input device as a segment reports it. */
public final class InputDeviceInfo {

    public final int id;
    public final String name;
    public final int vendorId;
    public final int productId;
    public final int sources;

    public InputDeviceInfo(InputDevice device) {
        id = device.getId();
        name = device.getName();
        vendorId = device.getVendorId();
        productId = device.getProductId();
        sources = device.getSources();
    }

    /**
     * A TreeMap sorts its keys, so the map iterates as id, name, product_id, sources, vendor_id,
     * whatever order they are put in.
     */
    public Map<String, Object> toMap() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("vendor_id", vendorId);
        map.put("product_id", productId);
        map.put("sources", sources);
        return map;
    }
}
