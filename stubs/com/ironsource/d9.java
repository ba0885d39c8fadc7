// Stand-in for an IronSource SDK internal (minified name): the server configuration of an init.
package com.ironsource;

public final class d9 {
}
