// Stand-in for Mintegral's config pipeline: a step hands the fetched values on to the bound-data wrapper.
package com.mbridge.msdk.config.component.pipeline;

import java.util.Map;

public class a {
    public static void a(a pipeline, Map values, com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper, int step) {
        wrapper.values.putAll(values);
        wrapper.step = step;
    }
}
