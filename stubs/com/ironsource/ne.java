// Stand-in for an IronSource SDK internal (minified name): an init result.
package com.ironsource;

public final class ne {
}
