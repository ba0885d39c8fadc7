// Stand-in for Mintegral's bound-data wrapper: the values that a pipeline step bound, and the step.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

import java.util.HashMap;
import java.util.Map;

public class a {
    public final Map values = new HashMap();
    public int step = -1;
}
