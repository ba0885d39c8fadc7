// Stand-in for an IronSource SDK internal (minified name): a listener for a finished init.
package com.ironsource;

public interface re {
    void a(ne result, d9 configuration);
}
