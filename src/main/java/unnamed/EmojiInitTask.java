package unnamed;

import android.content.Context;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Loads EmojiCompat's metadata from the system font provider on its own background thread
// (DispatchTask opcode 8); the thread ends when the load ends.
public final class EmojiInitTask implements EmojiCompat.MetadataRepoLoader {
    public final Context context;

    public EmojiInitTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new DispatchTask(8, this, loaderCallback, executor));
    }
}
