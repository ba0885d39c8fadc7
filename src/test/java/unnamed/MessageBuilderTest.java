/*
 * Checks the builder's copy-on-write cycle. build freezes and returns the builder's own instance,
 * and clones share that frozen instance. copyOnWrite then gives the builder a fresh mutable copy
 * while clones keep the old one.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The copy-on-write message builder, over the device-signals message. */
public class MessageBuilderTest {

    @Test
    public void builtMessagesAreFrozenAndCopiedBeforeTheNextChange() {
        MessageBuilder builder = DeviceSignals.newBuilder();
        GeneratedMessageBase first = builder.instance;
        assertTrue(first.isMutableInstance());

        // build makes no copy; the same object is frozen in place.
        DeviceSignals built = (DeviceSignals) builder.build();
        assertSame(first, built);
        assertFalse(built.isMutableInstance());

        // The clone shares the now-frozen instance instead of copying it.
        MessageBuilder clone = (MessageBuilder) builder.clone();
        assertSame(built, clone.instance);

        // The next change must not touch what build returned, so the builder swaps in a mutable
        // copy while the clone keeps the built message.
        builder.copyOnWrite();
        assertNotSame(built, builder.instance);
        assertTrue(builder.instance.isMutableInstance());
        assertSame(built, clone.instance);
    }

    @Test
    public void aMutableDefaultInstanceIsRefused() {
        // A freshly constructed DeviceSignals is mutable, and the constructor rejects it as a
        // default instance.
        assertThrows(IllegalArgumentException.class, () -> new MessageBuilder(new DeviceSignals()));
    }
}
