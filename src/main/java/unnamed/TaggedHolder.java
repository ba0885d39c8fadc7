/*
 * Bundles many unrelated small jobs into one class: an int tag plus two untyped slots, first and
 * second, whose contents are set by whichever constructor built the instance. Each method casts
 * those slots to the types it needs, and a slot of the wrong type fails at the cast with
 * ClassCastException. The tag changes behavior only in the int and Context constructors,
 * onFailure, onSuccess and toString. Some slots carry mutable state across calls, such as the
 * serializer cache, the report parameter map, the read offset array and the lazily created wake
 * lock. The static fields hold one bind connection shared by all instances and guarded by lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.math.BigInteger;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import org.json.JSONObject;

/**
 * Every interface method works only when the holder was built with the slot contents that method
 * casts to. For example, serializerFor needs the Function1 factory constructor (tag 3), and
 * readFully needs a byte array in first and an int array in second.
 */
public final class TaggedHolder implements InstanceProvider, InstantParseResult, SourceConsumer, SerializerCache, ConfigApplier, TouchForwarder, MediationAdLoadCallback, PrimitiveFactory, StepListener, FileSupplier, AdShowable, RemoteCall {
   /**
    * Created on the first bindAndSend call and reused by every later call in the process. It is
    * read and written only while lock is held.
    */
   public static BindConnection sharedService;
   public static TaggedHolder sharedHolder;
   /**
    * Monitor for sharedService, so that two threads binding at the same moment cannot each create
    * their own connection.
    */
   public static final Object lock = new Object();
   /**
    * Chooses a branch in the tag-switching methods. Every other method ignores it.
    */
   public int tag;
   public Object first;
   public Object second;

   /**
    * Preallocates slots for a few tags. Any other tag leaves first and second null until a later
    * assignment.
    */
   public TaggedHolder(int i) {
      tag = i;
      switch (i) {
         case 4: {
            first = Lazies.create(LazyMode.NONE, SharedLambdas.defaultInitializer);
            TaggedComparator comparator = new TaggedComparator(5);
            second = new OrderedSet(comparator);
            return;
         }
         case 12: {
            // The list starts with room for 16 references and a size of 0. The queue in second
            // starts empty.
            Reference[] references = new Reference[16];
            ReferenceList list = new ReferenceList();
            list.items = references;
            list.size = 0;
            first = list;
            second = new ReferenceQueue<>();
            return;
         }
         case 26:
            // Holds the empty point and buffer that mulFieldElements later fills in for the
            // CompletedPoint constructor.
            first = new ProjectivePoint(6);
            second = new long[10];
            return;
         case 27:
            first = null;
            second = null;
            return;
         default:
            return;
      }
   }

   // Multiplies the completed point's coordinates into the point held by the given holder.
   public static void mulFieldElements(TaggedHolder holder, CompletedPoint completed) {
      // Each FieldMath.multiply call takes its destination first, giving x = X·T, y = Y·Z and z =
      // Z·T, plus the product X·Y stored in second. The four products read only source values and
      // never the target, so the order of the calls does not matter.
      ProjectivePoint source = (ProjectivePoint) completed.point;
      ProjectivePoint target = (ProjectivePoint) holder.first;
      long[] targetX = (long[]) target.x;
      long[] sourceX = (long[]) source.x;
      long[] sourceT = (long[]) completed.t;
      FieldMath.multiply(targetX, sourceX, sourceT);
      long[] targetY = (long[]) target.y;
      long[] sourceY = (long[]) source.y;
      long[] sourceZ = (long[]) source.z;
      FieldMath.multiply(targetY, sourceY, sourceZ);
      FieldMath.multiply((long[]) target.z, sourceZ, sourceT);
      FieldMath.multiply((long[]) holder.second, sourceX, sourceY);
   }

   public void addChecked(TrackedNode node) {
      // getClass() on a null node throws NullPointerException, so a null argument fails here
      // before the attached check.
      node.getClass();
      // Only attached nodes enter the set. A detached node goes to Checks.fail, and the set is
      // left unchanged.
      if (node.isAttached()) {
         ((OrderedSet) this.second).add(node);
         return;
      }
      Checks.fail("Check failed.");
   }

