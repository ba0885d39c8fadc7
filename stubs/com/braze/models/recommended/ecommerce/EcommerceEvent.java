// Stand-in for the Braze SDK: an e-commerce event (its name).
package com.braze.models.recommended.ecommerce;

public class EcommerceEvent {
    public final String name;

    public EcommerceEvent(String name) {
        this.name = name;
    }
}
