/*
 * Evicts entries from a shared vector image cache when the configuration changes or memory runs
 * low. On a configuration change it diffs the stored configuration against the new one, removes
 * affected or collected entries, then stores the new configuration. Low memory, or any trim level,
 * clears the whole map.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class CacheTrimCallbacks implements ComponentCallbacks2 {
    public final ConfigurationHolder holder;
    public final ImageVectorCache cache;

    public CacheTrimCallbacks(ConfigurationHolder holder, ImageVectorCache cache) {
        this.holder = holder;
        this.cache = cache;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        newConfig.getClass();

        Configuration oldConfig = (Configuration) holder.configuration;

        // updateFrom changes oldConfig in place and returns the changed bits. With no stored
        // configuration, diff is -1, which has every bit set and so overlaps any nonzero
        // configFlags.
        int diff = oldConfig != null ? oldConfig.updateFrom(newConfig) : -1;

        Iterator iterator = cache.map.entrySet().iterator();

        while (iterator.hasNext()) {
            ImageVectorEntry entry = (ImageVectorEntry) ((WeakReference) ((Map.Entry) iterator.next()).getValue()).get();

            // Entries whose weak reference has been cleared are dropped along with those the diff
            // affects.
            if (entry == null || Configuration.needNewResources(diff, entry.configFlags)) {
                iterator.remove();
            }
        }

        // Stores a copy of newConfig so the next change is diffed against it.
        holder.configuration = new Configuration(newConfig);
    }

    @Override
    public void onLowMemory() {
        cache.map.clear();
    }

    @Override
    public void onTrimMemory(int level) {
        // Every trim level, mild or severe, empties the cache completely.
        cache.map.clear();
    }
}
