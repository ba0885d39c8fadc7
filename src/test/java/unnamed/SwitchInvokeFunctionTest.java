/*
 * Checks two pieces of serialization support. The first is an enum serializer that builds an enum
 * descriptor from the constants unless it is handed one. The second is the opcode-23 function,
 * which reads JSON alternative-name annotations from a class descriptor into a name-to-index map.
 * pet builds a two-element class descriptor whose element annotations each test chooses, and names
 * runs the function on it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import org.junit.Test;

/** Opcode 20 makes an enum's descriptor; opcode 23 maps each JSON alternative name to its element. */
public class SwitchInvokeFunctionTest {
    enum Size { SMALL, MEDIUM, LARGE }

    /**
     * Implements the alternative-names annotation by hand so each test can attach any set of names
     * to an element.
     */
    private static final class Names implements Annotation, JsonAlternativeNames {
        private final String[] names;

        Names(String... names) {
            this.names = names;
        }

        @Override
        public String[] names() {
            return names;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return Annotation.class;
        }
    }

    private static SerialDescriptor pet(List<Annotation> nameAnnotations, List<Annotation> ageAnnotations) {
        SerialDescriptor text = SerialDescriptorsKt.PrimitiveSerialDescriptor("text", PrimitiveKind.STRING.INSTANCE);
        return SerialDescriptorsKt.buildClassSerialDescriptor("Pet", new SerialDescriptor[0], builder -> {
            builder.element("name", text, nameAnnotations, false);
            builder.element("age", text, ageAnnotations, false);
            return Unit.INSTANCE;
        });
    }

    private static Object names(SerialDescriptor descriptor) {
        return new SwitchInvokeFunction(23, descriptor, new JsonCodec(new JsonCodecSettings(null))).invoke();
    }

    @Test
    public void enumDescriptorHasAnElementForEachConstantUnlessOneIsGiven() {
        // Passing null builds a new descriptor with one element per constant, in declaration
        // order.
        SerialDescriptor made = new EnumTypeSerializer("Size", Size.values(), null).getDescriptor();
        assertSame(SerialKind.ENUM.INSTANCE, made.getKind());
        assertEquals(3, made.getElementsCount());
        assertEquals("MEDIUM", made.getElementName(1));
        // A descriptor that is passed in is returned unchanged.
        assertSame(made, new EnumTypeSerializer("Size", Size.values(), made).getDescriptor());
    }

    @Test
    public void alternativeNamesMapToTheirElementAndMayNotRepeat() {
        Map<?, ?> map = (Map<?, ?>) names(pet(Collections.singletonList(new Names("n", "title")),
                Collections.singletonList(new Names("years"))));
        assertEquals(0, map.get("title"));
        assertEquals(1, map.get("years"));
        // The map holds "n", "title" and "years", so its size is 3, and "n" also maps to element
        // 0.
        assertEquals(3, map.size());
        // Two annotations on one element give no names.
        assertTrue(((Map<?, ?>) names(pet(Arrays.asList(new Names("n"), new Names("m")), Collections.emptyList()))).isEmpty());
        JsonFormatException clash = assertThrows(JsonFormatException.class, () -> names(pet(
                Collections.singletonList(new Names("x")), Collections.singletonList(new Names("x")))));
        // The same name on two elements fails, and the message names both properties.
        assertTrue(clash.getMessage(), clash.getMessage().contains("property age is already one of the names for property name"));
    }
}
