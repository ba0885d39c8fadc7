package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The timing message answers the lite runtime: one shared parser, and bytes parse to a message of its type. */
public class TimingMessageTest {

    @Test
    public void parsesThroughItsSharedParser() throws Exception {
        GeneratedMessageBase defaults = (GeneratedMessageBase) new TimingMessage().dynamicMethod(6, null);
        assertSame(defaults.getParserForType(), defaults.getParserForType());
        GeneratedMessageBase parsed = GeneratedMessageBase.parseBytes(defaults, new byte[0], 0, null);
        assertEquals(TimingMessage.class, parsed.getClass());
        assertNotSame(defaults, parsed);
        assertEquals(defaults, parsed);
    }
}
