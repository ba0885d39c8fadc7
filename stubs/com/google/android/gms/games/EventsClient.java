// Stand-in for Play Games' EventsClient (play-services-games-v2): event increments, buffered by the
// games client before they are sent.
package com.google.android.gms.games;

import unnamed.GamesEventBuffer;

public final class EventsClient {
    private final GamesEventBuffer buffer;

    EventsClient(GamesEventBuffer buffer) {
        this.buffer = buffer;
    }

    public void increment(String eventId, int incrementAmount) {
        buffer.increment(eventId, incrementAmount);
    }
}
