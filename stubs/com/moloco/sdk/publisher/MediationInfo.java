// Stand-in for the Moloco ad SDK: the mediation platform that starts it.
package com.moloco.sdk.publisher;

public final class MediationInfo {

    public final String name;

    public MediationInfo(String name) {
        this.name = name;
    }
}
