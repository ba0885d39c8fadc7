// Stand-in for the Moloco VAST parser's pull-parser helpers (minified name); a tag's
// text is read by the SDK's own task.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.io.IOException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.MultiTaskCoroutine;
import unnamed.TextRef;

public final class l1 {
    private l1() {
    }

    /** The trimmed text of the current tag, or null when it has none (the SDK's task 7). */
    public static String readText(XmlPullParser parser) throws InterruptedException {
        TextRef text = new TextRef();
        MultiTaskCoroutine task = new MultiTaskCoroutine(parser, null, text);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
        return text.value;
    }

    /** True when the parser has not reached the first tag yet. */
    public static boolean i(XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_DOCUMENT;
    }

    /** Skips the current tag with everything in it, stopping on its end tag. */
    public static void l(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            return;
        }
        int depth = 1;
        while (depth != 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                return;
            }
        }
    }
}
