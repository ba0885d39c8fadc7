// Stand-in for the ad SDK's repackaged surface sync helper (minified name): its sync group; as a load's
// callback it keeps the result.
package io.bidmachine.media3.exoplayer.audio;

public final class f implements io.bidmachine.util.Callback {
    public Object b;
    public Object result;

    @Override
    public void execute(Object result) {
        this.result = result;
    }
}
