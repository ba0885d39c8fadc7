// Stand-in for the Braze SDK: where an action came from.
package com.braze.enums;

public enum Channel {
    PUSH,
    INAPP_MESSAGE,
    CONTENT_CARD
}
