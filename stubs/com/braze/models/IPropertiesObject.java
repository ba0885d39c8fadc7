// Stand-in for the Braze SDK: an object with custom properties.
package com.braze.models;

public class IPropertiesObject {
    public static String b(String key, IPropertiesObject properties) {
        return "Invalid property " + key;
    }
}
