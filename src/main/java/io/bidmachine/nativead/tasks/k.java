package io.bidmachine.nativead.tasks;

/** Hears that a native ad's image task is over without an image (r). */
public interface k {
    void r(Object task);
}
