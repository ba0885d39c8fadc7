package io.bidmachine.iab.mraid;

import io.bidmachine.util.log.LoggerBase;

/** The MRAID part's logger. */
public final class MraidLogger extends LoggerBase {
}
