// Stand-in for the ad SDK's tagged logger (io.bidmachine.utils).
package io.bidmachine.utils;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag;
    }
}
