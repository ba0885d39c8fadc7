// Stand-in for the BidMachine analytics reader configuration: which reader reads ("file", "dir_file",
// "log" or "dump") and where it reads from.
package io.bidmachine.analytics.internal.config;

public final class ReaderConfig {
    public final String type;
    public final Source source;

    public ReaderConfig(String type, Source source) {
        this.type = type;
        this.source = source;
    }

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
