// Stand-in for the listener of a BidMachine rendering controller's ad phase.
package io.bidmachine.rendering.internal.controller;

public interface PhaseListener {
    void b(z controller);
}
