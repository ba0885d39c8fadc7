package unnamed;

import java.util.Comparator;

import kotlin.Pair;

/** Comparator selected by kind; kind 18 orders (start, end) pairs by their length, shortest first. */
public final class SwitchComparator implements Comparator<Object> {
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        Pair<Integer, Integer> p = (Pair<Integer, Integer>) a;
        Pair<Integer, Integer> q = (Pair<Integer, Integer>) b;
        return Integer.compare(p.getSecond() - p.getFirst(), q.getSecond() - q.getFirst());
    }
}
