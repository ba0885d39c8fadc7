// Stand-in for Coil's memory cache type (the image-loading library; no registry here serves it).
package coil.memory;

/** Coil's memory cache; only its key type is used. */
public interface MemoryCache {
    /** A cache key: the request's key string. */
    final class Key {
        public final String key;

        public Key(String key) {
            this.key = key;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && ((Key) other).key.equals(key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }
}
