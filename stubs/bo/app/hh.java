// Stand-in for a Braze SDK internal: the log line it builds from its values.
package bo.app;

import java.util.LinkedHashMap;

import unnamed.SharedRef;

public class hh {
    public static String a(rh request, LinkedHashMap<Object, Object> headers) {
        return "Request headers " + headers;
    }

    public static String a(ja response, SharedRef body) {
        return "Response body " + body.element;
    }
}
