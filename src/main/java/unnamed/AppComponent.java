/*
 * Builds one graph of provider and factory objects from an environment component, a context
 * module, a scope module and a few host objects, then serves a renderer controller, a
 * configuration and a clock from it. The constructor first creates shared roots such as the module
 * data store, scheduler, core, bridge, lifecycle and device providers. It feeds them into listener
 * sets, a signal source, a large set of signal sources, a pipeline and a renderer hub, and finally
 * combines those into rendererProvider. Many intermediate objects go to more than one consumer, so
 * a single instance is shared across branches, and the public fields expose selected nodes to
 * other code.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Overrides three accessors of BaseComponent; every field is final and assigned while the object
 * is being constructed.
 */
public final class AppComponent extends BaseComponent {

    /**
     * Holds the component itself; a field initializer runs before the constructor body, so this
     * reference is set while every other field is still unassigned.
     */
    public final AppComponent selfRef = this;

    /**
     * Supplies most leaf providers the constructor reads, such as host, flags, executors,
     * timeSource and backgroundExecutorProvider; none of the three accessor methods reads it.
     */
    public final EnvironmentComponent environment;
    /**
     * Read by getConfig for its config value; during construction it also backs the data store,
     * the cookie store pair, the session pair, eventBus and the three ContextFactory instances.
     */
    public final ContextModule context;
    /**
     * Read by getClock for its clock value; during construction it backs every ScopeFactory, the
     * scoped listener pair and timeoutPolicy.
     */
    public final ScopeModule scope;

    /**
     * Passed by reference into dozens of factories below, so all of them share this one
     * ModuleDataStore built from context.
     */
    public final ModuleDataStore dataStore;
    /**
     * Same DataStoreFactory class as baseDataProvider and the data store signal source; only the
     * integer argument differs. It is not wrapped in DoubleCheckProvider.of and is the single
     * member of dataStoreProviders.
     */
    public final DataStoreFactory dataStoreProvider;
    /**
     * A SignalFactory over environment.timeProvider wrapped in DoubleCheckProvider.of, shared by
     * the signal collector, signal handler set, request provider, renderer manager, renderer hub
     * and network adapter.
     */
    public final ValueProvider clockProvider;
    /**
     * Must exist before coreProvider and stateProvider because both take it; it is also read by
     * sessionProvider, the renderer base provider and schedulerState.
     */
    public final ValueProvider schedulerProvider;
    public final DataStoreFactory baseDataProvider;
    public final ValueProvider stateProvider;
    public final ValueProvider storeProvider;
    /**
     * Pairs context with environment.host and is read by the setCookie command, the cookie signal
     * provider, the storage composite, cookieState and most renderer factories, so they all share
     * this one wrapped provider.
     */
    public final ValueProvider cookieStoreProvider;
    /**
     * Pairs context with schedulerProvider; read by the session configuration, the recursive
     * renderer, the renderer hub and rendererProvider.
     */
    public final ValueProvider sessionProvider;
    /**
     * A set with exactly one member, dataStoreProvider, consumed by the CommandFactory that joins
     * the large signal source set.
     */
    public final ProviderSet dataStoreProviders;
    /**
     * Pairs scope with the scoped listener set, whose last member depends on the pipeline, so it
     * can only be built after the pipeline; the renderer hub takes it.
     */
    public final ValueProvider scopedProvider;
    public final ValueProvider defaultProvider;
    public final ValueProvider sessionLoaderProvider;
    public final ValueProvider requestProvider;
    /**
     * The last node of the main graph and the only field getRenderer reads.
     */
    public final ValueProvider rendererProvider;

    public final ListenerFactory requestFactory;
    public final PolicyFactory thresholdPolicy;
    public final WrapperFactory bannerProvider;
    public final ListenerFactory responseFactory;
    public final ScopeFactory fetcherProvider;
    public final ListenerFactory tokenProvider;
    public final ContextBoundFactory eventBus;
    public final ScopeFactory cacheProvider;
    public final WrapperFactory viewBinder;
    public final ValueProvider frameProvider;
    public final ListenerFactory auctionProvider;
    public final ScopeFactory storageProvider;
    public final PolicyFactory flagPolicy;
    public final WrapperFactory listenerBinder;
    public final ValueProvider cookieProvider;
    public final ListenerFactory trackerProvider;
    public final ScopeFactory loaderProvider_;
    public final PolicyFactory limitPolicy;
    public final PolicyFactory queuePolicy;
    public final ScopeFactory metricsProvider_;
    public final ValueProvider consentProvider;
    public final ValueProvider inflightProvider;
    public final ValueProvider pixelProvider;
    public final ValueProvider topicsProvider;
    /**
     * The only ListenerFactory built from two providers instead of a provider and an integer:
     * sharedDataStore, which nothing else uses, and deviceLinkProvider.
     */
    public final ListenerFactory factoryProvider;
    public final ScopeFactory messageProvider;
    /**
     * The only PolicyFactory built from the scope module; the other six take integers 21, 23, 24,
     * 25, 26 and 27.
     */
    public final PolicyFactory timeoutPolicy;
    public final ValueProvider urlProvider_;
    public final ValueProvider attributionProvider;
    public final ValueProvider observerProvider;
    public final ScopeFactory mediaProvider;
    public final EmptyFactory emptyHolder;
    public final ScopeFactory trafficProvider;
    public final ValueProvider rendererRegistry_;
    public final PolicyFactory retryPolicy;
    public final PolicyFactory backoffPolicy;

