/*
 * Checks the protocol-buffer runtime on two message types. ListMessage is built by hand and parsed
 * from a message-set item, and ProtoMessage is copied and built through its schema. Parsing gives
 * frozen instances, while builders and copies hold mutable ones. The schema from SchemaRegistry
 * sizes and writes a message, and equality and hashing compare parsed content.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The lite protocol-buffer plumbing: builders, message-set parsing, size, writing and equality. */
public class ProtoMessagesTest {
    // One message-set item: type id 5 carrying the bytes "hi".
    private static final byte[] ITEM = {11, 16, 5, 26, 2, 'h', 'i', 12};

    @Test
    public void listMessageBuilderWorksOnAFreshInstance() {
        ListMessageBuilder builder = ListMessage.newBuilder();
        // The builder's instance is itself mutable, so items and version are set on it directly.
        ListMessage message = (ListMessage) builder.instance;
        assertTrue(message.isMutableInstance());
        ListItem first = new ListItem();
        message.addItems(first);
        message.addItems(new ListItem());
        message.setVersion(3);
        assertEquals(2, message.getItemsCount());
        assertSame(first, message.getItems(0));
        assertEquals(3, message.getVersion());
        // Each new builder starts from an empty instance that the first builder's changes do not
        // touch.
        assertEquals(0, ((ListMessage) ListMessage.newBuilder().instance).getItemsCount());
    }

    @Test
    public void parsedMessageSetItemsAreSizedWrittenAndCompared() {
        // A parsed message is frozen, and so is its unknown-field set.
        ListMessage message = ListMessage.parseFrom(ITEM, new ExtensionRegistry());
        assertFalse(message.isMutableInstance());
        assertFalse(message.unknownFields.isMutable);
        SchemaHandler schema = SchemaRegistry.INSTANCE.schemaFor(ListMessage.class);
        // The schema's size equals the 8 input bytes, so the item is sized exactly as it was read.
        assertEquals(ITEM.length, schema.serializedSize(message));
        List<Object> written = new ArrayList<>();
        // The writer receives the type id and then the payload, a ByteData holding hi.
        schema.writeTo(message, (number, value) -> {
            written.add(number);
            written.add(new String(((ByteData) value).bytes));
        });
        assertEquals(List.of(5, "hi"), written);
        // Parsing from a stream gives a message equal to the one parsed from the array, with the
        // same hash.
        ListMessage again = ListMessage.parseFromStream(new ByteArrayInputStream(ITEM), new ExtensionRegistry());
        assertEquals(message, again);
        assertEquals(message.hashCode(), again.hashCode());
        // An empty input parses to a message that differs from the one holding the item.
        assertFalse(message.equals(ListMessage.parseFrom(new byte[0], new ExtensionRegistry())));
    }

    @Test
    public void brokenBytesAreRefused() {
        // Input that does not parse as this message raises InvalidProtocolException instead of
        // giving a partial message.
        assertThrows(InvalidProtocolException.class, () -> ListMessage.parseFrom(new byte[]{8, 1}, new ExtensionRegistry()));
        assertThrows(InvalidProtocolException.class,
                () -> ListMessage.parseFrom(new byte[]{11, 16, 5, 26, 9, 'h'}, new ExtensionRegistry()));
    }

    @Test
    public void protoMessageCopiesAndBuildsThroughItsSchema() {
        ProtoMessage parsed = ProtoMessage.parseFrom(new ByteData(ITEM), new ExtensionRegistry());
        MessageSchema schema = (MessageSchema) SchemaRegistry.INSTANCE.schemaFor(ProtoMessage.class);
        // copyInstance gives a mutable copy that still equals the frozen original.
        GeneratedMessageBase copy = parsed.copyInstance();
        assertTrue(copy.isMutableInstance());
        assertEquals(parsed, copy);
        // The schema's newInstance gives a fresh ProtoMessage equal to the default instance.
        GeneratedMessageBase fresh = schema.newInstance();
        assertTrue(fresh instanceof ProtoMessage);
        assertEquals(ProtoMessage.getDefaultInstance(), fresh);
        MessageBuilder builder = ProtoMessage.newBuilder();
        ((ProtoMessage) builder.instance).setType(new ByteData(new byte[]{1}));
        assertArrayEquals(new byte[]{1}, ((ProtoMessage) builder.instance).getType().bytes);
        assertEquals(ProtoMessage.getDefaultInstance().getType(), ByteData.EMPTY);
    }
}
