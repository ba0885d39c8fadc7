// Stand-in for the rendering SDK's element action (minified name): kind 0 resolves a click on a
// target object, kind 1 simulates a click on an ad element, kind 2 starts a startable element.
package io.bidmachine.rendering.internal.controller;

public final class q implements Runnable {
    public final int kind;
    public final Object element;
    public final Object params;

    public q(int kind, Object element, Object params) {
        this.kind = kind;
        this.element = element;
        this.params = params;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((io.bidmachine.rendering.internal.s) element).onClickResolved((io.bidmachine.util.f) params);
                break;
            case 1:
                ((io.bidmachine.rendering.internal.adform.a) element).simulateClick((io.bidmachine.iab.utils.j) params);
                break;
            default:
                ((io.bidmachine.rendering.internal.q) element).start((String) params);
                break;
        }
    }
}
