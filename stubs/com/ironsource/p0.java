// Stand-in for an IronSource SDK event sink (minified name): keeps the events it gets.
package com.ironsource;

import java.util.ArrayList;
import java.util.List;

public final class p0 {
    public final List<Object[]> events = new ArrayList<>();
}
