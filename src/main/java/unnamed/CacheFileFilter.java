package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;

/** Picks the files of a cache to delete (kind 13: every file) and counts them. */
public final class CacheFileFilter implements Function1<File, Boolean> {
    private final CleanupCounter counter;
    public final int kind;

    public CacheFileFilter(CleanupCounter counter, int kind) {
        this.counter = counter;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(File file) {
        counter.a++;
        return true;
    }
}
