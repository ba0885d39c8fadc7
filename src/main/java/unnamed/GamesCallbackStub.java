package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

/**
 * The games service's result callbacks, the binder that a call hands the service to answer on. Each
 * result kind has its own method; a callback answers the ones it waits for, and the others do
 * nothing.
 */
public abstract class GamesCallbackStub extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesCallbacks";

    protected GamesCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public void handleAnnotatedDataHolder(DataHolder dataHolder) {
    }

    public void handleBoolOrNull(int statusCode) {
    }

    public void handleHolder(DataHolder dataHolder) {
    }

    public void handleStringResult(int statusCode, String result) {
    }

    public void handleStatusString(Status status, String result) {
    }

    public void handleScopes(Status status, String accountName, ArrayList scopes) {
    }

    public void handleSnapshotMetadata(DataHolder dataHolder) {
    }

    public void handlePlayerStats(DataHolder dataHolder) {
    }

    public void handleAchievements(DataHolder dataHolder) {
    }

    public void handleAnnotatedEntities(DataHolder dataHolder) {
    }

    public void handlePlayerBuffer(DataHolder dataHolder) {
    }

    public void handleGameData(DataHolder dataHolder) {
    }
}
