/*
 * logError logs at level 6 under the given tag and reads the message lazily; a null message logs
 * as "null".
 */
package io.bidmachine.iab.mraid;

import io.bidmachine.util.log.LoggerBase;

/** The MRAID part's shared logger. */
public final class MraidLog {
    public static final MraidLogger logger = new MraidLogger();

    public static void logError(String tag, Throwable error) {
        LoggerBase.log(logger, 6, tag, () -> String.valueOf(error.getMessage()), error, 8);
    }
}
