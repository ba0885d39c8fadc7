/*
 * Checks how GamesTaskCallback turns binder-style results into Task outcomes, and how the players
 * client reports current-player data. The run helper wraps a new TaskCompletionSource in a
 * callback of a given kind, lets the test feed one result into it, and returns the task so its
 * result or exception can be asserted. A failing status code comes out as the ApiException status
 * code. A result of a kind other than the callback's own leaves the task incomplete.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Play Games binder results turned into task results, with status 3 as stale data. */
@RunWith(RobolectricTestRunner.class)
public class GamesTaskCallbackTest {
    /**
     * The kind decides which result the callback accepts: kind 8 completes on a string result,
     * while kind 2 given the same call never completes.
     */
    private static Task<Object> run(int kind, java.util.function.Consumer<GamesTaskCallback> call) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        call.accept(new GamesTaskCallback(source, kind));
        return source.getTask();
    }

    @Test
    public void currentPlayerIsACopyStaleFromTheCacheOfflineAndAForcedReloadFailsOffline() {
        PlayersClient players = PlayGames.getPlayersClient(Robolectric.buildActivity(Activity.class).get());
        AnnotatedData<Player> fresh = players.getCurrentPlayer(false).getResult();
        assertFalse(fresh.isStale());
        assertTrue(fresh.get() instanceof PlayerEntity);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the client is offline, so the next non-forced load is served from
        // the cache and marked stale.
        shadowOf(network).setActiveNetworkInfo(null);
        AnnotatedData<Player> cached = players.getCurrentPlayer(false).getResult();
        assertTrue(cached.isStale());
        assertEquals(fresh.get().getPlayerId(), cached.get().getPlayerId());
        // A forced reload cannot fall back to the cache, so offline it fails with status code 7.
        assertEquals(7, ((ApiException) players.getCurrentPlayer(true).getException()).getStatusCode());
    }

    @Test
    public void failedStatusFailsTheTaskAndAnotherKindsResultLeavesItOpen() {
        // A failing status fails the task with that same status code.
        assertEquals(4, ((ApiException) run(10, c -> c.handleStatusString(new Status(4), "x")).getException()).getStatusCode());
        assertFalse(run(2, c -> c.handleStringResult(0, "x")).isComplete());
    }

    @Test
    public void booleanAndStringResults() {
        // For kind 4, code 3003 gives true and 0 gives false; code 8 fails the task with status 8.
        assertEquals(true, run(4, c -> c.handleBoolOrNull(3003)).getResult());
        assertEquals(false, run(4, c -> c.handleBoolOrNull(0)).getResult());
        assertEquals(8, ((ApiException) run(4, c -> c.handleBoolOrNull(8)).getException()).getStatusCode());
        assertEquals("code", run(8, c -> c.handleStringResult(0, "code")).getResult());
    }

    @Test
    public void scopesAreReadByNameAndAnUnknownOneIsSkipped() {
        ArrayList<String> names = new ArrayList<>(List.of("email", "openid", "email"));
        // The duplicate "email" yields a single EMAIL entry, and the scopes keep the order in
        // which they first appear.
        ScopesResult result = (ScopesResult) run(11, c -> c.handleScopes(new Status(0), "me@example.org", names)).getResult();
        assertEquals("me@example.org", result.accountName);
        assertEquals(List.of(ScopeType.EMAIL, ScopeType.OPEN_ID), new ArrayList<>(result.scopes));
        // "drive" is not a known scope name, so it is dropped without failing the task.
        ScopesResult skipped = (ScopesResult) run(11, c -> c.handleScopes(new Status(0), "me", new ArrayList<>(List.of("drive", "profile")))).getResult();
        assertEquals(List.of(ScopeType.PROFILE), new ArrayList<>(skipped.scopes));
    }

    @Test
    public void loadedRowsAndRecordsOutliveTheirHolder() {
        // A holder status of 5 still gives a successful task; handleHolder closes the holder, yet
        // the rows stay readable afterwards.
        DataHolder holder = new DataHolder(5, List.of("row"));
        LoadedData loaded = (LoadedData) run(3, c -> c.handleHolder(holder)).getResult();
        assertTrue(holder.isClosed());
        assertEquals(List.of("row"), loaded.rows);
        Record stored = new Record("saved game");
        AnnotatedData game = (AnnotatedData) run(12, c -> c.handleGameData(new DataHolder(0, List.of(stored)))).getResult();
        // The stored record is copied rather than handed out, so the result is a different object
        // with the same data.
        assertNotSame(stored, game.get());
        assertEquals("saved game", ((Record) game.get()).data);
    }
}
