// Stand-in for an IronSource SDK event payload (minified name).
package com.ironsource;

public final class D3 {
}
