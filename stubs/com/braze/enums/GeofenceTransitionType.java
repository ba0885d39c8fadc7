// Stand-in for the Braze SDK: the two geofence transitions.
package com.braze.enums;

public enum GeofenceTransitionType {
    ENTER,
    EXIT
}
