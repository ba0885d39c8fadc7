package io.bidmachine;

/** A debug event of an ad, by its action. */
public final class n {
    public final Action b;

    public n(Action action) {
        this.b = action;
    }

    /** The action that a debug event reports, by its text. */
    public static final class Action {
        private final String actionValue;

        public Action(String actionValue) {
            this.actionValue = actionValue;
        }

        public String getActionValue() {
            return actionValue;
        }
    }
}
