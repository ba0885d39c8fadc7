/*
 * Runs one of three static calls on the presenter when executed: action 0 calls c, action 1 calls
 * e, and any other value calls d.
 */
package unnamed;

import com.vungle.ads.internal.presenter.r;

public final class PresenterRunnable implements Runnable {

    public final r presenter;
    public final int action;

    public PresenterRunnable(r presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                r.c(presenter);
                break;
            case 1:
                r.e(presenter);
                break;
            default:
                r.d(presenter);
                break;
        }
    }
}
