package com.melravo.pras.utils;

import android.content.pm.ActivityInfo;

public final class OrientationMapper {
    private OrientationMapper() {
    }

    /**
     * The page's orientation names, as the widget's lock setting uses them; any other name follows
     * the sensor.
     */
    public static int toActivityOrientation(String orientation) {
        if ("portrait".equals(orientation)) {
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else if ("landscape".equals(orientation)) {
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    }
}
