// Stand-in for Play services' games service, which is not rebuilt here: a local service on a
// binder that answers the games client's calls. A local player is signed in; the service keeps the
// description of each saved game committed to it and each event's total, and makes the intent of
// the profile-comparison screen from the names it is given. With no active network a player load
// is answered with the same local player marked stale (status 3), and a forced reload fails with
// NETWORK_ERROR (7).
package com.google.android.gms.games.server;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.GamesCallbackStub;
import unnamed.GamesServiceProxy;

public final class GamesServer extends Binder {
    public static final int LOAD_CURRENT_PLAYER = 12001;
    /** The service that the running app's games client is connected to. */
    public static GamesServer current;
    private final Map<String, String> savedGames = new ConcurrentHashMap<>();
    public final Map<String, Integer> eventTotals = new ConcurrentHashMap<>();
    private final Context context;
    private final Player player;

    public GamesServer(Context context) {
        this.context = context;
        String id = "local:" + context.getPackageName();
        this.player = new Player() {
            @Override
            public String getPlayerId() {
                return id;
            }

            @Override
            public String getDisplayName() {
                return "Local player";
            }
        };
        current = this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(GamesServiceProxy.DESCRIPTOR);
        switch (code) {
            case 12007: {
                GamesCallbackStub callbacks = callbacks(data.readStrongBinder());
                String snapshotId = data.readString();
                String description = data.readInt() != 0 ? data.readString() : null;
                savedGames.put(snapshotId, description == null ? "" : description);
                callbacks.handleSnapshotMetadata(new DataHolder(0, List.of(new SnapshotMetadataEntity(snapshotId, description))));
                break;
            }
            case 12017:
                eventTotals.merge(data.readString(), data.readInt(), Integer::sum);
                break;
            case 25016: {
                Intent compare = new Intent().putExtra("otherPlayerId", data.readString())
                        .putExtra("otherPlayerInGameName", data.readString())
                        .putExtra("currentPlayerInGameName", data.readString())
                        .putExtra("playerId", player.getPlayerId());
                reply.writeNoException();
                reply.writeInt(1);
                compare.writeToParcel(reply, 0);
                return true;
            }
            case LOAD_CURRENT_PLAYER: {
                GamesCallbackStub callbacks = callbacks(data.readStrongBinder());
                boolean forceReload = data.readInt() != 0;
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                boolean online = network != null && network.isConnected();
                DataHolder answer = online ? new DataHolder(0, List.of(player))
                        : forceReload ? new DataHolder(7, Collections.emptyList()) : new DataHolder(3, List.of(player));
                callbacks.handlePlayerBuffer(answer);
                break;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
        reply.writeNoException();
        return true;
    }

    private static GamesCallbackStub callbacks(IBinder binder) {
        return (GamesCallbackStub) binder.queryLocalInterface(GamesCallbackStub.DESCRIPTOR);
    }
}
