// Stand-in for the BidMachine analytics reader configuration: where a reader reads from.
package io.bidmachine.analytics.internal.config;

public final class ReaderConfig {

    public abstract static class Source {

        public static final class PathSource extends Source {
            private final String path;

            public PathSource(String path) {
                this.path = path;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
