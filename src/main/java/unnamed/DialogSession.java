package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/** The consent dialog session: its controller, state and listener. */
public final class DialogSession {
    public static DialogController controller;
    public static MutableStateFlow state = StateHolders.of(SessionStates.IDLE);
    public static Object listener;
}
