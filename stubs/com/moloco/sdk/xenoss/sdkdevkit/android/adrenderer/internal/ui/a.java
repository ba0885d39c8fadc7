// Stand-in for the Moloco ad renderer: hands a value to a callback (a Function1, typed loosely so
// that callers holding kotlin.jvm.functions.Function1 fit).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import kotlin.jvm.functions.Function1;

public class a {
    @SuppressWarnings("unchecked")
    public static Object a(Object callback, String value) {
        return ((Function1<Object, Object>) callback).invoke(value);
    }
}
