// Stand-in for the ad SDK's GAM adapter utilities (io.bidmachine.ads.networks.gam_dynamic.versions):
// a paid event's value as an estimated price, and the price that a loaded ad keeps in its fields.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;

import io.bidmachine.protobuf.Waterfall;

import java.lang.reflect.Field;

public class GamDynamicUtils {
    public static Waterfall.Result.EstimatedPrice convertAdValue(AdValue value) {
        return Waterfall.Result.EstimatedPrice.newBuilder()
            .setValue(DoubleValue.of(value.getValueMicros() / 1_000_000d))
            .setCurrency(StringValue.of(value.getCurrencyCode()))
            .setPrecision(UInt32Value.of(value.getPrecisionType())).build();
    }

    /**
     * Follows the field path from the ad, each field declared by its object's class or a superclass;
     * null when a field is missing or the end is not a number.
     */
    public static Waterfall.Result.EstimatedPrice extractEstimatedPrice(String[] fieldPath, Object ad) {
        Object value = ad;
        try {
            for (String name : fieldPath) {
                Field field = null;
                for (Class<?> type = value.getClass(); field == null && type != null; type = type.getSuperclass()) {
                    try {
                        field = type.getDeclaredField(name);
                    } catch (NoSuchFieldException e) {
                        // Declared further up, if at all.
                    }
                }
                field.setAccessible(true);
                value = field.get(value);
            }
        } catch (ReflectiveOperationException | NullPointerException e) {
            return null;
        }
        return value instanceof Number ? Waterfall.Result.EstimatedPrice.newBuilder()
            .setValue(DoubleValue.of(((Number) value).doubleValue())).build() : null;
    }
}
