// Stand-in for the ad SDK's repackaged player holder (minified name): the player it holds.
package io.bidmachine.media3.exoplayer;

public final class s {
    public final y a;

    public s(y a) {
        this.a = a;
    }
}
