// Stand-in for the consent SDK's core (com.usercentrics.sdk.Usercentrics): it runs the SDK's own pieces of
// package unnamed where the SDK does. initialize (SwitchLambda 17) makes the SDK over its backend client
// (HttpConsentClient, at the URL of the setting usercentrics.server.url), reads the settings and the user's
// location (HttpResponse.parseLocation), loads the TCF data through TypedHolder kind 23 when the settings
// use TCF, and starts; isReady tells a failed start (SwitchLambda 18). Its graph makes the integrations and
// consent services through unnamed.ConsentSetupFactory and resolves its error handler (SwitchLambda2 kind
// 2); start() runs the storage jobs (SuspendBlock kinds 0, 1, 5, 7). A decision from the banner is saved
// through the SDK's save task (SwitchLambda 1) on a background thread and passed to the mediation (MediationFacade), whose targets
// are the integrations by template id and the Adjust adapter; getTCFData hands the TCF data on (SwitchLambda
// 19); restoreUserSession and clearUserSession run the session answer (SessionRestoreService) and the session
// lambdas (SwitchLambda2 kinds 3-5).
package com.usercentrics.sdk;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.usercentrics.sdk.mediation.AdjustConsentApplier;
import com.usercentrics.sdk.mediation.MediationFacade;
import com.usercentrics.sdk.network.HttpConsentClient;
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;
import com.usercentrics.sdk.services.tcf.TcfRepository;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation;
import com.usercentrics.sdk.v2.settings.data.CCPASettings;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;
import com.usercentrics.tcf.core.model.gvl.VendorList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.CcpaStore;
import unnamed.ConsentApplication;
import unnamed.ConsentMediator;
import unnamed.ConsentNetworkClient;
import unnamed.ConsentOptions;
import unnamed.ConsentSaver;
import unnamed.ConsentServices;
import unnamed.ConsentSetupFactory;
import unnamed.ConsentsBufferDispatcher;
import unnamed.DefaultErrorHandler;
import unnamed.DependencyContainer;
import unnamed.DeviceStorage;
import unnamed.ErrorReporter;
import unnamed.HttpResponse;
import unnamed.InitCallback;
import unnamed.IntegrationManager;
import unnamed.IntegrationRegistry;
import unnamed.KeyValueStorage;
import unnamed.MediationApplier;
import unnamed.PolicyVersion;
import unnamed.Quadruple;
import unnamed.RestoredSession;
import unnamed.SdkConfig;
import unnamed.SdkSettings;
import unnamed.SessionBufferHandler;
import unnamed.SessionCallback;
import unnamed.SessionCore;
import unnamed.SessionManager;
import unnamed.SessionRestoreService;
import unnamed.SettingsSnapshot;
import unnamed.StorageCleaner;
import unnamed.SuspendBlock;
import unnamed.SwitchLambda;
import unnamed.SwitchLambda2;
import unnamed.TcfConsentInfo;
import unnamed.TcfController;

public final class Usercentrics {
    /** The template id under which the mediation passes consents to Adjust and its partners. */
    private static final String ADJUST_TEMPLATE_ID = "Jy6PlrM3";
    private static Usercentrics instance;
    private static Exception startFailure;
    private static final CoroutineDispatcher SAVES = Dispatchers.getIO().limitedParallelism(1, null);

    public final Lazy integrations;
    public final Lazy services;
    public final DefaultErrorHandler errorHandler;
    public final SessionManager session;
    JSONObject settings = new JSONObject();
    private final Context context;
    private final KeyValueStorage keyValues;
    private final String settingsId;
    private final AdjustConsentApplier adjust = new AdjustConsentApplier();
    private TcfController tcf;
    private TcfRepository tcfRepository;
    private UsercentricsLocation location = new UsercentricsLocation();
    private List<UsercentricsServiceConsent> consents = Collections.emptyList();