   @Override
   public void accept(Object o, Object o1) throws RemoteException {
      // Slot contents: first is the Snapshot being committed, and second is its metadata change.
      TaskCompletionSource source = (TaskCompletionSource) o1;
      GamesClient client = (GamesClient) o;
      Snapshot snapshot = (Snapshot) this.first;
      SnapshotChange change = (SnapshotChange) this.second;
      client.getClass();
      SnapshotEntity entity = (SnapshotEntity) snapshot;
      SnapshotContentsEntity contentsEntity = entity.s0();
      // A snapshot whose contents were already handed off has a null contents field, so committing
      // it twice fails here.
      Preconditions.checkState(!(contentsEntity.a == null), "Snapshot already closed");
      BitmapTeleporter teleporter = ((SnapshotMetadataChangeEntity) change).d;
      if (teleporter != null) {
         // Points the bitmap teleporter at the app cache directory, which gives any cover image in
         // the change a place on disk.
         teleporter.setTempDir(client.getContext().getCacheDir());
      }
      Contents contents = contentsEntity.a;
      // Clears the contents before the call so that the snapshot counts as closed even if the
      // transaction fails.
      contentsEntity.a = null;
      try {
         GamesServiceInterface service = client.getService();
         GamesTaskCallback callbacks = new GamesTaskCallback(source, 7);
         String snapshotId = entity.a.c;
         SnapshotMetadataChangeEntity metadataChange = (SnapshotMetadataChangeEntity) change;
         Parcel parcel = service.obtainParcel();
         int marker = ParcelCodec.marker;
         // The order of the writes is callback binder, snapshot id, metadata change, then
         // contents. The service side reads the parcel in that order, so it must not change.
         parcel.writeStrongBinder(callbacks);
         parcel.writeString(snapshotId);
         ParcelCodec.writeParcelable(parcel, metadataChange);
         ParcelCodec.writeParcelable(parcel, contents);
         // RemoteException from the transaction reaches the caller. Only SecurityException is
         // caught and routed to GamesStatusUtils.zza with the completion source.
         service.transact(12007, parcel);
         return;
      } catch (SecurityException e) {
         GamesStatusUtils.zza(source, e);
         return;
      }
   }

   /**
    * Reads one long from the Preference table. It returns null when no row matches or when the
    * stored value is SQL NULL.
    */
   public Long getLongPreference(String key) {
      RoomDatabase database = (RoomDatabase) this.first;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
      query.bindString(1, key);
      // Room refuses database work on the main thread, so the query must run on a background
      // thread.
      database.assertNotMainThread();
      Cursor cursor = database.query(query);
      try {
         return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
      } finally {
         // The cursor is closed and the query released back to Room's pool on every path,
         // including a failed getLong.
         cursor.close();
         query.release();
      }
   }

   @Override
   public KSerializer serializerFor(KClass kClass) {
      // The cache maps a Java class to a SerializerHolder. Wrapping the result lets a null
      // serializer be cached too, because ConcurrentHashMap rejects null values.
      ConcurrentHashMap cache = (ConcurrentHashMap) this.second;
      Class javaClass = CommonUtils.javaClass(kClass);
      Object holder = cache.get(javaClass);
      if (holder == null) {
         holder = new SerializerHolder((KSerializer) ((Function1) first).invoke(kClass));
         // Two threads may both run the factory for the same class. putIfAbsent keeps the first
         // entry, and the loser returns that entry, so every caller sees one serializer per class.
         Object existing = cache.putIfAbsent(javaClass, holder);
         if (existing != null) {
            holder = existing;
         }
      }
      return ((SerializerHolder) holder).serializer;
   }

   @Override
   public void show(boolean immersive, Context context, ShowListener listener) throws ShowException {
      // Any Throwable from the adapter is wrapped in AdapterException and then rethrown as
      // ShowException carrying the original cause. Callers therefore see a single checked
      // exception type.
      try {
         InterstitialAdapterHolder holder = (InterstitialAdapterHolder) ((AdapterWrapper) this.first).adapterHolder;
         holder.setImmersiveMode(immersive);
         try {
            holder.adapter.showInterstitialWithContext(ObjectWrapper.wrap(context));
            return;
         } catch (Throwable e) {
            throw new AdapterException(e);
         }
      } catch (AdapterException e) {
         throw new ShowException(e.getCause());
      }
   }

   @Override
   public void readFully(ByteSource source, int length) throws IOException {
      // second is a one-element array used as a mutable read position shared across calls. For
      // example, two reads of 4 and 6 bytes fill positions 0–3 and 4–9, leaving the offset at 10.
      int[] offset = (int[]) this.second;
      try {
         source.read((byte[]) first, offset[0], length);
         // The offset advances only after a successful read. The source is closed whether the read
         // succeeds or fails.
         offset[0] += length;
      } finally {
         source.close();
      }
   }

