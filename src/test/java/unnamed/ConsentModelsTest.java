package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The consent models' value semantics. */
public class ConsentModelsTest {

    @Test
    public void buttonCustomizationHashesAndPrintsItsValues() {
        UCButtonCustomization custom = new UCButtonCustomization(3, 1, 2);
        assertEquals(1026, custom.hashCode());
        assertEquals(custom, new UCButtonCustomization(3, 1, 2));
        assertEquals("UCButtonCustomization(text=1, background=2, cornerRadius=3)", custom.toString());
    }
}
