package unnamed;

/**
 * A runnable chosen by tag; tag 26 is the no-op that a surface sync group runs once the surface joined.
 */
public final class TaggedRunnable implements Runnable {
    public final int tag;

    public TaggedRunnable(int tag) {
        this.tag = tag;
    }

    @Override
    public void run() {
    }
}
