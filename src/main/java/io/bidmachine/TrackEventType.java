package io.bidmachine;

/**
 * Events the SDK reports; the action value is the number an event configuration enables.
 */
public enum TrackEventType {
    InitLoading(1),
    Error(2),
    TrackingError(3),
    WaterfallLoadStart(4),
    WaterfallLoadFinish(5),
    AdUnitLoadStart(6),
    AdUnitLoadFinish(7),
    AdUnitWin(8),
    AdUnitLoss(9),
    AdUnitCheapestDequeued(10),
    AdUnitShown(11),
    AdUnitExpired(12),
    AdUnitPaidEvent(13);

    private final int actionValue;

    TrackEventType(int actionValue) {
        this.actionValue = actionValue;
    }

    public int getActionValue() {
        return actionValue;
    }
}