    /**
     * Statements follow dependency order: each local or field is created before it is handed to a
     * later factory, so moving a line above one of its inputs breaks construction. lifecycleOwner,
     * executorService and a literal null go through InstanceSource.ofNullable, while the component
     * itself goes through InstanceSource.of. sharedDataStore is used once, for factoryProvider,
     * and permissionManager once, for the session configuration.
     */
    public AppComponent(EnvironmentComponent environment, SharedDataStore sharedDataStore, ScopeModule scope, ContextModule context, PermissionManager permissionManager, LifecycleHolder lifecycleOwner, ExecutionService executorService) {
        this.environment = environment;
        this.context = context;
        this.scope = scope;
        // Created first because most later factories take the data store directly or through one
        // of the DataStoreFactory instances.
        this.dataStore = new ModuleDataStore(context);
        this.dataStoreProvider = new DataStoreFactory(this.dataStore, 1);
        this.clockProvider = DoubleCheckProvider.of(new SignalFactory(environment.timeProvider, 13));
        this.schedulerProvider = DoubleCheckProvider.of(new DataStoreFactory(this.dataStore, 2));
        // Combines host, mode, time source, the data store, scheduler and data store factory with
        // logger and locale; reused by the request builder, signal collector, handler provider,
        // loader assembly, first-party renderer and renderer hub.
        ValueProvider coreProvider = DoubleCheckProvider.of(new CompositeFactory(environment.host, environment.modeProvider, environment.timeSource, this.dataStore, this.schedulerProvider, this.dataStoreProvider, environment.loggerProvider, environment.localeProvider));
        ValueProvider assemblyProvider = DoubleCheckProvider.of(new AssemblyFactory(environment.globalStateProvider, environment.timeSource, this.dataStore));
        // Built from the global state and the assembly provider; read by WrapperFactory instances
        // with integers 18, 19, 15, 16, 14 and 17, by bridgeLoader and by the loader assembly.
        ValueProvider bridgeProvider = DoubleCheckProvider.of(new ProviderPairFactory(environment.globalStateProvider, assemblyProvider, 1));
        WrapperFactory bridgeWrapper = new WrapperFactory(bridgeProvider, 18);
        // Shared by configurationProvider and the pipeline; the other CommandFactory objects over
        // environment.host use different integers.
        CommandFactory hostCommand = new CommandFactory(environment.host, 19);
        this.baseDataProvider = new DataStoreFactory(this.dataStore, 0);
        // The same wrapped defaults provider reaches both configurationProvider and the pipeline.
        ValueProvider queueDefaultsProvider = DoubleCheckProvider.of(QueueDefaults.INSTANCE);
        ValueProvider configurationProvider = DoubleCheckProvider.of(new ConfigurationFactory(environment.host, hostCommand, environment.executors, this.baseDataProvider, queueDefaultsProvider));
        // Shared by lifecycleProvider and by the InstanceWrapperFactory that enters the signal
        // source set.
        InstanceSource lifecycleSource = InstanceSource.ofNullable(lifecycleOwner);
        // Wraps configurationProvider with the lifecycle source; six ListenerFactory objects read
        // it, with integers 14, 10, 12, 11, 9 and 13, for the listener set, scoped listener set,
        // renderer set and the frame, cookie and pixel fields.
        ValueProvider lifecycleProvider = DoubleCheckProvider.of(new InstanceBoundFactory(configurationProvider, lifecycleSource, 1));
        ValueProvider lifecycleListener = DoubleCheckProvider.of(new ListenerFactory(lifecycleProvider, 14));
        ValueProvider monitorProvider = DoubleCheckProvider.of(new MonitorFactory(environment.host, this.dataStore, environment.executors, environment.flags, environment.configProvider, environment.timeProvider, environment.debugSettingsProvider));
        ValueProvider monitorLoader = DoubleCheckProvider.of(new LoaderFactory(monitorProvider, 10));
        ValueProvider featureCommand = DoubleCheckProvider.of(new CommandFactory(environment.featureProvider, 15));
        // Read by ListenerFactory instances 15, 16 and 17, which go to the listener set, the
        // scoped listener set and topicsProvider.
        ValueProvider requestBuilderProvider = DoubleCheckProvider.of(new RequestBuilderFactory(coreProvider, environment.modeProvider, environment.host, 1));
        ValueProvider requestListener = DoubleCheckProvider.of(new ListenerFactory(requestBuilderProvider, 15));
        // Read by ListenerFactory instances 26, 23, 24, 22, 29, 28 and 27, by the StateFactory
        // with 0 and by factoryProvider, so every device-related listener shares this link.
        ValueProvider deviceLinkProvider = DoubleCheckProvider.of(new LinkFactory(environment.deviceProvider, environment.instanceSource, 4));
        ListenerFactory deviceListener = new ListenerFactory(deviceLinkProvider, 26);
        ScopeFactory scopeBinding = new ScopeFactory(scope, 11);
        // Read by StateFactory instances 2 and 3, one for the listener set and one for the scoped
        // listener set.
        this.stateProvider = DoubleCheckProvider.of(new StateHolderFactory(environment.debugSettingsProvider, this.dataStore, this.schedulerProvider));
        StateFactory stateBinding = new StateFactory(this.stateProvider, 2);
        LinkFactory appInfoLink = new LinkFactory(environment.host, environment.appInfoProvider, 6);
        ValueProvider appInfoBridge = DoubleCheckProvider.of(new BridgeFactory(appInfoLink, 18));
        this.storeProvider = DoubleCheckProvider.of(new LinkFactory(environment.host, environment.networkProvider, 5));
        ValueProvider storeState = DoubleCheckProvider.of(new StateFactory(this.storeProvider, 5));
        // The two arguments match the calls that follow: 8 add calls and 2 addAll calls, for
        // deviceListener and scopeBinding; adding or removing a member changes these counts.
        ProviderSetBuilder listenerSetBuilder = ProviderSet.builder(8, 2);
        listenerSetBuilder.add(bridgeWrapper);
        listenerSetBuilder.add(lifecycleListener);
        listenerSetBuilder.add(monitorLoader);
        listenerSetBuilder.add(featureCommand);
        listenerSetBuilder.add(requestListener);
        listenerSetBuilder.addAll(deviceListener);
        listenerSetBuilder.addAll(scopeBinding);
        listenerSetBuilder.add(stateBinding);
        listenerSetBuilder.add(appInfoBridge);
        listenerSetBuilder.add(storeState);
        ProviderSet listenerSet = listenerSetBuilder.build();
        // Shared by the signal collector and the network adapter pair, so both see the same
        // listener set.
        SetConsumerFactory listenerSetConsumer = new SetConsumerFactory(listenerSet, 11);
        // Not wrapped in DoubleCheckProvider.of; it is the first input of the final renderer
        // aggregate.
        SignalCollectorFactory signalCollector = new SignalCollectorFactory(environment.instanceSource, environment.host, environment.executors, this.dataStore, this.dataStoreProvider, this.clockProvider, coreProvider, environment.backgroundExecutorProvider, environment.persistenceProvider, listenerSetConsumer);
        ValueProvider signalsDefaultProvider = DoubleCheckProvider.of(SignalsDefaults.INSTANCE);
        ValueProvider rendererDefaultProvider = DoubleCheckProvider.of(RendererDefaults.INSTANCE);
        int baseSize = ProviderMap.defaultSize;
        // Sized for its two entries, keyed by SourceKind; LinkedHashMap keeps insertion order,
        // SIGNALS then RENDERER.
        LinkedHashMap sourceMap = MapSizing.newLinkedHashMap(2);
        sourceMap.put(SourceKind.SIGNALS, signalsDefaultProvider);
        sourceMap.put(SourceKind.RENDERER, rendererDefaultProvider);
        ProviderMap sourceProviderMap = new ProviderMap(sourceMap);
        // Pairs the configuration with the source map; the bridged result joins the signal set
        // through addAll.
        PairFactory sourcePair = new PairFactory(configurationProvider, sourceProviderMap, 19);
        ValueProvider sourceBridge = DoubleCheckProvider.of(new BridgeFactory(sourcePair, 17));
        // Two fixed members and no addAll, matching the arguments 2 and 0.
        ProviderSetBuilder handlerSetBuilder = ProviderSet.builder(2, 0);
        handlerSetBuilder.add(HandlerDefaults.INSTANCE);
        handlerSetBuilder.add(BridgeDefaults.HANDLER);
        ProviderSet handlerSet = handlerSetBuilder.build();
        ValueProvider handlerProvider = DoubleCheckProvider.of(new HandlerSetFactory(coreProvider, handlerSet, environment.globalStateProvider));
        ValueProvider handlerListener = DoubleCheckProvider.of(new ListenerFactory(handlerProvider, 19));
        StateFactory deviceState = new StateFactory(deviceLinkProvider, 0);
        ValueProvider clockDefaultProvider = DoubleCheckProvider.of(ClockDefaults.INSTANCE);
        // Builds a chain: host command, then paired with the format provider, then with flags,
        // then with clock defaults, then bridged. formatPair is reused by the pipeline
        // configuration and clockDefaultProvider by the network adapter.
        CommandFactory hostClockCommand = new CommandFactory(environment.host, 23);
        PairFactory formatPair = new PairFactory(hostClockCommand, environment.formatProvider, 24);
        PairFactory flagPair = new PairFactory(formatPair, environment.flags, 26);
        PairFactory clockPair = new PairFactory(clockDefaultProvider, flagPair, 27);
        ValueProvider clockBridge = DoubleCheckProvider.of(new BridgeFactory(clockPair, 19));
        // Two add calls (handlerListener, clockBridge) and two addAll calls (sourceBridge,
        // deviceState), matching the arguments.
        ProviderSetBuilder signalSetBuilder = ProviderSet.builder(2, 2);
        signalSetBuilder.addAll(sourceBridge);
        signalSetBuilder.add(handlerListener);
        signalSetBuilder.addAll(deviceState);
        signalSetBuilder.add(clockBridge);
        ProviderSet signalSet = signalSetBuilder.build();
        SetConsumerFactory signalSetConsumer = new SetConsumerFactory(signalSet, 24);
        ValueProvider backgroundExecutor = environment.backgroundExecutorProvider;
        // Combines the background executor with the signal set consumer; shared by the cookie
        // signal provider, the pipeline, three RendererFactory branches, the renderer hub and
        // rendererProvider.
        ValueProvider signalSourceProvider = DoubleCheckProvider.of(new SignalSourceFactory(backgroundExecutor, signalSetConsumer));
        CommandFactory measurementCommand = new CommandFactory(environment.measurement, 9);
        CommandFactory inspectorDataCommand = new CommandFactory(environment.debugSettingsProvider, 4);
        CommandFactory deviceTierCommand = new CommandFactory(environment.localeProvider, 7);
        // Three string keys, one per put; the builder at 166 holds eleven more, and commandPair
        // joins both maps for the final aggregate.
        LinkedHashMap primaryCommands = MapSizing.newLinkedHashMap(3);
        primaryCommands.put("setAppMeasurementNPA", measurementCommand);
        primaryCommands.put("setInspectorServerData", inspectorDataCommand);
        primaryCommands.put("SetDeviceTier", deviceTierCommand);
        ProviderMap primaryCommandMap = new ProviderMap(primaryCommands);
        this.cookieStoreProvider = DoubleCheckProvider.of(new PairFactory(context, environment.host, 9));
        WrapperFactory cookieCommand = new WrapperFactory(this.cookieStoreProvider, 4);
        CommandFactory renderInBrowserCommand = new CommandFactory(environment.rendererSettingsProvider, 8);
        // The only command entry wrapped in DoubleCheckProvider.of; every other command is passed
        // as built.
        ValueProvider contentUrlCommand = DoubleCheckProvider.of(new CommandFactory(environment.flags, 1));
        CommandFactory contentVerticalCommand = new CommandFactory(environment.flags, 2);
        CommandFactory measurementConsentCommand = new CommandFactory(environment.host, 5);
        CommandFactory inspectorGestureCommand = new CommandFactory(environment.debugSettingsProvider, 3);
        CommandFactory testModeCommand = new CommandFactory(environment.debugSettingsProvider, 11);
        // Adapts the fixed BridgeDefaults.CONSENT value through ProviderAdapter instead of
        // building a factory over the environment.
        InstanceProvider privacyConsentCommand = ProviderAdapter.adapt(BridgeDefaults.CONSENT);
        // The same CommandFactory instance is bridged for the topics key and also passed to
        // flagManager.
        CommandFactory topicsCommand = new CommandFactory(environment.host, 25);
        BridgeFactory topicsBridge = new BridgeFactory(topicsCommand, 0);
        CommandFactory inflightLimitCommand = new CommandFactory(environment.flags, 10);
        CommandFactory queueCapacityCommand = new CommandFactory(environment.flags, 6);
        // The capacity matches the eleven put calls below.
        ProviderMapBuilder commandBuilder = new ProviderMapBuilder(11);
        commandBuilder.put("setCookie", cookieCommand);
        commandBuilder.put("setRenderInBrowser", renderInBrowserCommand);
        commandBuilder.put("contentUrlOptedOutSetting", contentUrlCommand);
        commandBuilder.put("contentVerticalOptedOutSetting", contentVerticalCommand);
        commandBuilder.put("setAppMeasurementConsentConfig", measurementConsentCommand);
        commandBuilder.put("setInspectorGesture", inspectorGestureCommand);
        commandBuilder.put("setTestMode", testModeCommand);
        commandBuilder.put("setPrivacyPreservingApiConsent", privacyConsentCommand);
        commandBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsBridge);
        commandBuilder.put("setZenithTotalInflightAdLimit", inflightLimitCommand);
        commandBuilder.put("setZenithDefaultQueueCapacity", queueCapacityCommand);
        ProviderMap secondaryCommandMap = commandBuilder.build();
        PairFactory commandPair = new PairFactory(primaryCommandMap, secondaryCommandMap, 1);
        // Feeds the session configuration together with permissionManager, global state,
        // sessionProvider and persistence.
        TripleFactory servicesTriple = new TripleFactory(environment.servicesProvider, environment.retryProvider, environment.networkProvider, 0);
        this.sessionProvider = DoubleCheckProvider.of(new PairFactory(context, this.schedulerProvider, 8));
        ConfigurationFactory sessionConfiguration = new ConfigurationFactory(permissionManager, environment.globalStateProvider, servicesTriple, this.sessionProvider, environment.persistenceProvider);
        // Read by the session loader, the recursive renderer, the renderer manager and the
        // renderer hub.
        ValueProvider sessionConfigurationProvider = DoubleCheckProvider.of(sessionConfiguration);
        // Shared by timeState in the scoped listener set and by the loader assembly in the signal
        // source set.
        ValueProvider timeLinkProvider = DoubleCheckProvider.of(new LinkFactory(environment.host, environment.timeSource, 11));
        StateFactory timeState = new StateFactory(timeLinkProvider, 12);
        ValueProvider lifecycleListenerProvider = DoubleCheckProvider.of(new ListenerFactory(lifecycleProvider, 10));
        ValueProvider requestListenerProvider = DoubleCheckProvider.of(new ListenerFactory(requestBuilderProvider, 16));
        ListenerFactory deviceEventListener = new ListenerFactory(deviceLinkProvider, 23);
        ScopeFactory scopeEventBinding = new ScopeFactory(scope, 2);
        StateFactory stateEventBinding = new StateFactory(this.stateProvider, 3);
        // Joins signalSourceProvider with the cookie store; only the pipeline reads it.
        ValueProvider cookieSignalProvider = DoubleCheckProvider.of(new StoreBindingFactory(signalSourceProvider, this.cookieStoreProvider, 11));
        ObserverFactory environmentObserver = new ObserverFactory(environment.environmentProvider, this.dataStore, environment.host, environment.gatewayProvider);
        // Most members of the large signal source set built from here on pair a source with
        // backgroundExecutor through SignalSourceFactory, PairFactory, LinkFactory or
        // SchedulerFactory; they are gathered only to be read through signalHandlerSet.
        PairFactory environmentSignal = new PairFactory(environmentObserver, backgroundExecutor, 29);
        SignalFactory hostSignalSource = new SignalFactory(environment.host, 6);
        SignalSourceFactory hostSignal = new SignalSourceFactory(hostSignalSource, backgroundExecutor, 9);
        TripleFactory storageSignalSource = new TripleFactory(environment.storageProvider, environment.configProvider, environment.fileProvider, 1);
        SignalSourceFactory storageSignal = new SignalSourceFactory(storageSignalSource, backgroundExecutor, 0);
        SignalFactory hostDetailSource = new SignalFactory(environment.host, 2);
        SignalSourceFactory hostDetailSignal = new SignalSourceFactory(hostDetailSource, backgroundExecutor, 4);
        // TripleFactory and SchedulerFactory members take this executor; the SchedulerFactory ones
        // take backgroundExecutor as well.
        ValueProvider signalExecutor = environment.signalExecutorProvider;
        TripleFactory signalModuleSignal = new TripleFactory(environment.signalModule, environment.signalHelperProvider, signalExecutor, 5);
        SchedulerFactory signalSourceSignal = new SchedulerFactory(environment.signalSourceModule, environment.signalSourceProvider, signalExecutor, backgroundExecutor, 2);
        SchedulerFactory signalSetSignal = new SchedulerFactory(environment.signalSetModule, environment.signalSetProvider, signalExecutor, backgroundExecutor, 4);
        LinkFactory environmentLinkSignal = new LinkFactory(environment.environmentProvider, backgroundExecutor, 8);
        SchedulerFactory signalInputSignal = new SchedulerFactory(environment.signalInputModule, environment.signalInputProvider, signalExecutor, backgroundExecutor, 5);
        LinkFactory packageSignal = new LinkFactory(environment.packageProvider, backgroundExecutor, 7);
        TripleFactory querySignal = new TripleFactory(environment.queryProvider, signalExecutor, backgroundExecutor, 4);
        SignalFactory resourceSignalSource = new SignalFactory(environment.resourceProvider, 7);
        SignalSourceFactory resourceSignal = new SignalSourceFactory(resourceSignalSource, backgroundExecutor, 10);
        LinkFactory appInfoSignalSource = new LinkFactory(environment.appInfoProvider, environment.host, 9);
        SignalSourceFactory appInfoSignal = new SignalSourceFactory(appInfoSignalSource, backgroundExecutor, 12);
        SignalFactory executorSignal = new SignalFactory(backgroundExecutor, 1);
        SignalFactory renderSettingsSignalSource = new SignalFactory(environment.rendererSettingsProvider, 5);
        SignalSourceFactory renderSettingsSignal = new SignalSourceFactory(renderSettingsSignalSource, backgroundExecutor, 8);
        SchedulerFactory signalStoreSignal = new SchedulerFactory(environment.signalStoreModule, environment.signalStoreProvider, signalExecutor, backgroundExecutor, 0);
        SignalFactory hostStateSignalSource = new SignalFactory(environment.host, 8);
        SignalSourceFactory hostStateSignal = new SignalSourceFactory(hostStateSignalSource, backgroundExecutor, 13);
        // executorService passes through ofNullable and an InstanceWrapperFactory before it
        // becomes a signal source.
        InstanceSource executionServiceSource = InstanceSource.ofNullable(executorService);
        InstanceWrapperFactory executionServiceWrapper = new InstanceWrapperFactory(executionServiceSource, 2);
        SignalSourceFactory executionServiceSignal = new SignalSourceFactory(executionServiceWrapper, backgroundExecutor, 2);
        AssemblyFactory bundleAssembly = new AssemblyFactory(environment.bundleProvider, this.dataStore, this.dataStoreProvider, 2);
        SignalSourceFactory bundleSignal = new SignalSourceFactory(bundleAssembly, backgroundExecutor, 3);
        SignalFactory executorBaseSignal = new SignalFactory(backgroundExecutor, 0);
        SignalFactory debugSignalSource = new SignalFactory(environment.debugSettingsProvider, 4);
        SignalSourceFactory debugSignal = new SignalSourceFactory(debugSignalSource, backgroundExecutor, 7);
        DataStoreFactory dataStoreSignalSource = new DataStoreFactory(this.dataStore, 4);
        SignalSourceFactory dataStoreSignal = new SignalSourceFactory(dataStoreSignalSource, backgroundExecutor, 6);
        ModuleBindingFactory webViewBinding = new ModuleBindingFactory(this.dataStore, environment.webViewProvider, 1);
        PairFactory webViewSignal = new PairFactory(webViewBinding, backgroundExecutor, 28);
        TripleFactory signalClientSignal = new TripleFactory(environment.signalClientModule, environment.signalClientProvider, signalExecutor, 3);
        AssemblyFactory executorAssembly = new AssemblyFactory(environment.host, this.dataStore, environment.executors, 4);
        SignalSourceFactory executorAssemblySignal = new SignalSourceFactory(executorAssembly, backgroundExecutor, 11);
        SchedulerFactory signalConfigSignal = new SchedulerFactory(environment.signalConfigModule, environment.signalConfigProvider, signalExecutor, backgroundExecutor, 1);
        SignalFactory hostInfoSignalSource = new SignalFactory(environment.host, 3);
        SignalSourceFactory hostInfoSignal = new SignalSourceFactory(hostInfoSignalSource, environment.host, 5);
        SchedulerFactory signalDataSignal = new SchedulerFactory(environment.signalDataModule, environment.signalDataProvider, signalExecutor, backgroundExecutor, 3);
        CommandFactory hostCommandSource = new CommandFactory(environment.host, 29);
        SignalSourceFactory hostCommandSignal = new SignalSourceFactory(hostCommandSource, backgroundExecutor, 1);
        // Shared by the loader assembly in the signal set and by sessionLoaderProvider.
        LoaderFactory bridgeLoader = new LoaderFactory(bridgeProvider, 13);
        LoaderAssemblyFactory loaderAssembly = new LoaderAssemblyFactory(environment.host, bridgeLoader, environment.versionProvider, bridgeProvider, timeLinkProvider, this.dataStore, coreProvider, environment.contentProvider, environment.dispatcherProvider);
        AssemblyFactory dispatcherAssembly = new AssemblyFactory(environment.globalStateProvider, this.dataStore, environment.dispatcherProvider, 1);
        // One add call and no addAll, matching the arguments 1 and 0.
        ProviderSetBuilder dataStoreSetBuilder = ProviderSet.builder(1, 0);
        dataStoreSetBuilder.add(this.dataStoreProvider);
        this.dataStoreProviders = dataStoreSetBuilder.build();
        CommandFactory dataStoreCommand = new CommandFactory(this.dataStoreProviders, 28);
        ContextFactory contextBinding = new ContextFactory(context, 0);
        BridgeFactory contextBridge = new BridgeFactory(contextBinding, 20);
        InstanceWrapperFactory lifecycleWrapper = new InstanceWrapperFactory(lifecycleSource, 3);
        ModuleBindingFactory timeBinding = new ModuleBindingFactory(this.dataStore, environment.timeSource, 2);
        ValueProvider loggerObserverProvider = DoubleCheckProvider.of(new ObserverFactory(environment.loggerProvider, environment.host, this.dataStore, environment.dispatcherProvider));
        ProviderPairFactory loggerObserverPair = new ProviderPairFactory(loggerObserverProvider, backgroundExecutor, 12);
        // Shared by the storage composite and the RTB storage pair.
        ValueProvider storageCommandProvider = DoubleCheckProvider.of(new CommandFactory(environment.storageProvider, 26));
        CompositeFactory storageComposite = new CompositeFactory(backgroundExecutor, this.dataStoreProvider, environment.userAgentProvider, this.cookieStoreProvider, this.dataStore, storageCommandProvider, environment.storageProvider, environment.windowProvider);
        StateFactory schedulerState = new StateFactory(this.schedulerProvider, 10);
        TripleFactory gatewaySignal = new TripleFactory(environment.host, environment.gatewayProvider, backgroundExecutor, 2);
        // Reuses topicsCommand, the same instance bridged into the command map.
        ManagerFactory flagManager = new ManagerFactory(environment.flags, environment.host, backgroundExecutor, topicsCommand, this.dataStore, environment.executors);
        // 39 add calls and 2 addAll calls (executorBaseSignal, hostInfoSignal), matching the
        // arguments; environment.extraBinding is the only member taken straight from the
        // environment.
        ProviderSetBuilder signalSourcesBuilder = ProviderSet.builder(39, 2);
        signalSourcesBuilder.add(environmentSignal);
        signalSourcesBuilder.add(hostSignal);
        signalSourcesBuilder.add(storageSignal);
        signalSourcesBuilder.add(hostDetailSignal);
        signalSourcesBuilder.add(signalModuleSignal);
        signalSourcesBuilder.add(signalSourceSignal);
        signalSourcesBuilder.add(signalSetSignal);
        signalSourcesBuilder.add(environmentLinkSignal);
        signalSourcesBuilder.add(signalInputSignal);
        signalSourcesBuilder.add(packageSignal);
        signalSourcesBuilder.add(querySignal);
        signalSourcesBuilder.add(resourceSignal);
        signalSourcesBuilder.add(appInfoSignal);
        signalSourcesBuilder.add(executorSignal);
        signalSourcesBuilder.add(renderSettingsSignal);
        signalSourcesBuilder.add(signalStoreSignal);
        signalSourcesBuilder.add(hostStateSignal);
        signalSourcesBuilder.add(executionServiceSignal);
        signalSourcesBuilder.add(bundleSignal);
        signalSourcesBuilder.addAll(executorBaseSignal);
        signalSourcesBuilder.add(debugSignal);
        signalSourcesBuilder.add(dataStoreSignal);
        signalSourcesBuilder.add(webViewSignal);
        signalSourcesBuilder.add(signalClientSignal);
        signalSourcesBuilder.add(executorAssemblySignal);
        signalSourcesBuilder.add(signalConfigSignal);
        signalSourcesBuilder.addAll(hostInfoSignal);
        signalSourcesBuilder.add(signalDataSignal);
        signalSourcesBuilder.add(hostCommandSignal);
        signalSourcesBuilder.add(loaderAssembly);
        signalSourcesBuilder.add(dispatcherAssembly);
        signalSourcesBuilder.add(dataStoreCommand);
        signalSourcesBuilder.add(contextBridge);
        signalSourcesBuilder.add(lifecycleWrapper);
        signalSourcesBuilder.add(timeBinding);
        signalSourcesBuilder.add(loggerObserverPair);
        signalSourcesBuilder.add(environment.extraBinding);
        signalSourcesBuilder.add(storageComposite);
        signalSourcesBuilder.add(schedulerState);
        signalSourcesBuilder.add(gatewaySignal);
        signalSourcesBuilder.add(flagManager);
        ProviderSet signalSources = signalSourcesBuilder.build();
        // Joins host, all signal sources and clockProvider; passed only to the pipeline.
        HandlerSetFactory signalHandlerSet = new HandlerSetFactory(environment.host, signalSources, this.clockProvider);
        // Read by WrapperFactory 21 for the renderer wrapper set and WrapperFactory 20 for
        // inflightProvider.
        ValueProvider rendererBaseProvider = DoubleCheckProvider.of(new RendererFactory(environment.globalStateProvider, environment.contentProvider, this.dataStore, this.schedulerProvider, 4));
        ValueProvider rendererWrapperProvider = DoubleCheckProvider.of(new WrapperFactory(rendererBaseProvider, 21));
        ProviderSetBuilder rendererWrapperSetBuilder = ProviderSet.builder(0, 1);
        rendererWrapperSetBuilder.addAll(rendererWrapperProvider);
        ProviderSet rendererWrapperSet = rendererWrapperSetBuilder.build();
        ValueProvider rendererSetConsumerProvider = DoubleCheckProvider.of(new SetConsumerFactory(rendererWrapperSet, 16));
        // Takes eleven inputs, among them the signal source, cookie signal provider, signal
        // handler set and renderer set consumer. The same instance sits under
        // pipelineConfiguration and also goes straight into rendererProvider.
        PipelineFactory pipeline = new PipelineFactory(signalSourceProvider, environment.executors, environment.jobSchedulerProvider, hostCommand, environment.keyProvider, cookieSignalProvider, environment.flags, queueDefaultsProvider, signalHandlerSet, this.dataStore, rendererSetConsumerProvider);
        ConfigurationFactory pipelineConfiguration = new ConfigurationFactory(environment.host, pipeline, clockDefaultProvider, formatPair, environment.flags);
        // Read by StateFactory 8 for the scoped listener set and StateFactory 9 for
        // attributionProvider.
        ValueProvider pipelineProvider = DoubleCheckProvider.of(new PairFactory(pipelineConfiguration, environment.flags, 25));
        ValueProvider pipelineState = DoubleCheckProvider.of(new StateFactory(pipelineProvider, 8));
        // Five add calls and two addAll calls, matching the arguments; pipelineState is the member
        // that forces this set to come after the pipeline.
        ProviderSetBuilder scopedListenerSetBuilder = ProviderSet.builder(5, 2);
        scopedListenerSetBuilder.add(timeState);
        scopedListenerSetBuilder.add(lifecycleListenerProvider);
        scopedListenerSetBuilder.add(requestListenerProvider);
        scopedListenerSetBuilder.addAll(deviceEventListener);
        scopedListenerSetBuilder.addAll(scopeEventBinding);
        scopedListenerSetBuilder.add(stateEventBinding);
        scopedListenerSetBuilder.add(pipelineState);
        ProviderSet scopedListenerSet = scopedListenerSetBuilder.build();
        this.scopedProvider = DoubleCheckProvider.of(new PairFactory(scope, scopedListenerSet, 10));
        ContextFactory contextLoaderBinding = new ContextFactory(context, 1);
        this.defaultProvider = DoubleCheckProvider.of(ValueDefaults.INSTANCE);
        // Combines the session configuration, bridgeLoader, contextLoaderBinding and
        // defaultProvider; read by the renderer manager and renderer hub.
        this.sessionLoaderProvider = DoubleCheckProvider.of(new LoaderAssemblyFactory(sessionConfigurationProvider, environment.executors, bridgeLoader, environment.versionProvider, environment.host, contextLoaderBinding, this.defaultProvider, environment.globalStateProvider, environment.loggerProvider));
        // Passed to both SubcomponentFactory instances, to rtbBinding and to the first-party
        // renderer.
        InstanceSource selfSource = InstanceSource.of(this);
        SubcomponentFactory rewardedSubcomponent = new SubcomponentFactory(this.cookieStoreProvider, environment.dependencyProvider, selfSource, 5);
        RendererFactory primaryRenderer = new RendererFactory(signalSourceProvider, environment.handlerProvider, environment.threadProvider, rewardedSubcomponent, 13);
        SubcomponentFactory secondarySubcomponent = new SubcomponentFactory(this.cookieStoreProvider, environment.dependencyProvider, selfSource, 4);
        RendererFactory secondaryRenderer = new RendererFactory(signalSourceProvider, environment.handlerProvider, environment.interstitialProvider, secondarySubcomponent, 13);
        // Pairs the primary and secondary RendererFactory, which differ in the thread or
        // interstitial provider and in the subcomponent integer, 5 or 4.
        RendererPairFactory thirdPartyRenderer = new RendererPairFactory(primaryRenderer, secondaryRenderer, this.dataStore, 9);
        InstanceBoundFactory rtbBinding = new InstanceBoundFactory(this.cookieStoreProvider, selfSource, 6);
        ProviderPairFactory rtbStoragePair = new ProviderPairFactory(storageCommandProvider, environment.storageProvider, 11);
        RendererFactory rtbRenderer = new RendererFactory(signalSourceProvider, environment.handlerProvider, rtbBinding, rtbStoragePair, 9);
        this.requestProvider = DoubleCheckProvider.of(new RequestBuilderFactory(environment.host, backgroundExecutor, this.clockProvider));
        CommandFactory renderConfigCommand = new CommandFactory(environment.renderConfig, 17);
        ValueProvider renderAggregateProvider = DoubleCheckProvider.of(new AggregateFactory(this.cookieStoreProvider, environment.loggerProvider, this.requestProvider, environment.executors, environment.moduleRegistry, configurationProvider, renderConfigCommand, environment.queueProvider, environment.reportProvider, environment.networkProvider, environment.optionsProvider));
        RendererAssemblyFactory firstPartyRenderer = new RendererAssemblyFactory(this.cookieStoreProvider, environment.executors, this.dataStore, environment.dependencyProvider, selfSource, renderAggregateProvider, environment.queueProvider, coreProvider, environment.networkProvider, 2);
        ContextFactory contextRendererBinding = new ContextFactory(context, 2);
        ScopeFactory scopeRendererBinding = new ScopeFactory(scope, 14);
        ManagerFactory recursiveRenderer = new ManagerFactory(environment.instanceSource, contextRendererBinding, scopeRendererBinding, contextLoaderBinding, sessionConfigurationProvider, this.sessionProvider, 8);
        // Four entries keyed by name; the first goes in through put and the others through
        // putEntry, and the built map is bridged and shared by the manager and the hub.
        ProviderMapBuilder rendererMapBuilder = ProviderMap.builder(4);
        rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.putEntry("RtbRendererRewarded", rtbRenderer);
        rendererMapBuilder.putEntry("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.putEntry("RecursiveRenderer", recursiveRenderer);
        ProviderMap rendererMap = rendererMapBuilder.build();
        ValueProvider rendererMapProvider = DoubleCheckProvider.of(new BridgeFactory(rendererMap, 7));
        // Passed only to the renderer hub.
        ManagerFactory rendererManager = new ManagerFactory(environment.host, this.clockProvider, environment.backgroundExecutorProvider, rendererMapProvider, sessionConfigurationProvider, this.sessionLoaderProvider);
        // Takes twelve inputs and is passed only to rendererProvider.
        RendererHubFactory rendererHub = new RendererHubFactory(environment.host, signalSourceProvider, sessionConfigurationProvider, this.scopedProvider, this.sessionLoaderProvider, environment.persistenceProvider, rendererMapProvider, environment.backgroundExecutorProvider, this.sessionProvider, this.clockProvider, rendererManager, coreProvider);
        WrapperFactory bridgeRenderer = new WrapperFactory(bridgeProvider, 19);
        ValueProvider lifecycleRendererProvider = DoubleCheckProvider.of(new ListenerFactory(lifecycleProvider, 12));
        // Two add calls and no addAll, matching the arguments; the wrapped consumer goes into the
        // final aggregate.
        ProviderSetBuilder rendererSetBuilder = ProviderSet.builder(2, 0);
        rendererSetBuilder.add(bridgeRenderer);
        rendererSetBuilder.add(lifecycleRendererProvider);
        ProviderSet rendererSet = rendererSetBuilder.build();
        ValueProvider rendererSetProvider = DoubleCheckProvider.of(new SetConsumerFactory(rendererSet, 15));
        // Passes a literal null through ofNullable; it is the seventh input of the final
        // aggregate.
        InstanceSource emptySource = InstanceSource.ofNullable(null);
        CommandFactory networkCommand = new CommandFactory(environment.host, 21);
        CommandFactory networkConfigCommand = new CommandFactory(environment.networkConfig, 22);
        // Shared by networkPair and cookieNetworkPair, so both see one manager.
        ManagerFactory networkManager = new ManagerFactory(environment.host, environment.networkClient, networkConfigCommand, environment.bufferProvider, environment.timeProvider, environment.transportProvider);
        PairFactory networkPair = new PairFactory(networkCommand, networkManager, 23);
        StateFactory cookieState = new StateFactory(this.cookieStoreProvider, 7);
        PairFactory cookieNetworkPair = new PairFactory(cookieState, networkManager, 21);
        ManagerFactory networkAdapter = new ManagerFactory(environment.host, this.dataStore, cookieNetworkPair, environment.backgroundExecutorProvider, clockDefaultProvider, this.clockProvider);
        // Holds one entry, "Network", and is wrapped in LazyProviderMap, whereas the other maps
        // here use ProviderMap.
        LinkedHashMap adapterMap = MapSizing.newLinkedHashMap(1);
        adapterMap.put("Network", networkAdapter);
        LazyProviderMap adapterProviderMap = new LazyProviderMap(adapterMap);
        PairFactory adapterPair = new PairFactory(adapterProviderMap, listenerSetConsumer, 22);
        // Placed after everything it reads: signalCollector, signalSourceProvider, commandPair,
        // rendererHub, rendererSetProvider, networkPair, pipeline, adapterPair and sessionProvider
        // are all created above.
        this.rendererProvider = DoubleCheckProvider.of(new AggregateFactory(signalCollector, this.dataStore, signalSourceProvider, commandPair, rendererHub, rendererSetProvider, emptySource, networkPair, pipeline, adapterPair, this.sessionProvider));
        // The remaining fields are thin factories over roots built above, such as
        // deviceLinkProvider, bridgeProvider, lifecycleProvider and scope; some are wrapped in
        // DoubleCheckProvider.of and others are not.
        this.requestFactory = new ListenerFactory(deviceLinkProvider, 24);
        this.thresholdPolicy = new PolicyFactory(21);
        this.bannerProvider = new WrapperFactory(bridgeProvider, 15);
        this.responseFactory = new ListenerFactory(deviceLinkProvider, 22);
        this.fetcherProvider = new ScopeFactory(scope, 5);
        // Read only by tokenProvider.
        ValueProvider tokenDefaultProvider = DoubleCheckProvider.of(TokenDefaults.INSTANCE);
        this.tokenProvider = new ListenerFactory(tokenDefaultProvider, 7);
        this.eventBus = new ContextBoundFactory(context);
        this.cacheProvider = new ScopeFactory(scope, 10);
        this.viewBinder = new WrapperFactory(bridgeProvider, 16);
        this.frameProvider = DoubleCheckProvider.of(new ListenerFactory(lifecycleProvider, 11));
        this.auctionProvider = new ListenerFactory(deviceLinkProvider, 29);
        this.storageProvider = new ScopeFactory(scope, 4);
        this.flagPolicy = new PolicyFactory(23);
        this.listenerBinder = new WrapperFactory(bridgeProvider, 14);
        this.cookieProvider = DoubleCheckProvider.of(new ListenerFactory(lifecycleProvider, 9));
        this.trackerProvider = new ListenerFactory(deviceLinkProvider, 28);
        this.loaderProvider_ = new ScopeFactory(scope, 1);
        this.limitPolicy = new PolicyFactory(25);
        this.queuePolicy = new PolicyFactory(27);
        this.metricsProvider_ = new ScopeFactory(scope, 13);
        this.consentProvider = DoubleCheckProvider.of(new WrapperFactory(bridgeProvider, 17));
        this.inflightProvider = DoubleCheckProvider.of(new WrapperFactory(rendererBaseProvider, 20));
        this.pixelProvider = DoubleCheckProvider.of(new ListenerFactory(lifecycleProvider, 13));
        this.topicsProvider = DoubleCheckProvider.of(new ListenerFactory(requestBuilderProvider, 17));
        this.factoryProvider = new ListenerFactory(sharedDataStore, deviceLinkProvider);
        this.messageProvider = new ScopeFactory(scope, 6);
        this.timeoutPolicy = new PolicyFactory(scope);
        this.urlProvider_ = DoubleCheckProvider.of(new StateFactory(this.storeProvider, 4));
        this.attributionProvider = DoubleCheckProvider.of(new StateFactory(pipelineProvider, 9));
        ListenerFactory observerListener = new ListenerFactory(deviceLinkProvider, 27);
        ScopeFactory observerBinding = new ScopeFactory(scope, 12);
        // No add calls and two addAll calls, for the observer listener and scope binding, matching
        // the arguments.
        ProviderSetBuilder observerSetBuilder = ProviderSet.builder(0, 2);
        observerSetBuilder.addAll(observerListener);
        observerSetBuilder.addAll(observerBinding);
        ProviderSet observerSet = observerSetBuilder.build();
        this.observerProvider = DoubleCheckProvider.of(new SetConsumerFactory(observerSet, 14));
        this.mediaProvider = new ScopeFactory(scope, 0);
        this.emptyHolder = new EmptyFactory();
        this.trafficProvider = new ScopeFactory(scope, 3);
        ScopeFactory registryBinding = new ScopeFactory(scope, 8);
        // A single addAll member, matching the arguments 0 and 1.
        ProviderSetBuilder registrySetBuilder = ProviderSet.builder(0, 1);
        registrySetBuilder.addAll(registryBinding);
        ProviderSet registrySet = registrySetBuilder.build();
        this.rendererRegistry_ = DoubleCheckProvider.of(new SetConsumerFactory(registrySet, 7));
        this.retryPolicy = new PolicyFactory(26);
        this.backoffPolicy = new PolicyFactory(24);
    }

    /**
     * Calls get on rendererProvider and casts the result; a value of any other type makes the cast
     * throw ClassCastException.
     */
    @Override
    public final RenderController getRenderer() {
        return (RenderController) rendererProvider.get();
    }

    /**
     * Reads config from the context module and passes it through Checks.checkNotNull before
     * returning it.
     */
    @Override
    public final ComponentConfig getConfig() {
        ComponentConfig config = context.config;
        Checks.checkNotNull(config);
        return config;
    }

    /**
     * Returns scope.clock directly, without the check that getConfig applies to its value.
     */
    @Override
    public final ComponentClock getClock() {
        return scope.clock;
    }
}
