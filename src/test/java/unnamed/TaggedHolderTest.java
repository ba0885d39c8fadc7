/*
 * Robolectric tests for TaggedHolder, whose constructors take different argument lists and each
 * serve a separate role: an ad-parameter reporting entry, an ECDSA private-key builder, a
 * work-database preference store, a playback wake-lock manager, a depth-sorted node set, a
 * serializer cache and a step-batch runner. Other tests drive a push intent through the Firebase
 * receiver to a bound messaging service and commit a Play Games snapshot, then check the effects
 * left on fakes such as UnityPlayer.sentMessages, the contents entity and the bitmap cover.
 * Several cases pass Runnable::run as the executor so that the work finishes before the
 * assertions.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Base64;

import androidx.work.SystemClock;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.firebase.iid.FirebaseInstanceIdReceiver;
import com.google.firebase.messaging.MessageForwardingService;
import com.unity3d.player.UnityPlayer;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushBroadcastIsDecodedAndSentToTheBoundMessagingService() {
        // sentMessages is static and outlives a single test, so it is cleared to drop messages
        // from earlier runs.
        UnityPlayer.sentMessages.clear();
        // The binder is the real service's onBind result for BindConnection.ACTION. The receiver's
        // bind call will get this binder back.
        IBinder binder = Robolectric.buildService(MessageForwardingService.class).create().get()
                .onBind(new Intent(BindConnection.ACTION));
        // Maps the service component to that binder, so a bindService call for it connects under
        // Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MessageForwardingService.class), binder);
        // The push carries a message id and a Base64-encoded raw payload of two bytes.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m1")
                .putExtra("gcm.rawData64", Base64.encodeToString(new byte[] {1, 2}, 0));
        new FirebaseInstanceIdReceiver().onReceive(app, push);
        // Delivery to the bound service is posted to the main looper, so it has not happened until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // One message reaches the player, and it carries the push's message id.
        assertEquals(Arrays.asList("FirebaseMessaging.OnMessageReceived(m1)"), UnityPlayer.sentMessages);
        // The receiver rewrites the intent it was given: the Base64 text is decoded into a
        // "rawData" byte array.
        assertArrayEquals(new byte[] {1, 2}, push.getByteArrayExtra("rawData"));
        // The encoded extra is removed once it has been decoded.
        assertFalse(push.hasExtra("gcm.rawData64"));
    }

    @Test
    public void adParamsArePingedAsOneUrl() {
        List<String> pinged = new ArrayList<>();
        // Records each pinged URL and reports success, so sendParamMap can pass that status back.
        Reporter reporter = new Reporter(new UrlGenerator("csi://ping"), (url, extras) -> {
            pinged.add(url);
            return zzt.SUCCESS;
        });
        // The direct executor makes the ping run inside sendParamMap rather than later.
        TaggedHolder entry = new TaggedHolder(new ReportingService(Runnable::run, reporter));
        entry.addAdParams(new AdRequestInfo("a1", null, AdFormat.BANNER));
        assertEquals(zzt.SUCCESS, entry.sendParamMap());
        // The parameters are joined into one query on the generator's base URL: aai comes from the
        // request id and ad_format from the lower-cased format. The null argument adds no
        // parameter.
        assertEquals(Arrays.asList("csi://ping?aai=a1&ad_format=banner"), pinged);
    }

    @Test
    public void snapshotCommitSendsTheChangeOnceAndClosesTheSnapshot() {
        // Field a of these contents is checked after the commit.
        SnapshotContentsEntity contents = new SnapshotContentsEntity(new Contents(7));
        SnapshotEntity snapshot = new SnapshotEntity(new SnapshotMetadataEntity("snap-1", "level 2"), contents);
        BitmapTeleporter cover = new BitmapTeleporter();
        SnapshotsClient snapshots = PlayGames.getSnapshotsClient(Robolectric.buildActivity(Activity.class).get());
        // getResult is called at once, so the commit task must already be complete when it
        // returns.
        SnapshotMetadata committed = snapshots.commitAndClose(snapshot, new SnapshotMetadataChangeEntity("level 3", cover)).getResult();
        assertEquals("snap-1", committed.getSnapshotId());
        assertEquals("level 3", committed.getDescription());
        // The commit releases the snapshot's contents. That is why a second commit on the same
        // snapshot fails below.
        assertNull(contents.a);
        // The cover bitmap is given the app cache directory as its temporary directory during the
        // commit.
        assertEquals(app.getCacheDir(), cover.tempDir);
        // Committing a snapshot whose contents were already released throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> snapshots.commitAndClose(snapshot, new SnapshotMetadataChangeEntity("x", null)));
    }

    @Test
    public void ecdsaPrivateValueMustMatchThePublicPoint() throws Exception {
        // A real P-256 key pair from the platform provider supplies a private value and a public
        // point that match.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        BigInteger secret = ((ECPrivateKey) pair.getPrivate()).getS();
        // The public key is rebuilt from the curve parameters and the generated public point W.
        EcdsaPublicKey publicKey = new EcdsaPublicKey(new EcdsaParameters(new CurveSpec(EllipticCurves.NIST_P256)),
                ((ECPublicKey) pair.getPublic()).getW());
        // With the matching private value, kind 0 builds a key.
        assertNotNull(new TaggedHolder(0, publicKey, new SecretBigInteger(secret)).build());
        // Adding one to the private value breaks the match with the public point, so build throws
        // GeneralSecurityException.
        assertThrows(GeneralSecurityException.class,
                () -> new TaggedHolder(0, publicKey, new SecretBigInteger(secret.add(BigInteger.ONE))).build());
    }

    @Test
    public void workPreferencesAreStoredInTheWorkDatabase() {
        // The database runs its work on the calling thread through Runnable::run.
        TaggedHolder preferences = new TaggedHolder(WorkDatabase.create(app, Runnable::run, new SystemClock(), true));
        preferences.insertPreference(new Preference("last_cancel_all_time_ms", 42L));
        // A stored long is read back as the same boxed value.
        assertEquals(Long.valueOf(42L), preferences.getLongPreference("last_cancel_all_time_ms"));
        // A key that was never inserted gives null, not zero.
        assertNull(preferences.getLongPreference("reschedule_needed"));
    }

    @Test
    public void playbackWakeLockIsHeldOnlyWhileAwakeIsWanted() {
        // Acquiring a wake lock on the platform requires WAKE_LOCK, so it is granted first.
        shadowOf(app).grantPermissions("android.permission.WAKE_LOCK");
        TaggedHolder manager = new TaggedHolder(app, 24);
        // With both flags true, a wake lock is created and held.
        manager.updateWakeLock(true, true);
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        // Turning the second flag off releases the same lock object instead of creating a new one.
        manager.updateWakeLock(true, false);
        assertFalse(wakeLock.isHeld());
    }

    /**
     * Builds a fake node with a fixed attached state and depth. toString gives "node" plus the
     * depth, so the set's order can be checked as text.
     */
    static TrackedNode node(boolean attached, int depth) {
        return new TrackedNode() {
            @Override
            public boolean isAttached() {
                return attached;
            }

            @Override
            public int getDepth() {
                return depth;
            }

            @Override
            public String toString() {
                return "node" + depth;
            }
        };
    }

    @Test
    public void depthSortedSetTakesOnlyAttachedNodes() {
        TaggedHolder set = new TaggedHolder(4);
        TrackedNode deep = node(true, 2);
        set.addChecked(deep);
        set.addChecked(node(true, 1));
        // Printed in ascending depth, even though the deeper node was added first.
        assertEquals("[node1, node2]", set.toString());
        // A node that is not attached is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> set.addChecked(node(false, 0)));
        // Removing a node that is in the set returns true.
        assertTrue(set.removeChecked(deep));
    }

    @Test
    public void serializersAreMadeOncePerClass() {
        AtomicInteger made = new AtomicInteger();
        // The factory counts its calls. The raw Function1 cast lets a plain Java lambda serve as
        // the Kotlin function type.
        TaggedHolder cache = new TaggedHolder((Function1) kClass -> {
            made.incrementAndGet();
            return BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        });
        Object first = cache.serializerFor(Reflection.getOrCreateKotlinClass(String.class));
        // A second lookup for the same Kotlin class returns the cached instance.
        assertSame(first, cache.serializerFor(Reflection.getOrCreateKotlinClass(String.class)));
        // One factory call shows the second lookup came from the cache.
        assertEquals(1, made.get());
    }

    @Test
    public void stepsRunInOrderAndAFailedStepIsReportedWithoutStoppingTheRun() {
        List<String> events = new ArrayList<>();
        // zza is called with a failure, and zzb is called when the batch completes.
        CompletionCallback callback = new CompletionCallback() {
            @Override
            public void zza(Throwable error) {
                events.add("failed " + error.getMessage());
            }

            @Override
            public void zzb() {
                events.add("done");
            }
        };
        StepRunner runner = new StepRunner(Runnable::run);
        // The middle future fails, between two futures that are already done.
        new TaggedHolder(0, callback, runner).zzb(new StepBatch(Arrays.asList(FutureUtils.DONE,
                FutureUtils.immediateFailed(new IllegalStateException("boom")), FutureUtils.DONE)));
        // The failure is reported, and the batch still reaches its completion call afterwards.
        assertEquals(Arrays.asList("failed boom", "done"), events);
        // The runner is marked finished even though one step failed.
        assertTrue(runner.finished);
    }
}
