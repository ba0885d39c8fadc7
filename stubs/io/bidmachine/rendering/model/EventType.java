// Stand-in for the ad SDK's rendering event types (io.bidmachine.rendering.model).
package io.bidmachine.rendering.model;

public enum EventType {
    OnShown, OnClick, OnComplete, OnClose, OnValueChanged
}
