// Stand-in for the nodes of a loaded ad's response in Mobile Ads' internals (play-services-ads is not
// served here): only the fields along which the ad SDK's GAM adapter reads the ad's estimated price
// (a rewarded ad's zzb.zza.b.k.ae, an interstitial's zzc.zza.a.a.k.ae).
package com.google.android.gms.internal.ads;

public final class ResponseNode {
    Object zza;
    Object a;
    Object b;
    Object k;
    Double ae;

    private ResponseNode() {
    }

    /** The node at the head of the path that ends in ae, the price (null when the ad has none). */
    public static ResponseNode path(Double price, String... fields) {
        ResponseNode node = new ResponseNode();
        node.ae = price;
        for (int i = fields.length - 1; i >= 0; i--) {
            ResponseNode parent = new ResponseNode();
            switch (fields[i]) {
                case "zza":
                    parent.zza = node;
                    break;
                case "a":
                    parent.a = node;
                    break;
                case "b":
                    parent.b = node;
                    break;
                default:
                    parent.k = node;
                    break;
            }
            node = parent;
        }
        return node;
    }
}
