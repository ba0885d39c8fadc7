package io.bidmachine;

import android.content.Context;

import java.io.File;

import unnamed.InitFlag;

/**
 * The SDK's one-time background set-up: it makes the SDK's files folder.
 */
public final class InitTask implements Runnable {
    public final int kind;
    public final Context context;
    public final InitFlag flag;

    public InitTask(int kind, Context context, InitFlag flag) {
        this.kind = kind;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public void run() {
        new File(context.getFilesDir(), "bm").mkdirs();
    }
}
