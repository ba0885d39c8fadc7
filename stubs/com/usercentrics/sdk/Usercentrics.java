// Stand-in for the consent SDK's core (com.usercentrics.sdk.Usercentrics): it runs the SDK's own pieces of
// package unnamed where the SDK does. Its graph makes the integration manager and the consent services
// lazily through unnamed.ConsentSetupFactory and resolves its error handler (unnamed.SwitchLambda2 kind 2);
// start() runs the storage jobs (unnamed.SuspendBlock kinds 0, 1, 5, 7) over the services' storage and
// backend client; restoreUserSession and clearUserSession run the session answer (SessionRestoreService)
// and the session lambdas (SwitchLambda2 kinds 3-5).
package com.usercentrics.sdk;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import unnamed.ConsentApplication;
import unnamed.ConsentNetworkClient;
import unnamed.ConsentServices;
import unnamed.ConsentSetupFactory;
import unnamed.ConsentsBufferDispatcher;
import unnamed.DefaultErrorHandler;
import unnamed.DependencyContainer;
import unnamed.DeviceStorage;
import unnamed.ErrorReporter;
import unnamed.KeyValueStorage;
import unnamed.RestoredSession;
import unnamed.SdkConfig;
import unnamed.SessionBufferHandler;
import unnamed.SessionCallback;
import unnamed.SessionCore;
import unnamed.SessionManager;
import unnamed.SessionRestoreService;
import unnamed.StorageCleaner;
import unnamed.SuspendBlock;
import unnamed.SwitchLambda2;
import unnamed.TcfController;

public final class Usercentrics {
    public final Lazy integrations;
    public final Lazy services;
    public final DefaultErrorHandler errorHandler;
    public final SessionManager session;
    private final KeyValueStorage keyValues;
    private final String settingsId;
    private final TcfController tcf;

    public Usercentrics(Context context, ConsentApplication application, TcfController tcf, SdkConfig config,
                        ErrorReporter reporter, DependencyContainer dependencies) {
        integrations = LazyKt.lazy(new ConsentSetupFactory(application, context, 0));
        services = LazyKt.lazy(new ConsentSetupFactory(application, context, 1));
        errorHandler = (DefaultErrorHandler) new SwitchLambda2(2, config, reporter, dependencies).invoke();
        session = new SessionManager(new SessionCore(), context.getSharedPreferences("usercentrics_session", 0));
        keyValues = new KeyValueStorage(context.getSharedPreferences("usercentrics", 0));
        settingsId = application.options.settingsId;
        this.tcf = tcf;
    }

    /** Sends the buffered sessions and consents, drops the other settings' keys and stores the TC string. */
    public void start() throws InterruptedException {
        ConsentServices consentServices = (ConsentServices) services.getValue();
        DeviceStorage storage = (DeviceStorage) consentServices.repository.storage;
        ConsentNetworkClient client = consentServices.networkClient;
        run(new SessionBufferHandler(storage, (id, time) -> {
            client.sendSession(id, time);
            return Unit.INSTANCE;
        }), 0);
        run(new ConsentsBufferDispatcher(storage, consents -> {
            client.saveConsents(consents);
            return Unit.INSTANCE;
        }), 1);
        run(new StorageCleaner(keyValues, settingsId), 5);
        run(tcf, 7);
    }

    public void restoreUserSession(String controllerId, SessionCallback onSuccess, Function1<Object, ?> onError) {
        ConsentNetworkClient client = ((ConsentServices) services.getValue()).networkClient;
        new SessionRestoreService(settingsId).onResponse(client.fetchUserSession(settingsId, controllerId),
                error -> new SwitchLambda2(5, error, session, onError).invoke(),
                restored -> new SwitchLambda2(4, session, ((RestoredSession) restored).controllerId, onSuccess).invoke());
    }

    /** Starts over and forgets the user; a failed start goes to onError. */
    public void clearUserSession(SessionCallback onSuccess, Function1<Object, ?> onError) {
        try {
            start();
            new SwitchLambda2(4, session, null, onSuccess).invoke();
        } catch (Exception e) {
            new SwitchLambda2(3, e, session, onError).invoke();
        }
    }

    private static void run(Object payload, int kind) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendBlock(payload, null, kind));
    }
}