   @Override
   public void dispatchTouch(MotionEvent event) {
      ((AdViewDelegate) first).onTouch(null, event);
   }

   @Override
   public Object get() {
      WallClock clock = new WallClock();
      TaggedFunction function = new TaggedFunction(23);
      Object store = ((InstanceSource) first).get();
      InstanceSource source = (InstanceSource) this.second;
      EventStore eventStore = (EventStore) store;
      DefaultSchedule schedule = DefaultSchedule.INSTANCE;
      return new Uploader(clock, function, schedule, eventStore, source);
   }

   public void insertPreference(Preference preference) {
      RoomDatabase database = (RoomDatabase) this.first;
      database.assertNotMainThread();
      // The insert runs inside a transaction. If it throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the insert back.
      database.beginTransaction();
      try {
         ((PreferenceInserter) second).insert(preference);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   public Task handleIntent(Intent intent) {
      // The raw payload arrives Base64 encoded with default flags. It is decoded into a byte array
      // extra named rawData, and the encoded extra is removed.
      String rawData = intent.getStringExtra("gcm.rawData64");
      boolean isForeground = false;
      if (rawData != null) {
         intent.putExtra("rawData", Base64.decode(rawData, 0));
         intent.removeExtra("gcm.rawData64");
      }
      Context context = (Context) this.first;
      TaggedExecutor executor = (TaggedExecutor) this.second;
      // Apps targeting API 26 or higher on Android O or later face background service start
      // limits. Non-foreground intents there skip startService and bind directly.
      boolean targetsO = PlatformVersion.isAtLeastO() && context.getApplicationInfo().targetSdkVersion >= 26;
      // The code treats this intent flag bit as marking a foreground delivery.
      if ((intent.getFlags() & 0x10000000) != 0) {
         isForeground = true;
      }
      if (targetsO && !isForeground) {
         return bindAndSend(context, intent, isForeground);
      }
      // Otherwise it first tries startService on the executor in second. The continuation receives
      // the foreground flag, context and intent to decide what happens next.
      return Tasks.call(executor, new StartServiceCallable(1, context, intent))
            .continueWithTask(executor, new FallbackBindContinuation(isForeground, context, intent));
   }

   @Override
   public ConfigBuilder applyConfig(ConfigValue value) {
      ConfigBuilder builder = (ConfigBuilder) this.first;
      builder.set((String) second, value);
      return builder;
   }

   /**
    * Mirrors addChecked: a null node throws at getClass(), and a detached node goes to
    * Checks.fail. The result reports whether the set held the node.
    */
   public boolean removeChecked(TrackedNode node) {
      node.getClass();
      if (node.isAttached()) {
         return ((OrderedSet) this.second).remove(node);
      }
      Checks.fail("Check failed.");
      return false;
   }

   public Extractor createExtractor(Object... args) {
      // The AtomicBoolean serves both as the lock and as a sticky "extension missing" flag. Once a
      // ClassNotFoundException sets it, every later call skips loading and returns null.
      AtomicBoolean unavailable = (AtomicBoolean) this.second;
      Constructor constructor = null;
      synchronized (unavailable) {
         if (!unavailable.get()) {
            try {
               constructor = ((ExtensionLoader) first).zza();
            } catch (ClassNotFoundException e) {
               ((AtomicBoolean) this.second).set(true);
               constructor = null;
            } catch (Exception e) {
               // Failures other than a missing class are not remembered and are rethrown, so the
               // next call tries loading again.
               throw new RuntimeException("Error instantiating extension", e);
            }
         }
      }
      if (constructor == null) {
         return null;
      }
      // Construction happens outside the lock, so concurrent callers can build extractors in
      // parallel. A failure here is logged and yields null rather than throwing.
      try {
         return (Extractor) constructor.newInstance(args);
      } catch (Exception e) {
         ErrorLog.error("Unexpected error creating extractor", e);
         return null;
      }
   }

   public void triggerPending() {
      // Runs the pending action if one is set. The reference is not cleared, so calling this again
      // runs the same action again.
      PendingAction action = (PendingAction) ((AtomicReference) first).get();
      if (action != null) {
         action.run();
      }
   }

   /**
    * Writes one value with a synchronous commit, choosing the editor method by the runtime type.
    * Only String, Long, Boolean and Integer are stored.
    */
   public void putPreference(Object value, String key) {
      String appId = (String) this.first;
      SharedPreferences prefs = (SharedPreferences) this.second;
      boolean committed;
      if (value instanceof String) {
         committed = prefs.edit().putString(key, (String) value).commit();
      } else if (value instanceof Long) {
         committed = prefs.edit().putLong(key, (Long) value).commit();
      } else if (value instanceof Boolean) {
         committed = prefs.edit().putBoolean(key, (Boolean) value).commit();
      } else {
         // Any other type is logged and counts as a failed commit, so the failure report below
         // also fires. A null value fails every instanceof test and throws NullPointerException at
         // value.getClass().
         if (!(value instanceof Integer)) {
            String className = String.valueOf(value.getClass());
            int classLength = className.length();
            int appLength = String.valueOf(appId).length();
            // The capacity 33 is the combined length of the fixed text: "Unexpected object class "
            // has 24 characters and " for app " has 9.
            Log.e("GpidLifecycleSPHandler",
                  Strings.appendAll(new StringBuilder(classLength + 33 + appLength), "Unexpected object class ", className,
                        " for app ", appId));
            committed = false;
         } else {
            committed = prefs.edit().putInt(key, (Integer) value).commit();
         }
      }
      if (!committed) {
         int keyLength = key.length();
         int appLength = String.valueOf(appId).length();
         // The capacity 25 is "Failed to store " (16 characters) plus " for app " (9 characters),
         // added to the key and app id lengths.
         AdsLog.report(Strings.appendAll(new StringBuilder(keyLength + 25 + appLength), "Failed to store ", key, " for app ", appId));
      }
   }

   @Override
   public void onFailure(AdError error) {
      // Tag 16 targets a mediation adapter listener held in first, with adapter state in second.
      // Every other tag forwards the error to the native ad callback in first.
      switch (tag) {
         case 16:
            try {
               String canonicalName = ((MediationAdapterState) second).adapter.getClass().getCanonicalName();
               int code = error.getCode();
               String message = error.getMessage();
               String domain = error.getDomain();
               // Presizes the builder from the fixed pieces: 41 for the error code label, 17 for
               // the message label and 16 for the domain label. The builder still grows if these
               // are off.
               int capacity = String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
                     + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
               zzo.zzd(new StringBuilder(capacity).append(canonicalName)
                     .append("failed to load mediation ad: ErrorCode = ").append(code)
                     .append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                     .toString());
               MediationAdapterListener listener = (MediationAdapterListener) this.first;
               // Reports the error three times, in order, through three differently shaped
               // listener methods. A RemoteException from any of them skips the rest and is
               // logged.
               listener.onAdFailedToLoadWithError(error.zza());
               listener.onAdFailedToLoadWithMessage(error.getCode(), error.getMessage());
               listener.onAdFailedToLoad(error.getCode());
            } catch (RemoteException e) {
               zzo.zzg("", e);
            }
            return;
         default:
            try {
               ((NativeAdCallback) this.first).onFailure(error.zza());
            } catch (RemoteException e) {
               zzo.zzg("", e);
            }
            return;
      }
   }

   @Override
   public Object onSuccess(Object result) {
      // Both branches deliver the loaded mapper and return a callback object. Tag 16 returns one
      // even if notifying the listener fails.
      switch (tag) {
         case 16: {
            MediationAdapterListener listener = (MediationAdapterListener) this.first;
            UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) result;
            try {
               ((MediationAdapterState) this.second).nativeMapper = mapper;
               listener.zzj();
            } catch (RemoteException e) {
               zzo.zzg("", e);
            }
            return new TaggedAdCallback(listener, 4);
         }
         default: {
            NativeAdCallback callback = (NativeAdCallback) this.first;
            UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) result;
            MediationCallbackWrapper wrapper;
            // A null mapper is treated as a failed load. The callback gets zzf with a message, and
            // the method returns null instead of a wrapper.
            if (mapper == null) {
               zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
               wrapper = null;
               try {
                  callback.zzf("Adapter returned null.");
               } catch (RemoteException e) {
                  zzo.zzg("", e);
               }
            } else {
               try {
                  callback.onNativeAdLoaded(new NativeAdMapperWrapper(mapper));
               } catch (RemoteException e) {
                  zzo.zzg("", e);
               }
               MediationAdapterListener listener = (MediationAdapterListener) this.second;
               wrapper = new MediationCallbackWrapper(listener);
            }
            return wrapper;
         }
      }
   }

