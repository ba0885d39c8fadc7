// Stand-in for a BidMachine rendering ad form (one rendered piece of an ad); named for logs.
package io.bidmachine.rendering.internal.adform;

public class AdForm {
    public final String name;
    /** Where the form is placed in the ad (its placement name), set by the ad that holds it. */
    public String p;

    public AdForm(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
