// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback (com.google.android.gms.ads.query).
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public abstract void onSuccess(QueryInfo queryInfo);
}
