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
    public final Provider signalGeneratorProvider;
    public final Provider signalRendererProvider;

    // Wires the signal collection and rendering providers from the app component.
    public SignalGenerationComponent(AppComponent2 appComponent, zzat zzat, ModuleDependencies moduleDependencies) {
        ApiProvider contextApi = new ApiProvider(appComponent.context, 19);
        Provider requestParamsProvider = Provider.memoize(zzau.zza(zzat));
        Provider collectorProvider = Provider.memoize(SignalDefaults.collectorFactory);
        Provider signalRequestProvider = Provider.memoize(new SignalRequestFactory(appComponent.context, contextApi, appComponent.versionInfo, requestParamsProvider, collectorProvider));
        Provider signalsProvider = Provider.memoize(SignalFactories.signalsFactory);
        Provider rendererProvider = Provider.memoize(RendererFactories.rendererFactory);
        LinkedHashMap stageProviders = CollectionUtils.newLinkedHashMap(2);
        stageProviders.put(SignalStage.SIGNALS, signalsProvider);
        stageProviders.put(SignalStage.RENDERER, rendererProvider);
        DependencyFactory stageFactory = new DependencyFactory(signalRequestProvider, new MapProvider(stageProviders), 19);
        ExecutorFactory executorFactory = RendererFactories.executorFactory;
        Provider stageSourceProvider = Provider.memoize(new BoundFactory(stageFactory, 17));
        ViewModelFactory viewModelFactory = new ViewModelFactory(moduleDependencies);
        Provider moduleValueProvider = Provider.memoize(new ModuleValueFactory(viewModelFactory, 2));
        Provider adRequestParamsProvider = Provider.memoize(zzav.zza(zzat));
        Provider sessionProvider = Provider.memoize(new SignalSessionFactory(appComponent.context, appComponent.adUnitSettings, appComponent.requestConfig, viewModelFactory, moduleValueProvider, adRequestParamsProvider, appComponent.storage, appComponent.deviceInfo));
        List listeners = new ArrayList<>(2);
        List noListenerCollections = Collections.EMPTY_LIST;
        listeners.add(DefaultListeners.primary);
        listeners.add(SignalListeners.defaultListener);
        Provider appSettings = appComponent.appSettings;
        Provider sessionSetProvider = Provider.memoize(new SignalSetFactory(sessionProvider, new ListBuilder(listeners, noListenerCollections), appSettings));
        Provider sessionSourceProvider = Provider.memoize(new SourceFactory(sessionSetProvider, 19));
        Provider pingProvider = Provider.memoize(new PairedFactory(appComponent.pingSender, appComponent.instanceHolder, 4));
        ProviderWrapperFactory pingWrapper = new ProviderWrapperFactory(pingProvider, 0);
        Provider idleProvider = Provider.memoize(CoroutineSupport.idleFactory);
        DependencyFactory executorBinding = new DependencyFactory(new DependencyFactory(new ApiProvider(appComponent.context, 23), appComponent.callbackExecutor, 24), appComponent.preferences, 26);
        Provider idleSourceProvider = Provider.memoize(new BoundFactory(new DependencyFactory(idleProvider, executorBinding, 27), 19));
        List signalProviders = new ArrayList<>(2);
        List signalCollectionProviders = new ArrayList<>(2);
        signalCollectionProviders.add(stageSourceProvider);
        signalProviders.add(sessionSourceProvider);
        signalCollectionProviders.add(pingWrapper);
        signalProviders.add(idleSourceProvider);
        CollectionFactory signalCollection = new CollectionFactory(new ListBuilder(signalProviders, signalCollectionProviders), 24);
        Provider backgroundExecutor = appComponent.backgroundExecutor;
        Provider signalCollectorProvider = Provider.memoize(new ExecutorSignalFactory(backgroundExecutor, signalCollection));
        ContextHolder context = appComponent.context;
        zzbb signalTasks = zzbb.zzc(executorFactory, new SignalTaskFactory(backgroundExecutor, new ApiProvider(context, 20), new SignalContextFactory(context, appComponent.tracker, new ApiProvider(appComponent.request, 22), appComponent.eventLogger, appComponent.clock, appComponent.scheduler)));
        Provider moduleContextProvider = Provider.memoize(new DependencyFactory(moduleDependencies, context, 9));
        Provider combinedProvider = Provider.memoize(new CombinedFactory(signalCollectorProvider, moduleContextProvider, 11));
        Provider signalTimeout = appComponent.signalTimeout;
        Provider requestConfigSource = Provider.memoize(new LazySignalFactory((ValueSource) appSettings, Provider.memoize(new ModuleSignalFactory(appSettings, appComponent.requestConfig, viewModelFactory)), 1));
        SetBuilder signalSet = new SetBuilder(39, 2);
        signalSet.addProvider(new DependencyFactory(new StorageSignalFactory(appComponent.audioInfo, viewModelFactory, context, appComponent.consentState), backgroundExecutor, 29));
        signalSet.addProvider(new ExecutorSignalFactory(new SimpleSignalFactory(context, 6), backgroundExecutor, 9));
        signalSet.addProvider(new ExecutorSignalFactory(new MultiSourceSignalFactory(appComponent.locale, appComponent.applicationInfo, appComponent.telephony, 1), backgroundExecutor, 0));
        signalSet.addProvider(new ExecutorSignalFactory(new SimpleSignalFactory(context, 2), backgroundExecutor, 4));
        signalSet.addProvider(new MultiSourceSignalFactory(appComponent.versionCheck, appComponent.versionCheckSource, signalTimeout, 5));
        signalSet.addProvider(new TimedSignalFactory(appComponent.packageModule, appComponent.packageSource, signalTimeout, backgroundExecutor, 2));
        signalSet.addProvider(new TimedSignalFactory(appComponent.memoryModule, appComponent.memorySource, signalTimeout, backgroundExecutor, 4));
        signalSet.addProvider(new PairedFactory(appComponent.audioInfo, backgroundExecutor, 8));
        signalSet.addProvider(new TimedSignalFactory(appComponent.adapterModule, appComponent.adapterSource, signalTimeout, backgroundExecutor, 5));
        signalSet.addProvider(new PairedFactory(appComponent.storeLink, backgroundExecutor, 7));
        signalSet.addProvider(new MultiSourceSignalFactory(appComponent.appSetId, signalTimeout, backgroundExecutor, 4));
        signalSet.addProvider(new ExecutorSignalFactory(new SimpleSignalFactory(appComponent.advertisingId, 7), backgroundExecutor, 10));
        signalSet.addProvider(new ExecutorSignalFactory(new PairedFactory(appComponent.batteryInfo, context, 9), backgroundExecutor, 12));
        signalSet.addProvider(new SimpleSignalFactory(backgroundExecutor, 1));
        signalSet.addProvider(new ExecutorSignalFactory(new SimpleSignalFactory(appComponent.attestation, 5), backgroundExecutor, 8));
        signalSet.addProvider(new TimedSignalFactory(appComponent.appInfo, appComponent.appInfoSource, signalTimeout, backgroundExecutor, 0));
        signalSet.addProvider(new ExecutorSignalFactory(new SimpleSignalFactory(context, 8), backgroundExecutor, 13));
        signalSet.addProvider(new ExecutorSignalFactory(new InstanceSignalFactory(InstanceHolder.EMPTY, 2), backgroundExecutor, 2));
        signalSet.addProvider(new ExecutorSignalFactory(new ModuleSignalFactory(appComponent.displayInfo, viewModelFactory, adRequestParamsProvider, 2), backgroundExecutor, 3));
        signalSet.addCollectionProvider(new SimpleSignalFactory(backgroundExecutor, 0));
        signalSet.addProvider(new ExecutorSignalFactory(new SimpleSignalFactory(appComponent.cache, 4), backgroundExecutor, 7));
        signalSet.addProvider(new ExecutorSignalFactory(new ModuleValueFactory(viewModelFactory, 4), backgroundExecutor, 6));
        signalSet.addProvider(new DependencyFactory(new ModuleConfigFactory(viewModelFactory, appComponent.webView, 1), backgroundExecutor, 28));
        signalSet.addProvider(new MultiSourceSignalFactory(appComponent.topics, appComponent.topicsSource, signalTimeout, 3));
        signalSet.addProvider(new ExecutorSignalFactory(new ModuleSignalFactory(context, viewModelFactory, appComponent.versionInfo, 4), backgroundExecutor, 11));
        signalSet.addProvider(new TimedSignalFactory(appComponent.userAgent, appComponent.userAgentSource, signalTimeout, backgroundExecutor, 1));
        signalSet.addCollectionProvider(new ExecutorSignalFactory(new SimpleSignalFactory(context, 3), context, 5));
        signalSet.addProvider(new TimedSignalFactory(appComponent.screen, appComponent.screenSource, signalTimeout, backgroundExecutor, 3));
        signalSet.addProvider(new ExecutorSignalFactory(new ApiProvider(context, 29), backgroundExecutor, 1));
        signalSet.addProvider(new RequestSignalFactory(context, new WrappedSignalFactory(requestConfigSource, 13), appComponent.session, requestConfigSource, Provider.memoize(new PairedFactory(context, appComponent.requestConfig, 11)), viewModelFactory, sessionProvider, appComponent.cookies, appComponent.inspector));
        signalSet.addProvider(new ModuleSignalFactory(appSettings, viewModelFactory, appComponent.inspector, 1));
        signalSet.addProvider(new ApiProvider(Provider.memoize(zzaw.zza(zzat)), 28));
        signalSet.addProvider(new BoundFactory(new ModuleInstanceFactory(moduleDependencies, 0), 20));
        signalSet.addProvider(new InstanceSignalFactory(InstanceHolder.EMPTY, 3));
        signalSet.addProvider(new ModuleConfigFactory(viewModelFactory, appComponent.requestConfig, 2));
        signalSet.addProvider(new LazySignalFactory(Provider.memoize(new StorageSignalFactory(appComponent.storage, context, viewModelFactory, appComponent.inspector)), (ValueSource) backgroundExecutor, 12));
        signalSet.addProvider(appComponent.preloadSignal);
        signalSet.addProvider(new SignalSessionFactory(backgroundExecutor, adRequestParamsProvider, appComponent.networkState, moduleContextProvider, viewModelFactory, Provider.memoize(new ApiProvider(appComponent.locale, 26)), appComponent.locale, appComponent.scheduledExecutor));
        signalSet.addProvider(new ProviderWrapperFactory(moduleValueProvider, 10));
        signalSet.addProvider(new MultiSourceSignalFactory(context, appComponent.consentState, backgroundExecutor, 2));
        signalSet.addProvider(new SignalContextFactory(appComponent.preferences, context, backgroundExecutor, new ApiProvider(context, 25), viewModelFactory, appComponent.versionInfo));
        ListBuilder signalSetFactory = signalSet.build();
        this.signalGeneratorProvider = Provider.memoize(new SimpleSignalFactory(appComponent.clock, 12));
        SignalSetFactory signalSetSource = new SignalSetFactory(appComponent.context, signalSetFactory, this.signalGeneratorProvider);
        Provider configProvider = Provider.memoize(new ConfigFactory(appSettings, appComponent.cookies, viewModelFactory, moduleValueProvider, 4));
        Provider configWrapper = Provider.memoize(new ConfigWrapperFactory(configProvider, 21));
        List noConfigProviders = Collections.EMPTY_LIST;
        List configCollectionProviders = new ArrayList<>(1);
        configCollectionProviders.add(configWrapper);
        Provider configCollection = Provider.memoize(new CollectionFactory(new ListBuilder(noConfigProviders, configCollectionProviders), 16));
        GeneratorFactory generatorFactory = new GeneratorFactory(signalCollectorProvider, appComponent.versionInfo, appComponent.clientSettings, contextApi, appComponent.sdkSettings, combinedProvider, appComponent.preferences, collectorProvider, signalSetSource, viewModelFactory, configCollection);
        Provider queryProvider = Provider.memoize(zzax.zza(Provider.memoize(zzs.zza(sessionProvider, appComponent.queryInfo, moduleValueProvider)), executorFactory));
        Provider rendererInputProvider = Provider.memoize(new RendererInputFactory(appComponent.context, viewModelFactory, appComponent.versionInfo, appComponent.preferences, appComponent.applicationInfo, appComponent.clock, appComponent.cache));
        Provider rendererInputWrapper = Provider.memoize(new WrappedSignalFactory(rendererInputProvider, 11));
        Provider settingsStoreProvider = Provider.memoize(new ApiProvider(appComponent.settingsStore, 16));
        Provider sessionInputProvider = Provider.memoize(new SourceFactory(Provider.memoize(new TripleInputFactory(sessionProvider, appComponent.adUnitSettings, appComponent.context, 1)), 18));
        Provider flagsProvider = Provider.memoize(new ProviderWrapperFactory(Provider.memoize(new PairedFactory(appComponent.context, appComponent.sdkFlags, 5)), 6));
        List rendererProviders = new ArrayList<>(5);
        List noRendererCollections = Collections.EMPTY_LIST;
        rendererProviders.add(queryProvider);
        rendererProviders.add(rendererInputWrapper);
        rendererProviders.add(settingsStoreProvider);
        rendererProviders.add(sessionInputProvider);
        rendererProviders.add(flagsProvider);
        this.signalRendererProvider = Provider.memoize(zzay.zza(signalCollectorProvider, signalTasks, generatorFactory, Provider.memoize(new CollectionFactory(new ListBuilder(rendererProviders, noRendererCollections), 23))));
    }

    @Override
    public final gc7 zzb() {
        return (SignalGenerator) signalGeneratorProvider.zzb();
    }

    @Override
    public final SignalRenderer zza() {
        return (SignalRenderer) signalRendererProvider.zzb();
    }
}
