// Stand-in for Play Games' PlayersClient (play-services-games-v2): the signed-in player and the
// profile-comparison screen.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.games.server.GamesServer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import unnamed.GamesClient;
import unnamed.GamesServiceProxy;
import unnamed.GamesTaskCallback;
import unnamed.SharedStateHolder;

/**
 * This stub has only two calls, unlike Play Games' PlayersClient, which also has others such as
 * getCurrentPlayerId and getCurrentPlayer without arguments.
 */
public final class PlayersClient {
    private final GamesClient client;

    PlayersClient(GamesClient client) {
        this.client = client;
    }

    public Task<AnnotatedData<Player>> getCurrentPlayer(boolean forceReload) {
        RemoteCall<GamesClient, TaskCompletionSource<AnnotatedData<Player>>> load = (games, source) -> {
            GamesServiceProxy service = games.getService();
            Parcel data = service.obtainParcel();
            data.writeStrongBinder(new GamesTaskCallback(source, 2));
            data.writeInt(forceReload ? 1 : 0);
            service.transact(GamesServer.LOAD_CURRENT_PLAYER, data);
        };
        return PlayGames.call(client, load);
    }

    public Task<Intent> getCompareProfileIntentWithAlternativeNameHints(String otherPlayerId, String otherPlayerInGameName,
            String currentPlayerInGameName) {
        return PlayGames.call(client, new SharedStateHolder(otherPlayerId, otherPlayerInGameName, currentPlayerInGameName));
    }
}
