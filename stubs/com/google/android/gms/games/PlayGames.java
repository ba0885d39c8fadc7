// Stand-in for Play Games v2's entry point (play-services-games-v2, not served here): the clients
// of the signed-in player. Play services' games service is not rebuilt: the app's one games client
// is connected to a local games service (games.server.GamesServer), on which a local player is
// signed in, and each call runs at once against it.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.games.server.GamesServer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import unnamed.GamesClient;
import unnamed.GamesEventBuffer;

public final class PlayGames {
    private static GamesClient client;
    private static GamesEventBuffer events;

    private PlayGames() {
    }

    public static SnapshotsClient getSnapshotsClient(Activity activity) {
        return new SnapshotsClient(connect(activity));
    }

    public static EventsClient getEventsClient(Activity activity) {
        connect(activity);
        return new EventsClient(events);
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient(connect(activity));
    }

    /** One connection for all of an app's clients, made on first use. */
    private static synchronized GamesClient connect(Activity activity) {
        Context app = activity.getApplicationContext();
        if (client == null || client.getContext() != app) {
            client = new GamesClient(app);
            client.onServiceConnected(new GamesServer(app));
            events = new GamesEventBuffer(client);
        }
        return client;
    }

    /** Runs a call against the games service; its task completes when the service answers. */
    @SuppressWarnings("unchecked")
    static <T> Task<T> call(GamesClient client, RemoteCall call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        try {
            call.accept(client, source);
        } catch (RemoteException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }
}