    public Usercentrics(Context context, ConsentApplication application, TcfController tcf, SdkConfig config,
                        ErrorReporter reporter, DependencyContainer dependencies) {
        integrations = LazyKt.lazy(new ConsentSetupFactory(application, context, 0));
        services = LazyKt.lazy(new ConsentSetupFactory(application, context, 1));
        errorHandler = (DefaultErrorHandler) new SwitchLambda2(2, config, reporter, dependencies).invoke();
        session = new SessionManager(new SessionCore(), context.getSharedPreferences("usercentrics_session", 0));
        keyValues = new KeyValueStorage(context.getSharedPreferences("usercentrics", 0));
        settingsId = application.options.settingsId;
        this.context = context;
        this.tcf = tcf;
    }

    /** Starts the SDK for the options' settings id; once the settings load, this start's session waits in the storage until it is sent. */
    public static void initialize(Context context, UsercentricsOptions options) {
        new SwitchLambda(17, options, context).invoke();
        ConsentNetworkClient client = new HttpConsentClient(System.getProperty(HttpConsentClient.SERVER_URL));
        DeviceStorage storage = new DeviceStorage(context.getSharedPreferences("usercentrics_session", 0));
        instance = new Usercentrics(context.getApplicationContext(), new ConsentApplication(new SdkSettings(),
                LazyKt.lazyOf(storage), LazyKt.lazyOf(client), options), null, null, null, new DependencyContainer(null, null));
        try {
            instance.load(client, storage);
            startFailure = null;
        } catch (Exception e) {
            startFailure = e;
        }
    }

    /** Hands the user's consents to onSuccess once the SDK has started, else the start's failure to onFailure. */
    public static void isReady(Function1<Object, ?> onSuccess, InitCallback onFailure) {
        if (startFailure != null) {
            new SwitchLambda(18, onFailure, startFailure).invoke();
        } else {
            onSuccess.invoke(instance.consents);
        }
    }

    public static Usercentrics getInstance() {
        return instance;
    }

    private void load(ConsentNetworkClient client, DeviceStorage storage) throws Exception {
        HttpResponse answer = client.fetchSettings(settingsId);
        settings = new JSONObject(answer.body);
        location = answer.parseLocation();
        List sessions = storage.readSessionBuffer();
        sessions.add(new StorageSessionEntry(settingsId, System.currentTimeMillis()));
        storage.writeSessionBuffer(sessions);
        JSONObject tcfSettings = settings.optJSONObject("tcf");
        if (tcfSettings != null) {
            tcfRepository = new TcfRepository(client);
            VendorList vendorList = tcfRepository.load(settings.optString("language", "en")).getFirst();
            List<Integer> vendorIds = new ArrayList<>();
            for (String id : vendorList.vendors.keySet()) {
                vendorIds.add(Integer.valueOf(id));
            }
            Collections.sort(vendorIds);
            // Each new TC string goes where IAB's TCF has apps keep it.
            tcf = new TcfController(() -> { }, new TcfController.TcModel(new PolicyVersion(vendorList.tcfPolicyVersion)), storage,
                    vendorIds, new TcfController.Settings(tcfSettings.optString("acString")), tcString -> {
                        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("IABTCF_TCString", tcString).apply();
                        return Unit.INSTANCE;
                    });
        }
        start();
    }