   public void addAdParams(AdRequestInfo info) {
      // Empty or null values are dropped by putNonEmpty, so an absent field leaves no key in the
      // map.
      putNonEmpty("aai", info.aai);
      putNonEmpty("request_id", info.requestId);
      putNonEmpty("ad_format", AdRequestInfo.formatToString(info.adFormat));
   }

   public void updateWakeLock(boolean enabled, boolean stayAwake) {
      // Synchronized on this, so lazy creation, acquire and release never interleave between
      // threads.
      synchronized (this) {
         // The lock is created only on an enabled call. If the permission is missing or
         // PowerManager is null, nothing is stored, and the next enabled call tries again.
         if (enabled && (PowerManager.WakeLock) this.second == null) {
            Context context = (Context) this.first;
            if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
               WarnLog.warn("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
               return;
            }
            PowerManager powerManager = (PowerManager) context.getSystemService("power");
            if (powerManager == null) {
               WarnLog.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
               return;
            }
            // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the
            // screen may turn off.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
            this.second = wakeLock;
            // Without reference counting, one release undoes any number of acquires. Repeated
            // calls with enabled and stayAwake true therefore need only a single false call to let
            // go.
            wakeLock.setReferenceCounted(false);
         }
         PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.second;
         if (wakeLock == null) {
            return;
         }
         // The lock is held only when both flags are true. Any other combination releases it, and
         // that includes an enabled call with stayAwake false.
         if (enabled && stayAwake) {
            wakeLock.acquire();
            return;
         }
         wakeLock.release();
      }
   }

