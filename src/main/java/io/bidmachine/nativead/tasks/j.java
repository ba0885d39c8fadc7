package io.bidmachine.nativead.tasks;

/** A native ad task that its runner (c) runs. */
public final class j {

    /** Runs a task (b). */
    public interface Runner {
        void b(j task);
    }

    public final Runner c;

    public j(Runner runner) {
        this.c = runner;
    }
}
