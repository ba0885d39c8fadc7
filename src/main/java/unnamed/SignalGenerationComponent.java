/*
 * Builds a graph of providers for ad signal generation inside its constructor, drawing on an
 * AppComponent2, a zzat and a ModuleDependencies. It keeps only two results: the generator
 * provider behind zzb and the renderer provider behind zza. Shared locals such as
 * viewModelFactory, sessionProvider, moduleValueProvider and signalCollectorProvider are built
 * once and handed to several factories, so the statements are ordered by their dependencies. A
 * large ProviderSetBuilder gathers the individual signal sources for the generator side, and a
 * separate five-member set feeds the renderer.
 */
package unnamed;

import com.google.android.gms.ads.nonagon.signalgeneration.zzat;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.ads.nonagon.signalgeneration.zzav;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaw;
import com.google.android.gms.ads.nonagon.signalgeneration.zzax;
import com.google.android.gms.ads.nonagon.signalgeneration.zzay;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbb;
import com.google.android.gms.ads.nonagon.signalgeneration.zzs;
import com.google.android.gms.ads.nonagon.signalgeneration.zzx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class SignalGenerationComponent extends zzx {
    /**
     * Built once from appComponent.clock. zzb reads it, and the signal-set CollectorFactory also
     * receives it.
     */
    public final Provider signalGeneratorProvider;
    /**
     * The final product of the graph; zza returns what its get yields, cast to SignalRenderer.
     */
    public final Provider signalRendererProvider;

    // Wires the signal collection and rendering providers from the app component.
    public SignalGenerationComponent(AppComponent2 appComponent, zzat zzat, ModuleDependencies moduleDependencies) {
        // This handler over the app context is used twice: by the signal request factory and later
        // by generatorFactory.
        HandlerFactory contextApi = new HandlerFactory(appComponent.context, 19);
        Provider requestParamsProvider = DoubleCheckProvider.of(zzau.zza(zzat));
        Provider collectorProvider = DoubleCheckProvider.of(SignalDefaults.collectorFactory);
        // Combines the app context, version info, the request parameters from zzat and the
        // collector. It becomes the first input of the stage bridge below.
        Provider signalRequestProvider = DoubleCheckProvider.of(new SignalRequestFactory(appComponent.context, contextApi, appComponent.versionInfo, requestParamsProvider, collectorProvider));
        Provider signalsProvider = DoubleCheckProvider.of(SignalFactories.signalsFactory);
        Provider rendererProvider = DoubleCheckProvider.of(RendererFactories.rendererFactory);
        // A LinkedHashMap sized for two keeps SIGNALS before RENDERER in iteration order. The
        // ProviderMap built from it is paired with signalRequestProvider in stageFactory.
        LinkedHashMap stageProviders = MapSizing.newLinkedHashMap(2);
        stageProviders.put(SignalStage.SIGNALS, signalsProvider);
        stageProviders.put(SignalStage.RENDERER, rendererProvider);
        BridgeFactory stageFactory = new BridgeFactory(signalRequestProvider, new ProviderMap(stageProviders), 19);
        ExecutorFactory executorFactory = RendererFactories.executorFactory;
        Provider stageSourceProvider = DoubleCheckProvider.of(new TaskFactory(stageFactory, 17));
        // This one ViewModelFactory over moduleDependencies is passed to many factories below,
        // from the session factory to the renderer input.
        ViewModelFactory viewModelFactory = new ViewModelFactory(moduleDependencies);
        // This provider later reaches the session factory, an ObserverFactory in the signal set,
        // the config factory and the zzs query input.
        Provider moduleValueProvider = DoubleCheckProvider.of(new SignalProvider(viewModelFactory, 2));
        Provider adRequestParamsProvider = DoubleCheckProvider.of(zzav.zza(zzat));
        // This is the session provider shared by the listener collector, the request signal, the
        // zzs query input and the TripleInputFactory on the renderer side.
        Provider sessionProvider = DoubleCheckProvider.of(new SignalSessionFactory(appComponent.context, appComponent.adUnitSettings, appComponent.requestConfig, viewModelFactory, moduleValueProvider, adRequestParamsProvider, appComponent.storage, appComponent.deviceInfo));
        // Two fixed listeners and no listener collections form the ProviderSet that is passed,
        // with sessionProvider and appSettings, to the CollectorFactory.
        List listeners = new ArrayList<>(2);
        List noListenerCollections = Collections.EMPTY_LIST;
        listeners.add(DefaultListeners.primary);
        listeners.add(SignalListeners.defaultListener);
        Provider appSettings = appComponent.appSettings;
        Provider sessionSetProvider = DoubleCheckProvider.of(new CollectorFactory(sessionProvider, new ProviderSet(listeners, noListenerCollections), appSettings));
        Provider sessionSourceProvider = DoubleCheckProvider.of(new ReporterFactory(sessionSetProvider, 19));
        Provider pingProvider = DoubleCheckProvider.of(new SupplierFactory(appComponent.pingSender, appComponent.instanceHolder, 4));
        ObserverFactory pingWrapper = new ObserverFactory(pingProvider, 0);
        Provider idleProvider = DoubleCheckProvider.of(CoroutineSupport.idleFactory);
        // Nested bridges: a handler over the app context joins the callback executor, and that
        // result joins preferences. The outcome is then bridged with idleProvider.
        BridgeFactory executorBinding = new BridgeFactory(new BridgeFactory(new HandlerFactory(appComponent.context, 23), appComponent.callbackExecutor, 24), appComponent.preferences, 26);
        Provider idleSourceProvider = DoubleCheckProvider.of(new TaskFactory(new BridgeFactory(idleProvider, executorBinding, 27), 19));
        // The adds interleave, but they produce two lists of two. signalProviders holds the
        // session source and then the idle source, and signalCollectionProviders holds the stage
        // source and then the ping wrapper.
        List signalProviders = new ArrayList<>(2);
        List signalCollectionProviders = new ArrayList<>(2);
        signalCollectionProviders.add(stageSourceProvider);
        signalProviders.add(sessionSourceProvider);
        signalCollectionProviders.add(pingWrapper);
        signalProviders.add(idleSourceProvider);
        AggregatorFactory signalCollection = new AggregatorFactory(new ProviderSet(signalProviders, signalCollectionProviders), 24);
        LazyProvider backgroundExecutor = appComponent.backgroundExecutor;
        // Pairs the background executor with the four-source aggregate. It is reused by
        // combinedProvider, generatorFactory and the final renderer.
        Provider signalCollectorProvider = DoubleCheckProvider.of(new SignalTaskFactory(backgroundExecutor, signalCollection));
        ContextHolder context = appComponent.context;
        // signalTasks is built through zzbb.zzc and is consumed only by zzay when the renderer
        // provider is made.
        zzbb signalTasks = zzbb.zzc(executorFactory, new SignalTaskFactory(backgroundExecutor, new HandlerFactory(context, 20), new SignalContextFactory(context, appComponent.tracker, new HandlerFactory(appComponent.request, 22), appComponent.eventLogger, appComponent.clock, appComponent.scheduler)));
        Provider moduleContextProvider = DoubleCheckProvider.of(new BridgeFactory(moduleDependencies, context, 9));
        Provider combinedProvider = DoubleCheckProvider.of(new CombinedFactory(signalCollectorProvider, moduleContextProvider, 11));
        LazyProvider signalTimeout = appComponent.signalTimeout;
        // appSettings is cast to ValueSource here, so any other type throws ClassCastException
        // during construction. The result feeds the request signal twice, once wrapped and once
        // directly.
        Provider requestConfigSource = DoubleCheckProvider.of(new LazySignalFactory((ValueSource) appSettings, DoubleCheckProvider.of(new StateFactory(appSettings, appComponent.requestConfig, viewModelFactory)), 1));
        // The arguments 39 and 2 match the 39 add calls and 2 addAll calls that follow. Keep them
        // in step when a signal is added or removed.
        ProviderSetBuilder signalSet = new ProviderSetBuilder(39, 2);
        signalSet.add(new BridgeFactory(new StorageSignalFactory(appComponent.audioInfo, viewModelFactory, context, appComponent.consentState), backgroundExecutor, 29));
        signalSet.add(new SignalTaskFactory(new TimeoutProvider(context, 6), backgroundExecutor, 9));
        signalSet.add(new SignalTaskFactory(new SignalSourceFactory(appComponent.locale, appComponent.applicationInfo, appComponent.telephony, 1), backgroundExecutor, 0));
        signalSet.add(new SignalTaskFactory(new TimeoutProvider(context, 2), backgroundExecutor, 4));
        signalSet.add(new SignalSourceFactory(appComponent.versionCheck, appComponent.versionCheckSource, signalTimeout, 5));
        signalSet.add(new SchedulerFactory(appComponent.packageModule, appComponent.packageSource, signalTimeout, backgroundExecutor, 2));
        signalSet.add(new SchedulerFactory(appComponent.memoryModule, appComponent.memorySource, signalTimeout, backgroundExecutor, 4));
        signalSet.add(new SupplierFactory(appComponent.audioInfo, backgroundExecutor, 8));
        signalSet.add(new SchedulerFactory(appComponent.adapterModule, appComponent.adapterSource, signalTimeout, backgroundExecutor, 5));
        signalSet.add(new SupplierFactory(appComponent.storeLink, backgroundExecutor, 7));
        signalSet.add(new SignalSourceFactory(appComponent.appSetId, signalTimeout, backgroundExecutor, 4));
        signalSet.add(new SignalTaskFactory(new TimeoutProvider(appComponent.advertisingId, 7), backgroundExecutor, 10));
        signalSet.add(new SignalTaskFactory(new SupplierFactory(appComponent.batteryInfo, context, 9), backgroundExecutor, 12));
        signalSet.add(new TimeoutProvider(backgroundExecutor, 1));
        signalSet.add(new SignalTaskFactory(new TimeoutProvider(appComponent.attestation, 5), backgroundExecutor, 8));
        signalSet.add(new SchedulerFactory(appComponent.appInfo, appComponent.appInfoSource, signalTimeout, backgroundExecutor, 0));
        signalSet.add(new SignalTaskFactory(new TimeoutProvider(context, 8), backgroundExecutor, 13));
        signalSet.add(new SignalTaskFactory(new OptionalSourceFactory(InstanceHolder.EMPTY, 2), backgroundExecutor, 2));
        signalSet.add(new SignalTaskFactory(new StateFactory(appComponent.displayInfo, viewModelFactory, adRequestParamsProvider, 2), backgroundExecutor, 3));
        // One of the two entries given through addAll; the other is the context-based
        // SignalTaskFactory further down.
        signalSet.addAll(new TimeoutProvider(backgroundExecutor, 0));
        signalSet.add(new SignalTaskFactory(new TimeoutProvider(appComponent.cache, 4), backgroundExecutor, 7));
        signalSet.add(new SignalTaskFactory(new SignalProvider(viewModelFactory, 4), backgroundExecutor, 6));
        signalSet.add(new BridgeFactory(new SettingsFactory(viewModelFactory, appComponent.webView, 1), backgroundExecutor, 28));
        signalSet.add(new SignalSourceFactory(appComponent.topics, appComponent.topicsSource, signalTimeout, 3));
        signalSet.add(new SignalTaskFactory(new StateFactory(context, viewModelFactory, appComponent.versionInfo, 4), backgroundExecutor, 11));
        signalSet.add(new SchedulerFactory(appComponent.userAgent, appComponent.userAgentSource, signalTimeout, backgroundExecutor, 1));
        signalSet.addAll(new SignalTaskFactory(new TimeoutProvider(context, 3), context, 5));
        signalSet.add(new SchedulerFactory(appComponent.screen, appComponent.screenSource, signalTimeout, backgroundExecutor, 3));
        signalSet.add(new SignalTaskFactory(new HandlerFactory(context, 29), backgroundExecutor, 1));
        signalSet.add(new RequestSignalFactory(context, new WrappedSignalFactory(requestConfigSource, 13), appComponent.session, requestConfigSource, DoubleCheckProvider.of(new SupplierFactory(context, appComponent.requestConfig, 11)), viewModelFactory, sessionProvider, appComponent.cookies, appComponent.inspector));
        signalSet.add(new StateFactory(appSettings, viewModelFactory, appComponent.inspector, 1));
        signalSet.add(new HandlerFactory(DoubleCheckProvider.of(zzaw.zza(zzat)), 28));
        signalSet.add(new TaskFactory(new ModuleInstanceFactory(moduleDependencies, 0), 20));
        signalSet.add(new OptionalSourceFactory(InstanceHolder.EMPTY, 3));
        signalSet.add(new SettingsFactory(viewModelFactory, appComponent.requestConfig, 2));
        signalSet.add(new LazySignalFactory(DoubleCheckProvider.of(new StorageSignalFactory(appComponent.storage, context, viewModelFactory, appComponent.inspector)), (ValueSource) backgroundExecutor, 12));
        // preloadSignal is added exactly as the app component provides it, with no wrapping
        // factory.
        signalSet.add(appComponent.preloadSignal);
        signalSet.add(new SignalSessionFactory(backgroundExecutor, adRequestParamsProvider, appComponent.networkState, moduleContextProvider, viewModelFactory, DoubleCheckProvider.of(new HandlerFactory(appComponent.locale, 26)), appComponent.locale, appComponent.scheduledExecutor));
        signalSet.add(new ObserverFactory(moduleValueProvider, 10));
        signalSet.add(new SignalSourceFactory(context, appComponent.consentState, backgroundExecutor, 2));
        signalSet.add(new SignalContextFactory(appComponent.preferences, context, backgroundExecutor, new HandlerFactory(context, 25), viewModelFactory, appComponent.versionInfo));
        // The built set is consumed only by the CollectorFactory below, which passes it on to
        // generatorFactory.
        ProviderSet signalSetFactory = signalSet.build();
        // The CollectorFactory on the next line reads this field, so the assignment has to come
        // first.
        this.signalGeneratorProvider = DoubleCheckProvider.of(new TimeoutProvider(appComponent.clock, 12));
        CollectorFactory signalSetSource = new CollectorFactory(appComponent.context, signalSetFactory, this.signalGeneratorProvider);
        Provider configProvider = DoubleCheckProvider.of(new ConfigFactory(appSettings, appComponent.cookies, viewModelFactory, moduleValueProvider, 4));
        Provider configWrapper = DoubleCheckProvider.of(new ConfigWrapperFactory(configProvider, 21));
        List noConfigProviders = Collections.EMPTY_LIST;
        List configCollectionProviders = new ArrayList<>(1);
        configCollectionProviders.add(configWrapper);
        // Unlike the earlier sets, this one has no individual providers, and its collection list
        // holds only configWrapper.
        Provider configCollection = DoubleCheckProvider.of(new AggregatorFactory(new ProviderSet(noConfigProviders, configCollectionProviders), 16));
        // generatorFactory is not wrapped in DoubleCheckProvider.of. It goes straight to zzay
        // together with the collector, signalTasks and the renderer aggregate.
        GeneratorFactory generatorFactory = new GeneratorFactory(signalCollectorProvider, appComponent.versionInfo, appComponent.clientSettings, contextApi, appComponent.sdkSettings, combinedProvider, appComponent.preferences, collectorProvider, signalSetSource, viewModelFactory, configCollection);
        Provider queryProvider = DoubleCheckProvider.of(zzax.zza(DoubleCheckProvider.of(zzs.zza(sessionProvider, appComponent.queryInfo, moduleValueProvider)), executorFactory));
        Provider rendererInputProvider = DoubleCheckProvider.of(new RendererInputFactory(appComponent.context, viewModelFactory, appComponent.versionInfo, appComponent.preferences, appComponent.applicationInfo, appComponent.clock, appComponent.cache));
        Provider rendererInputWrapper = DoubleCheckProvider.of(new WrappedSignalFactory(rendererInputProvider, 11));
        Provider settingsStoreProvider = DoubleCheckProvider.of(new HandlerFactory(appComponent.settingsStore, 16));
        Provider sessionInputProvider = DoubleCheckProvider.of(new ReporterFactory(DoubleCheckProvider.of(new TripleInputFactory(sessionProvider, appComponent.adUnitSettings, appComponent.context, 1)), 18));
        Provider flagsProvider = DoubleCheckProvider.of(new ObserverFactory(DoubleCheckProvider.of(new SupplierFactory(appComponent.context, appComponent.sdkFlags, 5)), 6));
        // Five renderer inputs in this order: the zzax query, the wrapped renderer input, the
        // settings store handler, the session input and the flags observer. There are no
        // collection providers.
        List rendererProviders = new ArrayList<>(5);
        List noRendererCollections = Collections.EMPTY_LIST;
        rendererProviders.add(queryProvider);
        rendererProviders.add(rendererInputWrapper);
        rendererProviders.add(settingsStoreProvider);
        rendererProviders.add(sessionInputProvider);
        rendererProviders.add(flagsProvider);
        this.signalRendererProvider = DoubleCheckProvider.of(zzay.zza(signalCollectorProvider, signalTasks, generatorFactory, DoubleCheckProvider.of(new AggregatorFactory(new ProviderSet(rendererProviders, noRendererCollections), 23))));
    }

    @Override
    public final SignalGeneratorInterface zzb() {
        // The cast to SignalGenerator throws ClassCastException if the provider yields any other
        // type.
        return (SignalGenerator) signalGeneratorProvider.get();
    }

    @Override
    public final SignalRenderer zza() {
        return (SignalRenderer) signalRendererProvider.get();
    }
}
