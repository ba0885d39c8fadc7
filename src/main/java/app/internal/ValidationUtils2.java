package app.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import unnamed.CollectionErrors;
import unnamed.CollectionSizes;
import unnamed.Concat;
import unnamed.Failures;
import unnamed.ProtoOps;

public abstract class ValidationUtils2 {
    /**
     * Trims each type. Entries that are blank, longer than 255 characters or start with '$' are
     * rejected. The first bad entry is reported by index, e.g. "type[2] must be non-blank.", and
     * no list is returned.
     */
    public static ArrayList validateTypes(List types) {
        if(types != null) {
            ArrayList trimmedTypes = new ArrayList<>(CollectionSizes.sizeOrDefault(types, 10));
            Iterator iterator = types.iterator();
            int index = 0;
            while(iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // Guards against the index counter wrapping past Integer.MAX_VALUE.
                if(index < 0) {
                    CollectionErrors.indexOverflow();
                    throw null;
                }
                String s = StringsKt.trim((CharSequence)((String)item)).toString();
                if(!StringsKt.isBlank(s)) {
                    if(s.length() <= 255) {
                        if(!StringsKt.startsWith(s, "$", false)) {
                            trimmedTypes.add(s);
                            index = nextIndex;
                            continue;
                        }
                        Failures.illegalArgument(Concat.ofInt(index, "type[", "] must not start with '$'."));
                    }
                    else {
                        Failures.illegalArgument(Concat.ofInt(index, "type[", "] must be at most 255 characters."));
                    }
                }
                else {
                    Failures.illegalArgument(Concat.ofInt(index, "type[", "] must be non-blank."));
                }
                return null;
            }
            // A null or all-empty input gives null rather than an empty list.
            return trimmedTypes.isEmpty() ? null : trimmedTypes;
        }
        return null;
    }

    /**
     * Null is accepted. NaN, infinite and negative values are reported under the given name. -0.0
     * passes, because it is not less than 0.0.
     */
    public static void validateNonNegative(Double value, String name) {
        name.getClass();
        if(value != null) {
            double doubleValue = (double)value;
            if(doubleValue < 0.0 || Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
                Failures.illegalArgument(ProtoOps.concat(name, " must be non-negative and finite."));
            }
        }
    }
}
