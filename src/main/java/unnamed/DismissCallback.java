package unnamed;

import kotlin.jvm.functions.Function1;

/** Hears the consent dialog's dismissal. */
public interface DismissCallback extends Function1 {
}
