// Stand-in for the BidMachine rendering SDK's ad phase: its parts (b): the ads (d), the linear ads (e)
// and the companion ads (f), each companion naming the part that it shows (a).
package io.bidmachine.rendering.internal.controller;

import java.util.List;

public final class AdPhase {
    public static final class Companion {
        public final String a;

        public Companion(String part) {
            this.a = part;
        }
    }

    public static final class Parts {
        public final List<Object> d;
        public final List<Object> e;
        public final List<Companion> f;

        public Parts(List<Object> ads, List<Object> linear, List<Companion> companions) {
            this.d = ads;
            this.e = linear;
            this.f = companions;
        }
    }

    public final Parts b;

    public AdPhase(Parts parts) {
        this.b = parts;
    }
}