   public boolean isFlagSet(int flag) {
      return ((FlagSet) first).contains(flag);
   }

   /**
    * Checks the private value against the public key before building: the value must lie in (0,
    * order), the curve must be one of the three NIST curves, and the value times the generator
    * must equal the public point. Each failure goes to SecurityErrors.invalid with its own
    * message, and the method returns null.
    */
   public EcdsaPrivateKey build() {
      EcdsaPublicKey publicKey = (EcdsaPublicKey) this.first;
      if (publicKey != null) {
         SecretBigInteger secret = (SecretBigInteger) this.second;
         if (secret != null) {
            BigInteger value = (BigInteger) secret.value;
            ECPoint publicPoint = publicKey.publicPoint;
            CurveSpec curveSpec = publicKey.parameters.curveSpec;
            BigInteger order = curveSpec.spec.getOrder();
            if (value.signum() > 0 && value.compareTo(order) < 0) {
               ECParameterSpec spec = curveSpec.spec;
               if (!EllipticCurves.isSameSpec(spec, EllipticCurves.NIST_P256)
                     && !EllipticCurves.isSameSpec(spec, EllipticCurves.NIST_P384)
                     && !EllipticCurves.isSameSpec(spec, EllipticCurves.NIST_P521)) {
                  SecurityErrors.invalid("spec must be NIST P256, P384 or P521");
                  return null;
               }
               if (value.signum() == 1) {
                  if (value.compareTo(spec.getOrder()) < 0) {
                     EllipticCurve curve = spec.getCurve();
                     ECPoint generator = spec.getGenerator();
                     EllipticCurves.checkPointOnCurve(generator, curve);
                     BigInteger coefficientA = spec.getCurve().getA();
                     BigInteger modulus = EllipticCurves.getModulus(curve);
                     // Montgomery ladder computing value * generator in Jacobian coordinates.
                     JacobianPoint low = EllipticCurves.toJacobian(ECPoint.POINT_INFINITY, modulus);
                     // Invariant: high always equals low plus the generator. The loop starts at
                     // bitLength, where the bit is always 0, so the first pass leaves low at
                     // infinity and high at the generator. For value 1, the next pass on bit 0
                     // sets low to G and high to 2G, so the result is G.
                     JacobianPoint high = EllipticCurves.toJacobian(generator, modulus);
                     for (int bit = value.bitLength(); bit >= 0; bit--) {
                        if (value.testBit(bit)) {
                           low = EllipticCurves.addPoints(low, high, coefficientA, modulus);
                           high = EllipticCurves.doublePoint(high, coefficientA, modulus);
                        } else {
                           high = EllipticCurves.addPoints(low, high, coefficientA, modulus);
                           low = EllipticCurves.doublePoint(low, coefficientA, modulus);
                        }
                     }
                     ECPoint point;
                     // A zero Z coordinate is the point at infinity. Otherwise Jacobian (X, Y, Z)
                     // maps to affine x = X/Z² and y = Y/Z³, using one modular inverse.
                     if (low.z.equals(BigInteger.ZERO)) {
                        point = ECPoint.POINT_INFINITY;
                     } else {
                        BigInteger zInverse = low.z.modInverse(modulus);
                        BigInteger zInverseSquared = zInverse.multiply(zInverse).mod(modulus);
                        BigInteger x = low.x;
                        point = new ECPoint(x.multiply(zInverseSquared).mod(modulus),
                              low.y.multiply(zInverseSquared).mod(modulus).multiply(zInverse).mod(modulus));
                     }
                     EllipticCurves.checkPointOnCurve(point, curve);
                     // The rebuilt key uses first and second directly, so it holds the same public
                     // key and secret objects that were checked here.
                     if (point.equals(publicPoint)) {
                        return new EcdsaPrivateKey((EcdsaPublicKey) this.first, (SecretBigInteger) this.second);
                     }
                     SecurityErrors.invalid("Invalid private value");
                     return null;
                  }
                  SecurityErrors.invalid("k must be smaller than the order of the generator");
                  return null;
               }
               SecurityErrors.invalid("k must be positive");
               return null;
            }
            SecurityErrors.invalid("Invalid private value");
            return null;
         }
         SecurityErrors.invalid("Cannot build without a private value");
         return null;
      }
      SecurityErrors.invalid("Cannot build without a ecdsa public key");
      return null;
   }

