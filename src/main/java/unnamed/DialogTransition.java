package unnamed;

import kotlin.jvm.functions.Function0;

/** The consent dialog's enter and exit transition; done runs when a phase ends. */
public final class DialogTransition {
    public boolean enabled;

    public DialogTransition(boolean enabled) {
        this.enabled = enabled;
    }

    public void run(TransitionPhase phase, Function0 done) {
        done.invoke();
    }
}
