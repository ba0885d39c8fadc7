// Stand-in for the BidMachine rendering SDK's ad phase: its parts (b): the ads (d), the linear ads (e)
// and the companion ads (f), each companion naming the part that it shows (a); the actions that its
// events run (a), the media that it shows and the checks that run on its shown creative.
package io.bidmachine.rendering.internal.controller;

import android.net.Uri;

import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.DetectionAlgorithm;
import io.bidmachine.rendering.model.EventAction;
import io.bidmachine.rendering.model.EventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
    public final Map<EventType, List<EventAction>> a;
    public final List<Uri> media = new ArrayList<>();
    public final List<DetectionAlgorithm> detectors = new ArrayList<>();

    public AdPhase(Parts parts) {
        this(parts, null);
    }

    public AdPhase(Parts parts, Map<EventType, List<EventAction>> actions) {
        this.b = parts;
        this.a = actions;
    }
}