   public void putNonEmpty(String key, String value) {
      // TextUtils.isEmpty is true for null as well as "". This keeps null out of the
      // ConcurrentHashMap, which would otherwise throw.
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
         ((ConcurrentHashMap) first).put(key, value);
      }
   }

   @Override
   public ParsedInstant toInstant() {
      throw new InstantParseException((String) first + " when parsing an Instant from \"" + TextUtil.truncate(64, (String) second) + "\"");
   }

   @Override
   public String toString() {
      switch (tag) {
         case 4: {
            String text = ((OrderedSet) this.second).toString();
            // getClass() here rejects a null string from the set's toString before it is returned.
            text.getClass();
            return text;
         }
         default:
            return super.toString();
      }
   }

   public void postDelayedTask() {
      // Queues the report work on the reporting service's executor. The 1 here and the 0 in
      // postTask select different work inside ReportTask.
      ReportTask task = new ReportTask(this, 1);
      ((ReportingService) second).executor.execute(task);
   }

   public zzt sendParamMap() {
      Flag flag = AdFlags.syncReporting;
      // When the flag is on, the ping happens on the calling thread and its result is returned.
      // When it is off, the work is queued and SUCCESS is returned at once, whatever the outcome.
      if ((Boolean) zzba.zzc().a(flag)) {
         ReportingService service = (ReportingService) this.second;
         ConcurrentHashMap params = (ConcurrentHashMap) this.first;
         Reporter reporter = service.reporter;
         reporter.getClass();
         // An empty parameter map sends nothing and still counts as success.
         if (params.isEmpty()) {
            int unused = zze.zza;
            zzo.zzd("Empty paramMap.");
            return zzt.SUCCESS;
         }
         // The URL is built from every key collected through putNonEmpty. It goes to zze.zza and
         // then to the pinger, whose result is returned.
         String url = reporter.urlGenerator.generateUrl(params);
         zze.zza(url);
         return reporter.pinger.zzc(url, null);
      }
      postDelayedTask();
      return zzt.SUCCESS;
   }

   public void postTask() {
      ReportTask task = new ReportTask(this, 0);
      ((ReportingService) second).executor.execute(task);
   }

   public void removePreference(String key) {
      // commit() is synchronous. Only a failed commit is reported.
      if (((SharedPreferences) second).edit().remove(key).commit()) {
         return;
      }
      String appId = (String) this.first;
      int keyLength = key.length();
      int appLength = String.valueOf(appId).length();
      // The capacity 26 is "Failed to remove " (17 characters) plus " for app " (9 characters).
      AdsLog.report(Strings.appendAll(new StringBuilder(keyLength + 26 + appLength), "Failed to remove ", key, " for app ", appId));
   }

   @Override
   public void zza_8() {
      NameList assetNames = AdAssetNames.CLICK_ASSETS;
      AdViewDelegate delegate = (AdViewDelegate) this.first;
      Map assets = delegate.zzi();
      // A null asset map means no click. Otherwise the first click asset name present in the map
      // fires one onClick on the view group in second and stops the scan.
      if (assets != null) {
         int size = assetNames.size;
         for (int i = 0; i < size; i++) {
            if (assets.get((String) assetNames.get(i)) != null) {
               delegate.onClick((ViewGroup) second);
               return;
            }
         }
      }
   }

   @Override
   public void zzb(Object result) {
      List steps = ((StepBatch) result).steps;
      CompletionCallback callback = (CompletionCallback) this.first;
      StepRunner runner = (StepRunner) this.second;
      Executor executor = (Executor) runner.executor;
      // Steps run one after another. Each future chains on the previous one: errors from the
      // earlier future are first caught by StepErrorHandler, then the next step starts through
      // StepFunction. The chain begins from an already completed future.
      if (steps != null && !steps.isEmpty()) {
         AdFuture future = FutureUtils.DONE;
         for (AdFuture step : (List<AdFuture>) steps) {
            future = CommonUtils.transformAsync(CommonUtils.catchingAsync(future, Throwable.class, new StepErrorHandler(callback, 3), executor),
                  new StepFunction(0, runner, callback, step), executor);
         }
         // The finish listener is attached only to the last future, so it runs once after every
         // step has completed or been handled.
         FinishListener listener = new FinishListener(runner, callback);
         future.addListener(new ListenerRunnable(0, future, listener), executor);
         return;
      }
      // A null or empty step list still completes the callback, through an EmptyResultTask on the
      // same executor.
      executor.execute(new EmptyResultTask(callback, 0));
   }

   @Override
   public JSONObject zzc() {
      return ((AdViewDelegate) first).zzn();
   }

   @Override
   public JSONObject zzd() {
      return ((AdViewDelegate) first).zzo();
   }

   // Delivers the intent through a bound service connection, holding a wake lock for foreground intents.
   public static Task bindAndSend(Context context, Intent intent, boolean isForeground) {
      // Log level 3 is Log.DEBUG.
      if (Log.isLoggable("FirebaseMessaging", 3)) {
         Log.d("FirebaseMessaging", "Binding to service");
      }
      BindConnection connection;
      // The first caller's context builds the shared connection, and every later caller reuses it
      // whatever context it passes.
      synchronized (TaggedHolder.lock) {
         if (TaggedHolder.sharedService == null) {
            TaggedHolder.sharedService = new BindConnection(context);
         }
         connection = TaggedHolder.sharedService;
      }
      if (isForeground) {
         if (StartPolicy.getInstance().hasWakeLockPermission(context)) {
            synchronized (WakefulLocks.LOCK) {
               WakefulLocks.initWakeLock(context);
               // The wakeful extra marks an intent that already holds the wake lock. Acquiring
               // only when the mark is absent keeps a resent intent from acquiring twice.
               // WakeLockReleaser runs when the send completes.
               boolean wasWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent",
                     false);
               intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
               if (!wasWakeful) {
                  WakefulLocks.wakeLock.acquire();
               }
               connection.sendIntent(intent).addOnCompleteListener(new WakeLockReleaser(intent, 6));
            }
         } else {
            connection.sendIntent(intent);
         }
         // Foreground sends return -1 at once without waiting for delivery. Without the wake lock
         // permission, the intent is still sent, just without a wake lock.
         return Tasks.forResult(-1);
      }
      // Background sends return the send task, mapped by ResultContinuation on a
      // TaggedExecutor(1).
      return connection.sendIntent(intent).continueWith(new TaggedExecutor(1), new ResultContinuation(2));
   }

   @Override
   public Primitive zza_7() {
      AtomicInteger counter = KeyCounters.counter;
      // Wraps the primitive from the factory in first with the key bytes from second as a prefix.
      // The prefix length is the full array length.
      Primitive primitive = ((PrimitiveFactory) first).zza_7();
      byte[] keyBytes = (byte[]) this.second;
      KeyBytes bytes = new KeyBytes(keyBytes);
      int length = keyBytes.length;
      return new PrefixedPrimitive(bytes, length, primitive);
   }

   @Override
   public File zza() {
      // The volley directory under the cache dir is built on the first call and kept in first for
      // later calls. The File object is only created here, not the directory on disk.
      if ((File) first == null) {
         Context context = (Context) this.second;
         first = new File(context.getCacheDir(), "volley");
      }
      return (File) first;
   }

   @Override
   public void zza(Throwable e) {
      ((CompletionCallback) first).zza(e);
      StepRunner runner = (StepRunner) this.second;
      runner.getClass();
      AdExecutors.background.execute(new RunnerTask(runner, 4));
   }

   /**
    * General constructor that stores both slots as given.
    */
   public TaggedHolder(int tag, Object first, Object second) {
      this.tag = tag;
      this.first = first;
      this.second = second;
   }

   /**
    * Ignores its second argument. Only the third and fourth fill the slots.
    */
   public TaggedHolder(int tag, Object unused, Object first, Object second) {
      this.tag = tag;
      this.first = first;
      this.second = second;
   }

   /**
    * Leaves first null. Only second and the tag are set.
    */
   public TaggedHolder(Object second, int tag) {
      this.tag = tag;
      this.first = null;
      this.second = second;
   }

   /**
    * The boolean is ignored. Note that the argument order differs from the general constructor.
    */
   public TaggedHolder(Object second, boolean unused, Object first, int tag) {
      this.tag = tag;
      this.first = first;
      this.second = second;
   }

   @Override
   public AdRequestInfo zzb() {
      return (AdRequestInfo) second;
   }

   public TaggedHolder(ExtensionLoader loader) {
      // Tag 13 serves createExtractor. The flag starts false, so the first call tries to load the
      // extension.
      this.tag = 13;
      this.first = loader;
      this.second = new AtomicBoolean(false);
   }

   public TaggedHolder(GamesClient client) {
      this.tag = 28;
      this.second = client;
      // The reference starts empty, so triggerPending does nothing until something stores an
      // action in it.
      this.first = new AtomicReference<>();
   }

   public TaggedHolder(ReportingService service) {
      this.tag = 21;
      this.second = service;
      // Starts with an empty parameter map that putNonEmpty fills and sendParamMap sends.
      this.first = new ConcurrentHashMap<>();
   }

   public TaggedHolder(FlagSet flagSet, SparseArray entries) {
      this.tag = 29;
      this.first = flagSet;
      // Copies the entry for each flag in the set into a new SparseArray, in flag-set order. A
      // flag with no entry throws NullPointerException at getClass().
      SparseArray selected = new SparseArray<>(flagSet.size());
      for (int i = 0; i < flagSet.size(); i++) {
         int key = flagSet.get(i);
         AnalyticsListener.EventTime entry = (AnalyticsListener.EventTime) entries.get(key);
         entry.getClass();
         selected.append(key, entry);
      }
      this.second = selected;
   }

   public TaggedHolder(CompletedPoint completed) {
      // Allocates the tag 26 point and buffer, then fills them from the completed point.
      this(26);
      mulFieldElements(this, completed);
   }

   public TaggedHolder(ValueSource first, ValueSource second) {
      this.tag = 10;
      // Both sources must be non-null. getClass() throws NullPointerException otherwise.
      first.getClass();
      second.getClass();
      this.first = first;
      this.second = second;
   }

   public TaggedHolder(WorkDatabase database) {
      this.tag = 0;
      this.first = database;
      // Tag 0 pairs the database with an inserter for the same database, for use by
      // insertPreference and getLongPreference.
      this.second = new PreferenceInserter(database);
   }

   public TaggedHolder(Context context, int tag) {
      this.tag = tag;
      switch (tag) {
         case 24:
            this.first = context;
            return;
         case 25:
            this.first = context.getPackageName();
            // Tag 25 keeps the package name as the app id for log messages and a private
            // preference file named paid_storage_sp. putPreference and removePreference use both.
            this.second = context.getSharedPreferences("paid_storage_sp", 0);
            return;
         default:
            // Any tag other than 24 or 25 sets the context and executor that handleIntent reads.
            this.first = context;
            this.second = new TaggedExecutor(1);
            return;
      }
   }

   public TaggedHolder(Function1 first, Function1 second) {
      this.tag = 11;
      this.first = first;
      this.second = second;
   }

   public TaggedHolder(Object value) {
      this.tag = 7;
      // first holds the observable value and second an observable flag starting false. Structural
      // equality means writing an equal value does not count as a change.
      this.first = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
      this.second = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
   }

   public TaggedHolder(Function1 factory) {
      this.tag = 3;
      this.first = factory;
      // Tag 3 pairs the serializer factory with the empty cache that serializerFor fills.
      this.second = new ConcurrentHashMap<>();
   }

   public TaggedHolder(Animation animation) {
      this.tag = 5;
      this.first = animation;
      this.second = null;
   }
}