    /** Sends the buffered sessions and consents, drops the other settings' keys and stores the TC string. */
    public void start() throws InterruptedException {
        ConsentServices consentServices = (ConsentServices) services.getValue();
        DeviceStorage storage = (DeviceStorage) consentServices.repository.storage;
        ConsentNetworkClient client = consentServices.networkClient;
        // A session or consents that can't be sent stay buffered for the next start.
        run(new SessionBufferHandler(storage, (id, time) -> {
            try {
                client.sendSession(id, time);
            } catch (RuntimeException e) {
                List buffered = storage.readSessionBuffer();
                buffered.add(new StorageSessionEntry(id, time));
                storage.writeSessionBuffer(buffered);
            }
            return Unit.INSTANCE;
        }), 0);
        run(new ConsentsBufferDispatcher(storage, buffered -> {
            try {
                client.saveConsents(buffered);
                storage.dropConsents(buffered);
            } catch (RuntimeException e) {
                Log.w("Usercentrics", "Consents stay buffered", e);
            }
            return Unit.INSTANCE;
        }), 1);
        run(new StorageCleaner(keyValues, settingsId), 5);
        if (tcf != null) {
            run(tcf, 7);
        }
    }

    /**
     * Saves the user's decision through the SDK's save task, renews the TC string with the choices of the TCF purposes
     * (consent and legitimate interest by purpose id; null gives every purpose the whole decision) and passes the
     * decision to the mediation.
     */
    UsercentricsConsentUserResponse saveDecision(List<UsercentricsServiceConsent> decision, Map<Integer, Boolean> purposes,
                                                 Map<Integer, Boolean> interests) {
        ConsentServices consentServices = (ConsentServices) services.getValue();
        DeviceStorage storage = (DeviceStorage) consentServices.repository.storage;
        if (session.userId == null) {
            session.userId = UUID.randomUUID().toString();
            session.saveSession();
        }
        try {
            JSONObject byTemplate = new JSONObject();
            for (UsercentricsServiceConsent consent : decision) {
                byTemplate.put(consent.a, consent.b);
            }
            String payload = new JSONObject().put("settingsId", settingsId).put("controllerId", session.userId)
                    .put("consents", byTemplate).toString();
            // The save sends over HTTP, so it runs off the UI thread that the banner's click comes on, one save at a time.
            ConsentSaver saver = new ConsentSaver(task -> SAVES.dispatch(EmptyCoroutineContext.INSTANCE, () -> task.invoke(null)), data -> {
                try {
                    consentServices.networkClient.saveConsents(data);
                } catch (RuntimeException e) {
                    storage.bufferConsents(System.currentTimeMillis(), data);
                }
                return Unit.INSTANCE;
            });
            new SwitchLambda(1, saver, new SaveConsentsData(payload)).invoke();
            consents = decision;
            if (tcf != null) {
                boolean accepted = decision.stream().allMatch(consent -> consent.b);
                for (TCFPurpose purpose : tcfData().b_3) {
                    tcf.tcModel.purposeConsents.put(purpose.c, purposes == null ? accepted : purposes.get(purpose.c));
                    tcf.tcModel.purposeLegitimateInterests.put(purpose.c, interests == null ? accepted : interests.get(purpose.c));
                }
                run(tcf, 7);
            }
            new MediationFacade(mediator()).mediate(decision, null);
        } catch (JSONException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return new UsercentricsConsentUserResponse(session.userId, decision);
    }

    /** The mediation over the settings in force: the integrations by template id, and Adjust for its partners. */
    private ConsentMediator mediator() {
        IntegrationRegistry registry = ((IntegrationManager) integrations.getValue()).registry;
        Quadruple targets = new Quadruple(registry, registry.byTemplateId, registry.defaults,
                new Quadruple(null, adjust, List.of(), ADJUST_TEMPLATE_ID));
        UsercentricsSettings current = new UsercentricsSettings(null, new CCPASettings(settings.optBoolean("ccpa")));
        return new ConsentMediator(new ConsentMediator.Container(StateFlowKt.MutableStateFlow(new SettingsSnapshot(current)),
                StateFlowKt.MutableStateFlow(new CcpaStore(new CcpaStore.Status(null))),
                StateFlowKt.MutableStateFlow(new ConsentOptions(location)),
                StateFlowKt.MutableStateFlow(new MediationApplier(targets, (message, error) -> Log.i("Usercentrics", message, error)))));
    }

    /** Hands the TCF data of the current choices to the callback, null when the settings don't use TCF. */
    public void getTCFData(Function1<TCFData, ?> callback) {
        new SwitchLambda(19, callback, tcf == null ? null : tcfData()).invoke();
    }

    /** The TC string, the settings' stacks and the declared purposes with the user's choices (null before any). */
    private TCFData tcfData() {
        List<TCFPurpose> purposes = new ArrayList<>();
        for (String id : tcfRepository.getDeclarations().purposes.keySet()) {
            purposes.add(new TCFPurpose(Integer.parseInt(id), tcf.tcModel.purposeConsents.get(Integer.parseInt(id)),
                    tcf.tcModel.purposeLegitimateInterests.get(Integer.parseInt(id))));
        }
        List<TCFStack> stacks = new ArrayList<>();
        JSONArray listed = settings.optJSONObject("tcf").optJSONArray("stacks");
        for (int i = 0; listed != null && i < listed.length(); i++) {
            JSONObject stack = listed.optJSONObject(i);
            stacks.add(new TCFStack(stack.optInt("id"), ids(stack.optJSONArray("purposes")), ids(stack.optJSONArray("specialFeatures"))));
        }
        return new TCFData(tcf.tcString, stacks, purposes, List.of());
    }

    private static List<Integer> ids(JSONArray array) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optInt(i));
        }
        return ids;
    }

    /** What the TCF second layer shows: the TCF settings' switches and labels over the current TCF data; null without TCF. */
    TcfConsentInfo tcfInfo() {
        if (tcf == null) {
            return null;
        }
        JSONObject tcfSettings = settings.optJSONObject("tcf");
        TCFData data = tcfData();
        return new TcfConsentInfo(new UsercentricsSettings(new TCF2Settings(tcfSettings.optString("consentLabel"),
                tcfSettings.optString("legitimateInterestLabel"), tcfSettings.optBoolean("hideLegitimateInterest"),
                tcfSettings.optBoolean("showConsent"))), data, new LegalBasisLocalization(), null, data.b_3, List.of(), null,
                settings.optString("language", "en"), data.c);
    }

    String purposeName(int id) {
        return tcfRepository.getDeclarations().purposes.get(String.valueOf(id));
    }

    /** The template ids that the user consented to. */
    List<String> consented() {
        List<String> ids = new ArrayList<>();
        for (UsercentricsServiceConsent consent : consents) {
            if (consent.b) {
                ids.add(consent.a);
            }
        }
        return ids;
    }

    public void restoreUserSession(String controllerId, SessionCallback onSuccess, Function1<Object, ?> onError) {
        ConsentNetworkClient client = ((ConsentServices) services.getValue()).networkClient;
        new SessionRestoreService(settingsId).onResponse(client.fetchUserSession(settingsId, controllerId),
                error -> new SwitchLambda2(5, error, session, onError).invoke(),
                restored -> {
                    List<UsercentricsServiceConsent> kept = new ArrayList<>();
                    ((RestoredSession) restored).consents.forEach((templateId, status) -> kept.add(new UsercentricsServiceConsent(templateId, status)));
                    consents = kept;
                    new SwitchLambda2(4, session, ((RestoredSession) restored).controllerId, onSuccess).invoke();
                });
    }

    /** Starts over (sending what is buffered) and has the backend forget the user's consents; a failure goes to onError. */
    public void clearUserSession(SessionCallback onSuccess, Function1<Object, ?> onError) {
        try {
            start();
            if (session.userId != null) {
                ((ConsentServices) services.getValue()).networkClient.deleteUserSession(settingsId, session.userId);
            }
            consents = Collections.emptyList();
            new SwitchLambda2(4, session, null, onSuccess).invoke();
        } catch (Exception e) {
            new SwitchLambda2(3, e, session, onError).invoke();
        }
    }

    private static void run(Object payload, int kind) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendBlock(payload, null, kind));
    }
}
