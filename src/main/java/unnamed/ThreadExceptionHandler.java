package unnamed;

/** Logs what the SDK's handler thread throws. */
public final class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        MilalorManager.LOG.logException(thread.getName(), throwable);
    }
}
