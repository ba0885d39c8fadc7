package io.bidmachine.rendering.internal.repository;

import io.bidmachine.util.cache.MediaFileCacheManager;

import kotlin.Lazy;

/**
 * Where an ad's media is cached; the cache manager is made when first needed and may be missing.
 */
public final class MediaFileRepository {
    public final Lazy<MediaFileCacheManager> cacheManager;

    public MediaFileRepository(Lazy<MediaFileCacheManager> cacheManager) {
        this.cacheManager = cacheManager;
    }
}
