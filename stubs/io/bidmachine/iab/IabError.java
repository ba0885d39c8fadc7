// Stand-in for the BidMachine IAB error: a message that the ad listeners receive.
package io.bidmachine.iab;

public final class IabError {
    public final String message;

    private IabError(String message) {
        this.message = message;
    }

    public static IabError create(String message) {
        return new IabError(message);
    }

    @Override
    public String toString() {
        return "IabError: " + message;
    }
}
