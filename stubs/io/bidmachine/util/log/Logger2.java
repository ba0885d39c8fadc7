// Stand-in for the BidMachine SDK's logger interface: messages are built lazily.
package io.bidmachine.util.log;

import kotlin.jvm.functions.Function0;

public interface Logger2 {
    void debug(Object tag, Function0 msg);

    void info(Object tag, Function0 msg);

    void error(Object tag, Function0 msg);
}
