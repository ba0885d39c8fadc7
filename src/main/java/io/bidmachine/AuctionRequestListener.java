package io.bidmachine;

/**
 * The auction listener of one ad request: the request, the auction URL it used and the source it
 * reports failures from.
 */
public final class AuctionRequestListener implements AuctionListener {
    public final AdRequest adRequest;
    public final String auctionUrl;
    public final Object source;

    public AuctionRequestListener(AdRequest adRequest, String auctionUrl, Object source) {
        this.adRequest = adRequest;
        this.auctionUrl = auctionUrl;
        this.source = source;
    }
}
