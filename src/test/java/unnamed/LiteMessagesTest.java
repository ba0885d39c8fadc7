/*
 * Checks that four lite message classes answer the runtime's generic operations in the same way.
 * For each message, dynamicMethod(6) returns an immutable default instance that copies to its own
 * class, a new builder uses that default and holds a mutable instance, and dynamicMethod(1)
 * returns 1. Parsing empty bytes from a default instance gives a message equal to a newly built
 * one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The blank-schema lite messages answer the runtime: builder, fresh instance, default, parser. */
public class LiteMessagesTest {

    @Test
    public void eachMessageAnswersTheRuntimesOperations() {
        GeneratedMessageBase[] messages = {new NamedBlobMessage(), new ProtoDefaultMessage(), new ProtoFlagsMessage(), new ProtoOptionsMessage()};
        for (GeneratedMessageBase message : messages) {
            GeneratedMessageBase defaultInstance = (GeneratedMessageBase) message.dynamicMethod(6, null);
            assertFalse(defaultInstance.isMutableInstance());
            assertSame(message.getClass(), defaultInstance.copyInstance().getClass());
            MessageBuilderBase builder = message.createBuilder();
            // The builder keeps the exact default instance, not a copy.
            assertSame(defaultInstance, builder.defaultInstance);
            assertTrue(builder.instance.isMutableInstance());
            assertEquals((byte) 1, message.dynamicMethod(1, null));
        }
        GeneratedMessageBase parsed = GeneratedMessageBase.parseBytes((GeneratedMessageBase) new NamedBlobMessage().dynamicMethod(6, null),
                new byte[0], 0, new ExtensionRegistry());
        assertEquals(new NamedBlobMessage(), parsed);
        assertTrue(new NamedBlobMessage().getParserForType() instanceof DefaultInstanceParser);
        // A builder made from a default instance holds an instance of that same message class.
        assertTrue(new ProtoMessageBuilder((GeneratedMessageBase) new ProtoFlagsMessage().dynamicMethod(6, null)).instance instanceof ProtoFlagsMessage);
    }
}
