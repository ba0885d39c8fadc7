// Stand-in for an IronSource SDK internal (minified name): an init error.
package com.ironsource;

public final class e5 {
}
