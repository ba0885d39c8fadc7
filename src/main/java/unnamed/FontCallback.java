/*
 * Whichever way loading ends, the wrapped callback hears it first, and only then is the executor
 * shut down.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

// Hands the font provider's load result on to EmojiCompat, then stops the loading thread.
public final class FontCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    private final EmojiCompat.MetadataRepoLoaderCallback target;
    private final ThreadPoolExecutor executor;

    public FontCallback(EmojiCompat.MetadataRepoLoaderCallback target, ThreadPoolExecutor executor) {
        this.target = target;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        // Shutdown sits in finally so it runs even when the wrapped callback throws; that
        // exception still reaches the caller. Already queued tasks may still finish, but no new
        // task is accepted.
        try {
            target.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            target.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
