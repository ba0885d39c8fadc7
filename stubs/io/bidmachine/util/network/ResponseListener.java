// Stand-in for the BidMachine network response listener; null means the request failed.
package io.bidmachine.util.network;

public interface ResponseListener {
    void onResponse(HttpResponse response);
}
