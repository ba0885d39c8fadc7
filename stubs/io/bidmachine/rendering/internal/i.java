// Stand-in for the BidMachine rendering SDK's companion renderer: a companion ad and the ad form that
// renders it.
package io.bidmachine.rendering.internal;

public final class i {
    public final Object companion;
    public final Object form;

    public i(Object companion, Object form) {
        this.companion = companion;
        this.form = form;
    }
}
