package io.bidmachine;

/**
 * The auction URL that the next request uses: the one of the last successful request.
 */
public final class UrlProvider {
    public static volatile String auctionUrl;

    private UrlProvider() {
    }

    public static void setAuctionUrlFromSuccessRequest(String url) {
        auctionUrl = url;
    }
}
