package unnamed;

import kotlin.jvm.functions.Function0;

/** Lazy text of a warning: 21 a bridge message without a command, 25 an mraid one. */
public final class WarningMessage implements Function0 {
    public final int kind;

    public WarningMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 21 ? "JS bridge message has no command" : "mraid message has no command";
    }
}
