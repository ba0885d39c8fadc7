// Stand-in for the ad SDK's GAM network task (minified name): work with its unique id.
package io.bidmachine.ads.networks.gam;

public final class i implements Runnable {
    public final String a_4;
    private final Runnable work;

    public i(String a_4, Runnable work) {
        this.a_4 = a_4;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
