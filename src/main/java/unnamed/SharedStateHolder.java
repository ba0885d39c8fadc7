/*
 * Merges several unrelated behaviours into one class. Each constructor fills the untyped slots
 * first, second and third with its own objects and sets kind, and each method casts those slots
 * back to the types its constructor stored, so a method works only on an instance built by the
 * matching constructor. The roles include an extractor selector that tracks input position, an
 * allocation wrapper that maps handed-out allocations to a key with per-key counters, a
 * parcel-based remote call, a preconnect step, an interstitial show step, a named value-list
 * printer, and builders for CMAC, RSA PKCS1 and AES-GCM-SIV keys.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SharedStateHolder implements RemoteCall, SqlTask, InterstitialShower, AllocationPool, ResponseListener {
    // Selects which of the merged behaviours this instance serves.
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    /**
     * The second argument goes into third and the last two into first and second, so callers pass
     * them in the order third, first, second.
     */
    public SharedStateHolder(int kind, Object third, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Only the binder supplier, version info and event log are kept, as first, second and third
     * for preconnect; the context, executors and callback adapter are not stored.
     */
    public SharedStateHolder(Context context, TaskExecutor taskExecutor, TaskExecutor taskExecutor2, ValueSupplier binderSupplier, VersionInfoParcel versionInfoParcel, CallbackAdapter callbackAdapter, EventLog eventLog) {
        this.kind = 1;
        this.first = binderSupplier;
        this.second = versionInfoParcel;
        this.third = eventLog;
    }

    /**
     * Kind 0: accept writes the three strings in this order.
     */
    public SharedStateHolder(String str, String str2, String str3) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    /**
     * Kind 5 leaves second null.
     */
    public SharedStateHolder(String str, AdFormat adFormat) {
        this.kind = 5;
        this.first = str;
        this.third = adFormat;
    }

    /**
     * Does not touch the database directly. It queues a DatabaseTaskRunnable with the database,
     * the string and the id on the worker's executor and returns null without waiting for it.
     */
    @Override
    public Object apply(Object o) {
        DatabaseWorker worker = (DatabaseWorker) this.second;
        SQLiteDatabase db = (SQLiteDatabase) o;
        zzu databaseId = (zzu) this.third;
        String str = (String) this.first;
        worker.getClass();
        worker.executor.execute(new DatabaseTaskRunnable(16, db, str, databaseId));
        return null;
    }

    public SharedStateHolder(DatabaseWorker worker, zzu zzuVar, String str) {
        this.kind = 2;
        this.second = worker;
        this.third = zzuVar;
        this.first = str;
    }

    /**
     * Kind 13: first holds the factory, and extract later fills second with the chosen extractor
     * and third with the current input.
     */
    public SharedStateHolder(ExtractorFactory extractorFactory) {
        this.kind = 13;
        this.first = extractorFactory;
    }

    /**
     * Leaves every slot null for the given kind.
     */
    public SharedStateHolder(int i) {
        this.kind = i;
        this.first = null;
        this.second = null;
        this.third = null;
    }

    /**
     * Kind 6: second and third start at the same ValueNode, the head that toString walks from. The
     * head's own value is never printed, because printing starts at its next node.
     */
    public SharedStateHolder(String str) {
        this.kind = 6;
        ValueNode valueNode = new ValueNode(25, false);
        this.second = valueNode;
        this.third = valueNode;
        this.first = str;
    }

    /**
     * Kind 4: the sink wraps the collector and the session's config, and the collector itself is
     * kept in second.
     */
    public SharedStateHolder(AdSession adSession, EventLog eventLog) {
        this.kind = 4;
        this.first = adSession;
        EventCollector eventCollector = new EventCollector(eventLog);
        this.second = eventCollector;
        this.third = new SessionEventSink(eventCollector, adSession.sessionConfig);
    }

    /**
     * Kind 8: the CMAC variant defaults to ApiConfig.CMAC_DEFAULT, and the key and tag sizes must
     * be set before buildHmacKey.
     */
    public SharedStateHolder() {
        this.kind = 8;
        this.first = null;
        this.second = null;
        this.third = ApiConfig.CMAC_DEFAULT;
    }

    /**
     * Kind 10: third is the tracker, first maps each allocation this holder hands out to its key,
     * and second is the key given to new allocations.
     */
    public SharedStateHolder(AllocationTracker allocationTracker, AllocationKey allocationKey) {
        this.kind = 10;
        this.third = allocationTracker;
        this.first = new HashMap();
        this.second = allocationKey;
    }

    /**
     * Kind 12: the stream-event callback is registered on the audio track with an executor that
     * posts to a handler for the current looper. The handler and the callback are kept in first
     * and second.
     */
    public SharedStateHolder(AudioTrackHolder audioTrackHolder) {
        this.kind = 12;
        this.third = audioTrackHolder;
        Handler handler = LooperHandlers.createForCurrentLooper();
        this.first = handler;
        io.bidmachine.media3.exoplayer.audio.w callback = new io.bidmachine.media3.exoplayer.audio.w(this, 1);
        this.second = callback;
        HandlerExecutor executor = new HandlerExecutor(handler, 5);
        audioTrackHolder.audioTrack.registerStreamEventCallback(executor, callback);
    }

    /**
     * Writes first, second and third as strings in that order, issues transaction 25016, and reads
     * the reply as a typed Intent before recycling it. It then completes the task with that
     * Intent; a RemoteException leaves the task incomplete.
     */
    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        GamesClient serviceClient = (GamesClient) obj;
        GamesServiceProxy service = serviceClient.getService();
        String str = (String) this.first;
        String str2 = (String) this.second;
        String str3 = (String) this.third;
        Parcel data = service.obtainParcel();
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = service.transactForReply(25016, data);
        Intent intent = (Intent) ParcelReader.readTyped(reply, Intent.CREATOR);
        reply.recycle();
        taskCompletionSource.setResult(intent);
    }

    /**
     * Ignores its string and map arguments. It reports a finished request with true, the status,
     * error and body, the string from first and the list from second.
     */
    @Override
    public void onResponse(String s, int i, Throwable e, byte[] bs, Map map) {
        ((RequestTracker) this.third).onRequestFinished(true, i, e, bs, (String) this.first, (ArrayList) this.second);
    }

    /**
     * Each call swaps in a new input built from the reader, j and j2. An extractor is chosen and
     * initialized with output only on the first call; later calls return right after replacing the
     * input.
     */
    public void extract(StreamReader reader, Uri uri, Map map, long j, long j2, StreamOutput output) throws IOException {
        StreamInput input = new StreamInput(reader, j, j2);
        this.third = input;
        if (this.second != null) {
            return;
        }
        StreamExtractor[] extractors = ((ExtractorFactory) this.first).createExtractors(uri, map);
        int length = extractors.length;
        ListCursor cursor = FrozenLists.EMPTY_CURSOR;
        ArgChecks.checkNonNegative(length, "expectedSize");
        FrozenListBuilder failures = new FrozenListBuilder(length);
        // A single extractor is taken without sniffing.
        if (length == 1) {
            this.second = extractors[0];
        } else {
            // Try each extractor in turn until one recognises the stream.
            int i = 0;
            while (true) {
                if (i >= length) {
                    if (this.second != null) {
                        break;
                    }
                    // With no match, the message lists each extractor's simple name joined by
                    // commas, so extractors A and B give "None of the available extractors (A, B)
                    // could read the stream.", and the collected failure details are attached.
                    Iterator iterator = IterableTransforms.transform(FrozenLists.asList(extractors), ExtractorNames.SIMPLE_NAME).iterator();
                    StringBuilder sb = new StringBuilder();
                    TextJoiner.appendAll(sb, iterator, ", ");
                    String sb2 = sb.toString();
                    StringBuilder sb3 = new StringBuilder(sb2.length() + 58);
                    sb3.append("None of the available extractors (");
                    sb3.append(sb2);
                    sb3.append(") could read the stream.");
                    throw new UnrecognizedFormatException(sb3.toString(), failures.build());
                }
                StreamExtractor candidate = extractors[i];
                try {
                    // A sniff that returns false adds that extractor's failure details; an
                    // EOFException counts as a miss and records no details.
                    if (candidate.sniff(input)) {
                        this.second = candidate;
                        break;
                    }
                    failures.add(candidate.getSniffFailureDetails());
                } catch (EOFException unused) {
                } catch (Throwable th) {
                    // Before any other error propagates, the input must either have an extractor
                    // or still sit at j, and the peek position is reset.
                    StateChecks.checkState(this.second != null || input.position == j);
                    input.peekPosition = 0;
                    throw th;
                }
                // Sniffing may only peek: unless an extractor was chosen, the read position must
                // still equal j, and peekPosition is rewound to 0 so the next candidate sniffs
                // from the start.
                StateChecks.checkState(this.second != null || input.position == j);
                input.peekPosition = 0;
                i++;
            }
            // The peek is rewound once more before the chosen extractor is initialized with
            // output.
            input.peekPosition = 0;
        }
        ((StreamExtractor) this.second).init(output);
    }

    /**
     * Returns -1 until extract has supplied an input.
     */
    public long getInputPosition() {
        StreamInput input = (StreamInput) this.third;
        if (input != null) {
            return input.position;
        }
        return -1L;
    }

    /**
     * Asks the supplied binder to preconnect with the version's afmaVersion and posts an event
     * entry when the report flag is on. A NullPointerException or RemoteException is caught and
     * reported only when the error flag is on.
     */
    public void preconnect() {
        try {
            ((PreconnectBinder) ((ValueSupplier) this.first).get()).preconnect(((VersionInfoParcel) this.second).afmaVersion);
            if (((Boolean) zzba.zzc().a(Flags.preconnectReportEnabled)).booleanValue()) {
                EventLog eventLog = (EventLog) this.third;
                TaggedHolder entry = eventLog.newEntry();
                entry.putNonEmpty("action", "ptard");
                entry.putNonEmpty("ptard", "l");
                entry.postDelayedTask();
            }
        } catch (NullPointerException | RemoteException e) {
            if (((Boolean) zzba.zzc().a(Flags.preconnectErrorReportEnabled)).booleanValue()) {
                zzt.zzh().d("Preconnect Local", e);
            }
        }
    }

    /**
     * Removes the allocation's key from the map; getClass throws a NullPointerException if this
     * holder never handed out that allocation. The key's counter, if the tracker has one, is
     * decremented under the counter's own lock.
     */
    public void untrack(Allocation allocation) {
        AllocationKey allocationKey = (AllocationKey) ((HashMap) this.first).remove(allocation);
        allocationKey.getClass();
        UsageCounter usageCounter = (UsageCounter) ((AllocationTracker) this.third).counters.get(allocationKey);
        if (usageCounter != null) {
            synchronized (usageCounter) {
                usageCounter.count--;
            }
        }
    }

    /**
     * The allocation goes back to the allocator before its key and count are dropped.
     */
    @Override
    public synchronized void release(Allocation allocation) {
        ((AllocationTracker) this.third).allocator.release(allocation);
        untrack(allocation);
    }

    /**
     * Hands the whole chain to the allocator, then walks it node by node and untracks each
     * allocation. The walk stops at a null node or at a next node without an allocation, so every
     * listed allocation must have been acquired here.
     */
    @Override
    public synchronized void releaseAll(AllocationNode u0Var) {
        AllocationTracker allocationTracker = (AllocationTracker) this.third;
        allocationTracker.allocator.releaseAll(u0Var);
        AllocationNode node = u0Var;
        while (node != null) {
            Allocation allocation = (Allocation) node.c;
            allocation.getClass();
            untrack(allocation);
            node = (AllocationNode) node.d;
            if (node != null && ((Allocation) node.c) == null) {
                node = null;
            }
        }
    }

    @Override
    public synchronized void stop() {
        ((AllocationTracker) this.third).allocator.stop();
    }

    /**
     * Kind 6 prints name{v1, v2} from the nodes after the head; other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.first);
                sb.append('{');
                String str = "";
                for (ValueNode node = (ValueNode) ((ValueNode) this.second).next; node != null; node = (ValueNode) node.next) {
                    Object obj = node.value;
                    sb.append(str);
                    // Arrays, primitive ones included, are passed to deepToString inside a
                    // one-element array and then lose the outer brackets: int[]{1, 2} gives [[1,
                    // 2]], trimmed to [1, 2]. A null value prints as null.
                    if (obj != null && obj.getClass().isArray()) {
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Maps the new allocation to this holder's key and raises that key's counter, if one exists,
     * under the counter's own lock, mirroring untrack.
     */
    @Override
    public synchronized Allocation acquire() {
        AllocationTracker allocationTracker = (AllocationTracker) this.third;
        Allocation allocation = allocationTracker.allocator.acquire();
        HashMap hashMap = (HashMap) this.first;
        AllocationKey allocationKey = (AllocationKey) this.second;
        hashMap.put(allocation, allocationKey);
        UsageCounter usageCounter = (UsageCounter) allocationTracker.counters.get(allocationKey);
        if (usageCounter != null) {
            synchronized (usageCounter) {
                usageCounter.count++;
            }
        }
        return allocation;
    }

    /**
     * Sets immersive mode on the wrapped interstitial adapter and then shows it. Any
     * AdapterException or other throwable from showing is logged and rethrown as a ShowException
     * built from the error's cause.
     */
    @Override
    public void showInterstitial(boolean z, Context context, ShowListener showListener) throws ShowException {
        AdapterException error;
        try {
            InterstitialAdapterHolder adapterWrapper = (InterstitialAdapterHolder) ((AdapterWrapper) this.first).adapterHolder;
            adapterWrapper.setImmersiveMode(z);
            int clientJarVersion = ((VersionInfoParcel) ((AdConfig) this.third).versionInfo).clientJarVersion;
            int minVersion = (Integer) zzba.zzc().a(Flags.minClientJarForContextShow);
            MediationAdapter adapter = adapterWrapper.adapter;
            try {
                // Client jars older than the flag's minimum get the plain show call; newer ones
                // get the context wrapped by ObjectWrapper.
                if (clientJarVersion < minVersion) {
                    adapter.showInterstitial();
                } else {
                    adapter.showInterstitialWithContext(ObjectWrapper.wrap(context));
                }
                return;
            } catch (Throwable t) {
                error = new AdapterException(t);
            }
        } catch (AdapterException e) {
            error = e;
        }
        int i = zze.zza;
        zzo.zzh("Cannot show interstitial.");
        throw new ShowException(error.getCause());
    }

    /**
     * Returns the second slot cast to StreamSource.
     */
    @Override
    public StreamSource getStream() {
        return (StreamSource) this.second;
    }

    /**
     * Sizes are in bytes and only 16 or 32 pass; the message reports bits, so an input of 24 is
     * rejected as 192.
     */
    public void setKeySize(int i) throws InvalidAlgorithmParameterException {
        if (i != 16 && i != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", Integer.valueOf(i * 8)));
        }
        this.first = Integer.valueOf(i);
    }

    /**
     * Tag sizes from 10 to 16 inclusive are accepted.
     */
    public void setTagSize(int i) throws GeneralSecurityException {
        if (i < 10 || i > 16) {
            StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 40);
            sb.append("Invalid tag size for AesCmacParameters: ");
            sb.append(i);
            throw new GeneralSecurityException(sb.toString());
        }
        this.second = Integer.valueOf(i);
    }

    /**
     * Needs both sizes set, and the variant comes from third.
     */
    public CmacParameters buildHmacKey() {
        Integer num = (Integer) this.first;
        if (num == null) {
            SecurityErrors.invalid("key size not set");
            return null;
        } else if (((Integer) this.second) == null) {
            SecurityErrors.invalid("tag size not set");
            return null;
        } else {
            return new CmacParameters(num, (Integer) this.second, (ApiConfig) this.third);
        }
    }

    /**
     * Uses first as the parameters, second as the modulus and third as the optional ID. The
     * modulus bit length must equal the parameters' size, so a 2047-bit modulus with 2048-bit
     * parameters throws GeneralSecurityException.
     */
    public RsaKey buildRsaSsaPkcs1Key() throws GeneralSecurityException {
        ByteSequence outputPrefix;
        if (((RsaParameters) this.first) == null) {
            SecurityErrors.invalid("Cannot build without parameters");
            return null;
        } else if (((BigInteger) this.second) == null) {
            SecurityErrors.invalid("Cannot build without modulus");
            return null;
        } else {
            int bitLength = ((BigInteger) this.second).bitLength();
            RsaParameters referenceParameters = (RsaParameters) this.first;
            int i = referenceParameters.modulusSizeBits;
            if (bitLength != i) {
                StringBuilder sb = new StringBuilder(String.valueOf(bitLength).length() + 56 + String.valueOf(i).length());
                sb.append("Got modulus size ");
                sb.append(bitLength);
                sb.append(", but parameters requires modulus size ");
                sb.append(i);
                throw new GeneralSecurityException(sb.toString());
            } else if (referenceParameters.hasIdRequirement() && ((Integer) this.third) == null) {
                SecurityErrors.invalid("Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            } else if (((RsaParameters) this.first).hasIdRequirement() || ((Integer) this.third) == null) {
                ApiConfig apiConfig = ((RsaParameters) this.first).variant;
                // The variant picks the output prefix: empty for NO_PREFIX, the legacy prefix of
                // the ID for LEGACY and CRUNCHY, and tinkPrefix of the ID for TINK; any other
                // variant is invalid.
                if (apiConfig == ApiConfig.NO_PREFIX) {
                    outputPrefix = OutputPrefixes.EMPTY;
                } else if (apiConfig == ApiConfig.LEGACY || apiConfig == ApiConfig.CRUNCHY) {
                    outputPrefix = OutputPrefixes.legacyPrefix((Integer) this.third);
                } else if (apiConfig == ApiConfig.TINK) {
                    outputPrefix = OutputPrefixes.tinkPrefix((Integer) this.third);
                } else {
                    SecurityErrors.invalid("Unknown RsaSsaPkcs1Parameters.Variant: ".concat(String.valueOf(apiConfig)));
                    return null;
                }
                return new RsaKey((RsaParameters) this.first, (BigInteger) this.second, outputPrefix, (Integer) this.third);
            } else {
                SecurityErrors.invalid("Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            }
        }
    }

    /**
     * Uses first as the parameters, second as the key material and third as the optional ID. The
     * material's byte length must equal keySizeBytes, and an ID must be present exactly when the
     * parameters require one.
     */
    public SivKey buildAesGcmSivKey() {
        if (((SivParameters) this.first) == null || ((SecretKeyBytes) this.second) == null) {
            SecurityErrors.invalid("Cannot build without parameters and/or key material");
            return null;
        } else if (((SivParameters) this.first).keySizeBytes != ((ByteSequence) ((SecretKeyBytes) this.second).bytes).array.length) {
            SecurityErrors.invalid("Key size mismatch");
            return null;
        } else if (((SivParameters) this.first).hasIdRequirement() && ((Integer) this.third) == null) {
            SecurityErrors.invalid("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        } else if (!((SivParameters) this.first).hasIdRequirement() && ((Integer) this.third) != null) {
            SecurityErrors.invalid("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        } else {
            ByteSequence outputPrefix = null;
            ApiConfigBuilder apiConfigBuilder = ((SivParameters) this.first).variant;
            // Unlike the RSA builder, only CRUNCHY maps to the legacy prefix here; NO_PREFIX gives
            // an empty prefix and TINK gives tinkPrefix.
            if (apiConfigBuilder == ApiConfigBuilder.NO_PREFIX) {
                outputPrefix = OutputPrefixes.EMPTY;
            } else if (apiConfigBuilder == ApiConfigBuilder.CRUNCHY) {
                outputPrefix = OutputPrefixes.legacyPrefix((Integer) this.third);
            } else if (apiConfigBuilder == ApiConfigBuilder.TINK) {
                outputPrefix = OutputPrefixes.tinkPrefix((Integer) this.third);
            } else {
                SecurityErrors.invalid("Unknown AesGcmSivParameters.Variant: ".concat(String.valueOf(apiConfigBuilder)));
                return null;
            }
            return new SivKey((SivParameters) this.first, (SecretKeyBytes) this.second, outputPrefix, (Integer) this.third);
        }
    }
}
