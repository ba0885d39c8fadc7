/*
 * Appends another message's unknown fields to a message's own, copying the target's set first when
 * it cannot be written.
 */
package unnamed;

/** Appends the other message's unknown fields to the message's own. */
public final class UnknownFieldMerger {
    public static void merge(Object message, Object other) {
        GeneratedMessageBase target = (GeneratedMessageBase) message;
        UnknownFieldData from = ((GeneratedMessageBase) other).unknownFields;
        // With nothing to add, the target keeps its set as it is, even the shared immutable one.
        if (from.count == 0) {
            return;
        }
        // An immutable set, such as DEFAULT, is copied into a mutable one first, since storeField
        // would throw on it.
        if (!target.unknownFields.isMutable) {
            UnknownFieldData copy = UnknownFieldData.create();
            UnknownFieldData old = target.unknownFields;
            for (int i = 0; i < old.count; i++) {
                copy.storeField(old.tags[i], old.objects[i]);
            }
            target.unknownFields = copy;
        }
        for (int i = 0; i < from.count; i++) {
            target.unknownFields.storeField(from.tags[i], from.objects[i]);
        }
    }
}
