/*
 * Carries optional details of one event for EventTracker.eventFinish: a name, a score, an enabled
 * flag, and a protobuf Struct builder for extra fields that is created lazily.
 */
package io.bidmachine.tracking;

import androidx.annotation.Nullable;

import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Value;

import java.util.Map;
import java.util.Set;

public final class EventParams {

    public String eventName;
    public Double score;
    public boolean enabled;

    @Nullable
    public Struct.Builder fieldsBuilder;

    /**
     * The builder is created on first use. Each map value is then converted with c.n0 and added
     * under its key. Entries whose converted value is null are skipped, a repeated key replaces
     * the earlier field, and keys must be Strings or the cast throws.
     */
    public final void addFields(Map extraData) {
        Struct.Builder fieldsBuilder = this.fieldsBuilder;
        if (fieldsBuilder == null) {
            fieldsBuilder = Struct.newBuilder();
            this.fieldsBuilder = fieldsBuilder;
            fieldsBuilder.getClass();
        }
        for (Map.Entry entry : (Set<Map.Entry>) extraData.entrySet()) {
            Value value = io.bidmachine.media3.common.audio.c.n0(entry.getValue());
            if (value != null) {
                fieldsBuilder.putFields((String) entry.getKey(), value);
            }
        }
    }
}
