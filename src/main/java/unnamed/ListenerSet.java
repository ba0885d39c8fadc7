package unnamed;

import java.util.Set;

/** A set of listeners that each dispatched call reaches in turn. */
public class ListenerSet {
    public final Set listeners;
    /** Called with the selected item, and with the entered text. */
    public CallbackLambda<SelectionItem> onItem;
    public CallbackLambda<String> onText;

    public ListenerSet(Set listeners) {
        this.listeners = listeners;
    }

    public final void dispatch(AppEventCall call) {
        for (Object listener : listeners) {
            call.deliverTo(listener);
        }
    }
}
