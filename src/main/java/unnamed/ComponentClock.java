package unnamed;

/** The clock of an ad request graph. */
public final class ComponentClock {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
