// Stand-in for the Moloco SDK's bid token expiry: the "exp" claim of the token.
package com.moloco.sdk.internal.bidtoken;

public final class a {
    public final long a;

    public a(long expiry) {
        this.a = expiry;
    }
}
