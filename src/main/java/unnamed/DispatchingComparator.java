package unnamed;

import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;

import java.util.Comparator;

/** Orders by the kind's key; kind 23 orders TCF stacks by id. */
public final class DispatchingComparator implements Comparator<Object> {
    public final int kind;

    public DispatchingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((TCFStack) a).c, ((TCFStack) b).c);
    }
}
