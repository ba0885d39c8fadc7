package app.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ValidationUtils2Test {

    @Test
    public void typesAreTrimmedAndBadOnesReportedByIndex() {
        assertEquals(Arrays.asList("purchase", "level up"), ValidationUtils2.validateTypes(Arrays.asList(" purchase ", "level up")));
        assertNull(ValidationUtils2.validateTypes(Collections.emptyList()));
        assertEquals("type[1] must be non-blank.", assertThrows(IllegalArgumentException.class,
                () -> ValidationUtils2.validateTypes(Arrays.asList("ok", "  "))).getMessage());
        assertEquals("type[0] must not start with '$'.", assertThrows(IllegalArgumentException.class,
                () -> ValidationUtils2.validateTypes(Arrays.asList(" $price"))).getMessage());
        char[] tooLong = new char[256];
        Arrays.fill(tooLong, 'x');
        assertEquals("type[0] must be at most 255 characters.", assertThrows(IllegalArgumentException.class,
                () -> ValidationUtils2.validateTypes(Arrays.asList(new String(tooLong)))).getMessage());
    }

    @Test
    public void negativeOrInfiniteValuesAreRejected() {
        ValidationUtils2.validateNonNegative(null, "amount");
        ValidationUtils2.validateNonNegative(0.0, "amount");
        assertEquals("amount must be non-negative and finite.", assertThrows(IllegalArgumentException.class,
                () -> ValidationUtils2.validateNonNegative(-1.0, "amount")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> ValidationUtils2.validateNonNegative(Double.POSITIVE_INFINITY, "amount"));
    }

    @Test
    public void verticalAccuracyOnlyWhenTheFixHasIt() {
        Location location = new Location("gps");
        assertNull(LocationUtils.getVerticalAccuracy(null, location));
        location.setVerticalAccuracyMeters(2.5f);
        assertEquals(2.5, LocationUtils.getVerticalAccuracy(null, location), 0.0);
    }

    @Test
    public void messagesAndValuesNameTheirKotlinTypes() {
        assertEquals("Unsupported type for map deserialization: Int", UnsupportedIntegerTypeMessage.INSTANCE.invoke());
        assertEquals("Unsupported type for map deserialization: Long", UnsupportedLongTypeMessageC.INSTANCE.invoke());
        assertEquals("Unsupported type for map deserialization: Boolean", UnsupportedBooleanTypeMessage.INSTANCE.invoke());
        assertEquals("PushMaxRequestSuccessEvent(lastUpdateTime=17)", new PushMaxRequestSuccessEvent(17L).toString());
        assertEquals("RateLimitEndpointConfig(capacity=2, refillRate=3)", new RateLimitEndpointConfig(2, 3).toString());
    }
}
