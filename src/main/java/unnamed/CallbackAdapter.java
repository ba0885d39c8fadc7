/*
 * Adapts one object to many callback interfaces at once: each instance holds a delegate and a kind
 * code, and methods cast the delegate to the type they need. Methods shared by several kinds
 * (reset, load, onFailure, apply, dispatch) switch on kind, while the rest assume a single
 * delegate type, so calling a method the instance was not built for fails with ClassCastException.
 * Constructors fix the pair: 2 for a session request, 4 for a fresh AtomicBoolean, 5 for an
 * AdModule built from an AdGraph, 11 from fromString, 17 for a ProtoWriter, and any pair through
 * the general constructors.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class CallbackAdapter implements UserMessagingPlatform.OnConsentFormLoadFailureListener, InitializationStatus, AdSupplier,
    RewardItem, AdConsumer, AdFutureCallback, DefaultValueProvider, AdConnector, AdEventListener, ListenerAttachable, RequestResolver, OnCompleteListener, ProtoSerializer,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, Resettable, AdCallback, OutputWriter {
  /**
   * Selects the branch in the methods that switch on it; a value not listed in a switch takes that
   * switch's default branch.
   */
  public final int kind;
  /**
   * Target of all forwarding; its runtime type must match what the called method casts it to.
   */
  public final Object delegate;

  /** Picks the log channel for the level and flags, then logs the message with up to three arguments. */
  public void logEvent(int loggedIn, String msg, List parameters, boolean newGame,
      boolean topEventChecksum) {
    ScopedComponent component = (ScopedLogger) this.delegate;
    EventLog log = ((AppScope) component.scope).eventLog;
    AppScope.checkInitialized(log);
    LogChannel channel;
    // Maps loggedIn 1 to debug, 2 to an error channel, 4 to verbose and 5 to a warning channel;
    // anything else, 3 included, goes to info.
    switch (loggedIn - 1) {
      case 0:
        channel = log.debug;
        break;
      case 1:
        // For errors and warnings newGame takes priority over topEventChecksum: e.g. loggedIn 2
        // with both false picks localError, and with only topEventChecksum true picks error.
        if (newGame) {
          channel = log.serviceError;
        } else if (!topEventChecksum) {
          channel = log.localError;
        } else {
          channel = log.error;
        }
        break;
      case 3:
        channel = log.verbose;
        break;
      case 4:
        if (newGame) {
          channel = log.serviceWarning;
        } else if (!topEventChecksum) {
          channel = log.localWarning;
        } else {
          channel = log.warning;
        }
        break;
      default:
        channel = log.info;
        break;
    }
    // Sizes 1, 2 and 3 pass their arguments; an empty list or one longer than three logs only the
    // message and drops the arguments.
    int paramSize = parameters.size();
    if (paramSize == 1) {
      channel.logArg(parameters.get(0), msg);
    } else if (paramSize == 2) {
      channel.logArgs(parameters.get(0), parameters.get(1), msg);
    } else if (paramSize != 3) {
      channel.log(msg);
    } else {
      channel.logFormatted(msg, parameters.get(0), parameters.get(1), parameters.get(2));
    }
  }

  @Override
  public void reset() {
      // Kind 10 runs the pending action; every other kind clears the holder's listener.
      switch (this.kind) {
          case 10:
              ((PendingAction) this.delegate).run();
              break;
          default: {
              ListenerHolder holder = (ListenerHolder) this.delegate;
              // Clears under the holder's monitor, the same lock attachListener takes, so a clear
              // cannot land between an attach and its notification.
              synchronized (holder) {
                  holder.listener = null;
              }
              break;
          }
      }
  }

  @Override
  public void attachListener(ListenerBase listener) {
    ListenerHolder holder = (ListenerHolder) this.delegate;
    NotifyingListener notifying = (NotifyingListener) listener;
    // The notification runs while the lock is held, so a reset on the same holder waits until
    // notifyAttached returns.
    synchronized (holder) {
      holder.listener = notifying;
      notifying.notifyAttached();
    }
  }

  public static CallbackAdapter fromString(String s) {
    EncodedState state;
    // Only a string of exactly one character is mapped through fromChar; null, empty or longer
    // input such as "ab" gives UNINITIALIZED. The result uses kind 11.
    if (!TextUtils.isEmpty(s) && s.length() <= 1) {
      state = EncodedStates.fromChar(s.charAt(0));
    } else {
      state = EncodedState.UNINITIALIZED;
    }
    return new CallbackAdapter((Object) state, 11);
  }

  /** Parses a message from the stream with the parser of the default instance held as delegate. */
  @Override
  public Object read(FileInputStream input) {
    try {
      // The delegate acts as a prototype: its parser supplies the default instance that
      // parseReader fills from the stream, with an empty extension registry.
      Parser parser = ((GeneratedMessageBase) (ProtoMessage) this.delegate).getParserForType();
      ExtensionRegistry registry = new ExtensionRegistry();
      DefaultInstanceParser defaultParser = (DefaultInstanceParser) parser;
      StreamReader reader = new StreamReader(input);
      GeneratedMessageBase message = GeneratedMessageBase.parseReader(defaultParser.defaultInstance, reader, registry);
      // The schema check rejects a message that is missing required fields; that rejection and an
      // InvalidProtocolException from parsing both surface as ProtoCorruptionException.
      if (!SchemaRegistry.INSTANCE.schemaFor(message.getClass()).isInitialized(message)) {
        Throwable uninitialized = new UninitializedProtoException();
        throw new InvalidProtocolException(uninitialized.getMessage());
      }
      return message;
    } catch (InvalidProtocolException e) {
      throw new ProtoCorruptionException("Cannot read proto.", e);
    }
  }

  @Override
  public void write(Object obj, FileOutputStream output) {
    ((ProtoMessage) obj).writeTo(output);
  }

  /** Starts the connection once; while connecting, later calls get the same future. */
  @Override
  public AdFuture connect(zzcbv callback) {
    ServiceConnector connector = (ServiceConnector) this.delegate;
    FailedFuture failed;
    // All state checks and updates happen under connector.lock, so concurrent callers see one
    // consistent state.
    synchronized (connector.lock) {
      int i = connector.state;
      // States 1 and 2 may connect; any other state returns an already failed future holding
      // ConnectionException(2) without touching the client.
      if (i == 1 || i == 2) {
        if (connector.connecting) {
          return connector.future;
        }
        // Setting state 2 and connecting before checkAvailabilityAndConnect makes a second caller
        // return the same future instead of connecting again.
        connector.state = 2;
        connector.connecting = true;
        connector.request = callback;
        connector.client.checkAvailabilityAndConnect();
        SettableAdFuture future = connector.future;
        // ConnectorTask(connector, 1) runs on AdExecutors.DEFAULT once the shared future
        // completes.
        future.addListener(new ConnectorTask(connector, 1), AdExecutors.DEFAULT);
        return future;
      }
      failed = FutureUtils.immediateFailed(new ConnectionException(2));
    }
    return failed;
  }

  @Override
  public ResolveResult resolve(ResolveRequest request) {
    return ((AdResolver) this.delegate).resolve(request);
  }

  @Override
  public Map getAdapterStatusMap() {
    // Returns the delegate map itself, not a copy, so changes made by the caller show in the
    // delegate.
    return (HashMap) this.delegate;
  }

  public int getMediaType() {
    // A missing media_type reads as -1; 0 maps to 2, 1 maps to 1, and -1 or any other value maps
    // to 3.
    int mediaType = ((JSONObject) this.delegate).optInt("media_type", -1);
    if (mediaType != 0) {
      if (mediaType != 1) {
        return 3;
      }
      return 1;
    }
    return 2;
  }

  /** Writes a length-delimited nested message field. */
  public void writeNested(int fieldType, Object value, MessageSchema schema) {
    ProtoWriter writer = (ProtoWriter) this.delegate;
    SizedMessage message = (SizedMessage) value;
    // Wire type 2 marks a length-delimited field, so the byte length from getSerializedSize must
    // be written before the body.
    writer.writeTag(fieldType, 2);
    writer.writeLength(message.getSerializedSize(schema));
    // The schema writes the fields back through this adapter, which must wrap the same writer for
    // the body to land after the length.
    schema.writeTo(message, this);
  }

  private final void onError(Throwable error) {
  }

  @Override
  public Object getSource() {
      return (ProtoMessage) this.delegate;
  }

  @Override
  public Object load() {
    // Kind 26 reads key/value pairs from a content provider; every other kind returns the delegate
    // as an AdResult.
    switch (this.kind) {
        case 26: {
            ConfigurationContentLoader loader = (ConfigurationContentLoader) this.delegate;
            ContentResolver resolver = loader.resolver;
            Uri uri = loader.uri;
            ContentProviderClient acquireUnstableContentProviderClient = resolver.acquireUnstableContentProviderClient(uri);
            // A null client means no provider could be reached, so callers get an empty map and
            // fall back to defaults.
            if (acquireUnstableContentProviderClient == null) {
                Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
                return Collections.emptyMap();
            }
            Map values;
            try {
                Cursor query = acquireUnstableContentProviderClient.query(uri, ConfigurationContentLoader.PROJECTION, null, null, null);
                if (query == null) {
                    Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
                    return Collections.emptyMap();
                }
                try {
                    int count = query.getCount();
                    // An empty cursor gives the shared empty map rather than an allocated one.
                    if (count == 0) {
                        values = Collections.emptyMap();
                    } else {
                        // Up to 256 rows use an ArrayMap; larger results use a HashMap with load
                        // factor 1.0, whose capacity (e.g. 512 for 300 rows) holds count entries
                        // without resizing.
                        values = count <= 256 ? new android.util.ArrayMap(count) : new HashMap(count, 1.0f);
                        while (query.moveToNext()) {
                            // Column 0 is the key and column 1 the value; a repeated key keeps the
                            // last row's value.
                            values.put(query.getString(0), query.getString(1));
                        }
                        // If moveToNext stopped before passing the end, the read was cut short, so
                        // the partial map is replaced by an empty one.
                        if (!query.isAfterLast()) {
                            Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
                            values = Collections.emptyMap();
                        }
                    }
                } catch (Throwable error) {
                    // On any failure the cursor is still closed, and a close failure is attached
                    // as suppressed so the original error is the one rethrown.
                    try {
                        query.close();
                    } catch (Throwable e) {
                        error.addSuppressed(e);
                    }
                    throw error;
                }
                query.close();
            } catch (RemoteException e) {
                // A failed remote query also yields the empty map rather than an exception.
                Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
                values = Collections.emptyMap();
            } finally {
                // Releases the client on every path after acquisition, including the early return
                // for a null cursor.
                acquireUnstableContentProviderClient.release();
            }
            return values;
        }
        default:
            int marker = ConfigDefaults.MARKER;
            return (AdResult) this.delegate;
    }
  }

  @Override
  public void onComplete(Task task) {
    // Mirrors the task outcome into the future: cancellation cancels without interrupting, success
    // sets the result, and failure sets the task's exception.
    AbstractAdFuture future = (SettableAdFuture) this.delegate;
    if (task.isCanceled()) {
      future.cancel(false);
    } else if (task.isSuccessful()) {
      future.set(task.getResult());
    } else {
      Exception exception = task.getException();
      if (exception != null) {
         future.setException(exception);
      } else {
         // A failed task with no exception still fails the future, so the future never stays
         // pending.
         future.setException(new IllegalStateException("Task failed without an exception"));
      }
    }
  }

  /**
   * A load failure is passed to the dismissed listener with the same FormError, so that one
   * listener handles both outcomes.
   */
  @Override
  public void onConsentFormLoadFailure(FormError error) {
    ((ConsentForm.OnConsentFormDismissedListener) this.delegate).onConsentFormDismissed(error);
  }

  @Override
  public void onConsentInfoUpdateSuccess() {
    ConsentState state = (ConsentState) this.delegate;
    // Clears pending under state.lock so code holding that lock sees a consistent value.
    synchronized (state.lock) {
      state.pending = false;
    }
  }

  @Override
  public void onEvent(boolean flag, int code, String message, String key) {
    // The result depends only on the delegate: the client is notified first, then its controller's
    // onPageLoaded runs.
    AdWebViewClient client = (AdWebViewClient) this.delegate;
    client.notifyLoaded();
    client.getController().onPageLoaded();
  }

  @Override
  public void onAdEvent() {
    // Goes through onEvent, so both entry points notify in the same order.
    onEvent(true, 0, null, null);
  }

  /** Writes one message-set item: a group holding the type id and the item's bytes. */
  @Override
  public void writeMessageSetItem(int fieldNumber, Object value) {
    ProtoWriter writer = (ProtoWriter) this.delegate;
    byte[] bytes = ((ByteData) value).bytes;
    // Field 1 with wire type 3 opens the group that wire type 4 closes at the end; inside, field 2
    // carries fieldNumber as the type id varint and field 3 the length-prefixed bytes.
    writer.writeTag(1, 3);
    writer.writeTag(2, 0);
    writer.writeVarint(fieldNumber);
    writer.writeTag(3, 2);
    writer.writeLength(bytes.length);
    writer.writeBytes(bytes);
    writer.writeTag(1, 4);
  }

  @Override
  public void onFailure(Throwable th) {
    // Kind 12 does nothing on failure; other kinds log the message, and a null message prints as
    // "null".
    switch (this.kind) {
        case 12:
            break;
        default: {
            String message = String.valueOf(th.getMessage());
            int ignored = zze.zza;
            zzo.zzf("Failed to get offline signal database: ".concat(message));
            break;
        }
    }
  }

  @Override
  public void apply(Object obj) {
    // Kind 12 marks the state handled before notifying the callback; other kinds run the
    // offline-signal task on the database.
    switch (this.kind) {
        case 12:
            ((AdState) obj).handled = true;
            ((AdLoaderTask) this.delegate).callback.notifyComplete();
            break;
        default: {
            SQLiteDatabase database = (SQLiteDatabase) obj;
            try {
                ((OfflineSignalTask) this.delegate).execute(database);
            } catch (Exception e) {
                String message = String.valueOf(e.getMessage());
                int ignored = zze.zza;
                zzo.zzf("Error executing function on offline signal database: ".concat(message));
            }
            break;
        }
    }
  }

  @Override
  public void dispatch(Object obj) {
    // Each kind pushes its delegate into the given listener, except kind 2, which wraps the engine
    // in a fresh session and completes the request's future with it.
    switch (this.kind) {
        case 2: {
            JsEngine engine = (JsEngine) obj;
            zze.zza("Getting a new session for JS Engine.");
            JsEngineSession session = new JsEngineSession(engine);
            ((SettableAdFuture) ((SessionRequest) this.delegate).sessionFuture).set(session);
            break;
        }
        case 7:
            ((AdErrorListener) obj).onAdFailed((com.google.android.gms.ads.internal.client.zze) this.delegate);
            break;
        case 8:
            ((AdRequestListener) obj).onRequest((zzcbv) this.delegate);
            break;
        case 20: {
            EventSink sink = (EventSink) obj;
            PendingEvent pending = (PendingEvent) this.delegate;
            EventSource source = (EventSource) pending.source;
            sink.accept(pending.event);
            break;
        }
        // Any kind other than 2, 7, 8 and 20 passes the delegate to onPlayerUpdate.
        default:
            ((PlayerListener) obj).onPlayerUpdate((io.bidmachine.media3.exoplayer.g) this.delegate);
            break;
    }
  }

  @Override
  public int getAmount() {
    RewardItemBinder binder = (RewardItemBinder) this.delegate;
    // A null binder or a failed remote call yields 0, so callers get a default instead of an
    // exception.
    if (binder != null) {
      try {
        return binder.fetchAmount();
      } catch (RemoteException e) {
        zzo.zzj("Could not forward getAmount to RewardItem", e);
      }
    }
    return 0;
  }

  @Override
  public String getType() {
    RewardItemBinder binder = (RewardItemBinder) this.delegate;
    // Same fallbacks as getAmount, with null as the default.
    if (binder != null) {
      try {
        return binder.fetchType();
      } catch (RemoteException e) {
        zzo.zzj("Could not forward getType to RewardItem", e);
        return null;
      }
    }
    return null;
  }

  public CallbackAdapter(AdGraph graph) {
    // Kind 5 builds its AdModule from the graph's config, settings and three providers, plus a
    // HandlerFactory over the graph's context holder.
    this.kind = 5;
    ContextHolder contextHolder = graph.contextHolder;
    HandlerFactory factory = new HandlerFactory(contextHolder, 22);
    AdConfig config = graph.config;
    AdSettings settings = graph.settings;
    ValueProvider sourceProvider = graph.sourceProvider;
    ValueProvider stateProvider = graph.stateProvider;
    ValueProvider sinkProvider = graph.sinkProvider;
    this.delegate = new AdModule(config, settings, factory, sourceProvider, stateProvider, sinkProvider);
  }

  public CallbackAdapter(Object delegate, int kind) {
    this.kind = kind;
    this.delegate = delegate;
  }

  public CallbackAdapter(SessionSource source, SessionRequest delegate) {
    this.kind = 2;
    this.delegate = delegate;
    // A null source is rejected with NullPointerException; only the request is kept.
    Objects.requireNonNull(source);
  }

  public CallbackAdapter(int i, Object other, Object delegate) {
    this.kind = i;
    this.delegate = delegate;
  }

  public CallbackAdapter() {
    this.kind = 4;
    // Kind 4 starts with its own flag set to false.
    this.delegate = new AtomicBoolean(false);
  }

  public CallbackAdapter(ProtoWriter delegate) {
    this.kind = 17;
    Charset charset = ProtoCharsets.CHARSET;
    this.delegate = delegate;
    // Registers itself on the writer, so writer and adapter reference each other; writeNested and
    // writeMessageSetItem then write through this same writer.
    delegate.writerAdapter = this;
  }
}
