/*
 * Names the sources an event can come from. Each constant's label equals its own name, and
 * toString returns that label, so the name is what appears when a constant is turned into text.
 */
package com.melravo.pras.update.events;

public enum EventSource {
    SDK_PAYMENT_API("SDK_PAYMENT_API"),
    PRAS_SDK_WIDGETS_EXCEPTIONS("PRAS_SDK_WIDGETS_EXCEPTIONS"),
    PRAS_SDK_WIDGETS("PRAS_SDK_WIDGETS"),
    APP_UPDATE_API_EXCEPTIONS("APP_UPDATE_API_EXCEPTIONS"),
    APP_UPDATE_API("APP_UPDATE_API"),
    APP_UPDATE_DIALOG("APP_UPDATE_DIALOG"),
    APP_UPDATE_DIALOG_EXCEPTIONS("APP_UPDATE_DIALOG_EXCEPTIONS");

    public final String label;

    EventSource(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
