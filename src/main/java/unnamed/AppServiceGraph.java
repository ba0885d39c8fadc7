/*
 * Builds, in one constructor, the graph of provider objects for an ad-serving scope. It takes
 * shared inputs from a parent component, wraps them in providers, gathers them into counted sets
 * and keyed maps, and joins those into one mediator binding. Most providers are locals handed
 * straight to later ones, so the order of statements follows the order of dependencies. A few
 * results are kept in public final fields. The three overridden accessors return the mediator from
 * lazyMediator, the context info from appContext and the settings from appScope.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Every field is final and set once, either in its declaration or in the constructor, so a fully
 * built instance never changes its wiring; the class extends BaseComponent and overrides three of
 * its accessors.
 */
public final class AppServiceGraph extends BaseComponent {
    /**
     * Source of the ContextInfo returned by getAppContext; also the argument for contextHolder,
     * viewportFactory, lazyNetwork, lazyLoader and the three CacheProvider instances.
     */
    public final AppContext appContext;
    /**
     * Supplies the Settings returned by getSettings and is the first argument of every
     * ScopeFactory, of defaults5 and of lazyRenderer's factory.
     */
    public final AppScope appScope;
    /**
     * Parent graph whose fields supply nearly every shared input: event bus, executor, signals,
     * device, and many source and state bindings. The same parent field is often read again into a
     * new local, for example eventBus into eventBus2 through eventBus9.
     */
    public final AppComponent2 parentComponent;
    /**
     * Created before anything else in the constructor because a large share of the providers below
     * take it. Each one receives this same reference, so they all share one instance.
     */
    public final ViewModelFactory contextHolder;
    /**
     * Its initializer runs before the constructor body, so it already holds this instance while
     * the wiring below executes.
     */
    public final AppServiceGraph selfRef = this;
    /**
     * Each of these bindings is built with ValueProvider.a and stored in a field. Several are then read back
     * into locals such as lazyPrimaryRef, lazyNetworkRef, lazyLoaderRef and lazyConsentRef and
     * handed to providers built later. Each field must therefore be assigned before the statement
     * that reads it.
     */
    public final ValueProvider lazyAdapters;
    public final ValueProvider lazyAppInfo;
    public final ValueProvider lazyBindings;
    public final ValueProvider lazyCache;
    public final ValueProvider lazyConsent;
    public final ValueProvider lazyConsentSettings;
    public final ValueProvider lazyPageSettings;
    public final ValueProvider lazyScopeConfig;
    public final ValueProvider lazyLoader;
    public final ValueProvider lazyHandlerConfig;
    public final ValueProvider lazyMediator;
    public final ValueProvider lazyNetwork;
    public final ValueProvider lazyPrimary;
    public final ValueProvider lazyRequestsContext;
    public final ValueProvider lazyFormatContext;
    public final ValueProvider lazyRenderer;
    public final ValueProvider lazyRequests;
    public final ValueProvider lazyConfigScheduler;
    public final ValueProvider lazyTopics;
    public final ValueProvider lazyClockScheduler;
    /**
     * All eight are built from appScope near the end of the constructor, after lazyMediator, and
     * feed no other binding built here.
     */
    public final ScopeFactory clock1;
    public final ScopeFactory clock2;
    public final ScopeFactory clock3;
    public final ScopeFactory clock4;
    public final ScopeFactory clock5;
    public final ScopeFactory clock6;
    public final ScopeFactory clock7;
    public final ScopeFactory clock8;
    /**
     * Built at the end from networkA, except provider7, which pairs the constructor's functions
     * argument with networkA; that is the only place functions is used.
     */
    public final ListenerFactory provider1;
    public final ListenerFactory provider4;
    public final ListenerFactory provider5;
    public final ListenerFactory provider6;
    public final ListenerFactory provider7;
    /**
     * Built at the end from an integer argument alone, except defaults5, which takes appScope.
     * Despite its name, provider2 is also a PolicyFactory.
     */
    public final PolicyFactory defaults2;
    public final PolicyFactory defaults3;
    public final PolicyFactory defaults4;
    public final PolicyFactory defaults5;
    public final PolicyFactory defaults6;
    public final PolicyFactory defaults7;
    public final PolicyFactory provider2;
    public final EmptyFactory emptyProvider;
    /**
     * Despite its name, holds a ContextBoundFactory built from appContext rather than any of the
     * ViewportFactory instances created in the constructor.
     */
    public final ContextBoundFactory viewportFactory;
    /**
     * All WrapperFactory fields wrap cachedConsent, so they share the consent chain built from
     * netSource.
     */
    public final WrapperFactory provider3;
    public final WrapperFactory settings2;
    public final WrapperFactory settings3;
    /**
     * One-entry set holding Defaults.INSTANCE; it is stored here and also passed to defaultsApi,
     * which joins the slot provider set.
     */
    public final ProviderSet singletonSet;

    /**
     * Wires the graph strictly in dependency order: every local or field is created above the
     * statement that passes it on, so moving a statement above its inputs breaks the build. io is
     * used only by loaderFactory, runtimeEnv2 only through runtimeInstance, executors only through
     * executorsBinder, and functions only by provider7.
     */
    public AppServiceGraph(AppComponent2 parentComponent, FunctionSet functions, AppScope appScope, AppContext appContext, IoModule io, RuntimeEnv runtimeEnv2, ExecutorSet executors) {
        this.parentComponent = parentComponent;
        this.appContext = appContext;
        this.appScope = appScope;

        // Must come first because lazyCache and requestLoader, a few lines below, already take it.
        this.contextHolder = new ViewModelFactory(appContext);
        ValueProvider appInfo = parentComponent.appInfo;
        // Set early because lazyPrimaryRef copies it before dispatch is built. Through that copy
        // it also reaches registryB, lazyAdapters, appOpenSelector, pageRenderer and
        // networkSelector.
        this.lazyPrimary = DoubleCheckProvider.of(new SignalFactory(appInfo, 13));
        this.lazyCache = DoubleCheckProvider.of(new StateProvider(this.contextHolder, 2));
        EventBusProvider eventBus = parentComponent.eventBus;
        ValueProvider registry = parentComponent.registry;
        SessionProvider session = parentComponent.session;
        PolicyFactory defaults = Defaults.INSTANCE;
        ValueProvider sharedState = parentComponent.sharedState;
        ValueProvider sharedLog = parentComponent.sharedLog;
        // One of the most shared bindings: handler, dispatch, rendererRegistry, adRequests,
        // firstPartyRenderer and pageRenderer all take it. Changing its inputs therefore affects
        // the command, slot and renderer chains at once.
        ValueProvider requestLoader = DoubleCheckProvider.of(new CompositeFactory(eventBus, registry, session, this.contextHolder, this.lazyCache, defaults, sharedState, sharedLog));
        ValueProvider netSource = parentComponent.netSource;
        // consent reads netSource and session, and cachedConsent then combines netSource with
        // consent. Every WrapperFactory built from cachedConsent, and consentHelper, sits on
        // this one chain.
        ValueProvider consent = DoubleCheckProvider.of(new AssemblyFactory(netSource, session, this.contextHolder));
        ValueProvider cachedConsent = DoubleCheckProvider.of(new ProviderPairFactory((Provider) netSource, consent, 1));
        WrapperFactory settingsA = new WrapperFactory(cachedConsent, 18);
        CommandFactory apiA = new CommandFactory(eventBus, 19);
        ValueProvider initial = DoubleCheckProvider.of(InitialProvider.INSTANCE);
        SignalProvider signals = parentComponent.signals;
        PolicyFactory slotDefaults = SlotDefaults.INSTANCE;
        // Shared by scopeBinder, slotDependency and output, so the slot-keyed renderer entries and
        // the output provider start from one factory.
        ValueProvider rendererFactory = DoubleCheckProvider.of(new RendererFactory(eventBus, apiA, signals, slotDefaults, initial));
        InstanceSource runtimeInstance = InstanceSource.ofNullable(runtimeEnv2);
        // Pairs rendererFactory with runtimeInstance. Six ConfigProviders are built on it:
        // configA, scopeConfig, scopeConfigB, lazyAppInfo, lazyTopics and lazyScopeConfig.
        ValueProvider scopeBinder = DoubleCheckProvider.of(new InstanceBoundFactory(rendererFactory, runtimeInstance, 1));
        ValueProvider configA = DoubleCheckProvider.of(new ListenerFactory(scopeBinder, 14));
        DeviceProvider device = parentComponent.device;
        ValueProvider rendererSettings = parentComponent.rendererSettings;
        ValueProvider inspector = parentComponent.inspector;
        ValueProvider lazyPrimaryRef = this.lazyPrimary;
        // Reaches the graph only through viewHelper, which joins bindingSet.
        ValueProvider firstParty = DoubleCheckProvider.of(new MonitorFactory(eventBus, this.contextHolder, signals, device, rendererSettings, appInfo, inspector));
        ValueProvider viewHelper = DoubleCheckProvider.of(new LoaderFactory(firstParty, 10));
        ValueProvider flagSource = parentComponent.flagSource;
        ValueProvider apiB = DoubleCheckProvider.of(new CommandFactory(flagSource, 15));
        // Combines requestLoader, registry and eventBus. configB, handlerConfig and
        // lazyHandlerConfig are all built from this one handler.
        ValueProvider handler = DoubleCheckProvider.of(new RequestBuilderFactory(requestLoader, registry, eventBus, 1));
        ValueProvider configB = DoubleCheckProvider.of(new ListenerFactory(handler, 15));
        ValueProvider networkState = parentComponent.networkState;
        InstanceSource appInstance = parentComponent.appInstance;
        // A single instance feeds configC, contextC, networkConfig, networkConfigB and the
        // provider1, provider4 to provider7 fields.
        ValueProvider networkA = DoubleCheckProvider.of(new LinkFactory(networkState, appInstance, 4));
        ListenerFactory configC = new ListenerFactory(networkA, 26);
        ScopeFactory clockA = new ScopeFactory(appScope, 11);
        // Stored before contextA and lazyBindingsRef read it; bindingsContext later reuses it
        // through lazyBindingsRef.
        this.lazyBindings = DoubleCheckProvider.of(new StateHolderFactory(inspector, this.contextHolder, this.lazyCache));
        StateFactory contextA = new StateFactory(this.lazyBindings, 2);
        ValueProvider loaderSource = parentComponent.loaderSource;
        ValueProvider lazyBindingsRef = this.lazyBindings;
        LinkFactory networkB = new LinkFactory(eventBus, loaderSource, 6);
        ValueProvider bindingA = DoubleCheckProvider.of(new BridgeFactory(networkB, 18));
        ValueProvider requestSource = parentComponent.requestSource;
        // Stored before contextB and lazyRequestsRef read it; lazyRequestsContext at the end of
        // the constructor uses that copy.
        this.lazyRequests = DoubleCheckProvider.of(new LinkFactory(eventBus, requestSource, 5));
        ValueProvider contextB = DoubleCheckProvider.of(new StateFactory(this.lazyRequests, 5));
        ValueProvider lazyRequestsRef = this.lazyRequests;
        // The two arguments, 8 and 2, equal the number of l calls and o calls that follow. Every
        // builder below keeps the same match, for example 39 and 2 for slotsBuilder, so adding or
        // removing a call means updating the counts.
        ProviderSetBuilder bindingsBuilder = ProviderSet.builder(8, 2);
        bindingsBuilder.add(settingsA);
        bindingsBuilder.add(configA);
        bindingsBuilder.add(viewHelper);
        bindingsBuilder.add(apiB);
        bindingsBuilder.add(configB);
        bindingsBuilder.addAll(configC);
        bindingsBuilder.addAll(clockA);
        bindingsBuilder.add(contextA);
        bindingsBuilder.add(bindingA);
        bindingsBuilder.add(contextB);
        ProviderSet bindingSet = bindingsBuilder.build();
        // bindingSet, wrapped here, is passed to both dispatch and networkBinding, so both see the
        // same ten entries.
        SetConsumerFactory bindingScheduler = new SetConsumerFactory(bindingSet, 11);
        InstanceSource appInstance2 = parentComponent.appInstance;
        EventBusProvider eventBus2 = parentComponent.eventBus;
        SignalProvider signals2 = parentComponent.signals;
        ValueProvider executor = parentComponent.executor;
        ValueProvider requestConfig = parentComponent.requestConfig;
        // Gathers the app instance, bus, signals, contextHolder, defaults, lazyPrimary,
        // requestLoader, executor, requestConfig and bindingScheduler. Its only consumer is
        // lazyMediator.
        SignalCollectorFactory dispatch = new SignalCollectorFactory(appInstance2, eventBus2, signals2, this.contextHolder, defaults, lazyPrimaryRef, requestLoader, executor, requestConfig, bindingScheduler);
        ValueProvider signalsProvider = DoubleCheckProvider.of(SignalSources.INSTANCE);
        ValueProvider rendererProvider = DoubleCheckProvider.of(RendererSources.INSTANCE);
        int mapSizeHint = ProviderMap.defaultSize;
        // The size 2 matches the two puts below. LinkedHashMap keeps SIGNALS before RENDERER in
        // insertion order.
        LinkedHashMap slotMap = MapSizing.newLinkedHashMap(2);
        slotMap.put(SlotKey.SIGNALS, signalsProvider);
        slotMap.put(SlotKey.RENDERER, rendererProvider);
        ProviderMap slotProviders = new ProviderMap(slotMap);
        // Joins rendererFactory with the two slot-keyed providers; bindingB wraps the result and
        // enters slotSet.
        PairFactory slotDependency = new PairFactory(rendererFactory, slotProviders, 19);
        ValueProvider bindingB = DoubleCheckProvider.of(new BridgeFactory(slotDependency, 17));
        // ConsentSources.INSTANCE and AdSources.DEFAULT form sourceSet, which rendererRegistry
        // combines with requestLoader and netSource.
        ProviderSetBuilder sourceBuilder = ProviderSet.builder(2, 0);
        sourceBuilder.add(ConsentSources.INSTANCE);
        sourceBuilder.add(AdSources.DEFAULT);
        ProviderSet sourceSet = sourceBuilder.build();
        ValueProvider rendererRegistry = DoubleCheckProvider.of(new RendererRegistry(requestLoader, sourceSet, netSource));
        ValueProvider configD = DoubleCheckProvider.of(new ListenerFactory(rendererRegistry, 19));
        StateFactory contextC = new StateFactory(networkA, 0);
        ValueProvider privacy = DoubleCheckProvider.of(PrivacySources.INSTANCE);
        EventBusProvider eventBus3 = parentComponent.eventBus;
        CommandFactory apiC = new CommandFactory(eventBus3, 23);
        ValueProvider privacyConfig = parentComponent.privacyConfig;
        // A chain of three joins: apiC with privacyConfig, then with device2, then with privacy.
        // privacyDependency is reused by formatFactory, so changing it affects both bindingC and
        // format rendering.
        PairFactory privacyDependency = new PairFactory(apiC, privacyConfig, 24);
        DeviceProvider device2 = parentComponent.device;
        PairFactory deviceDependency = new PairFactory(privacyDependency, device2, 26);
        PairFactory privacyBinding = new PairFactory(privacy, deviceDependency, 27);
        ValueProvider bindingC = DoubleCheckProvider.of(new BridgeFactory(privacyBinding, 19));
        ProviderSetBuilder slotBuilder = ProviderSet.builder(2, 2);
        slotBuilder.addAll(bindingB);
        slotBuilder.add(configD);
        slotBuilder.addAll(contextC);
        slotBuilder.add(bindingC);
        ProviderSet slotSet = slotBuilder.build();
        // slotSet is wrapped in slotScheduler, and then in adSlot together with executor2. adSlot
        // is reused by slotScheduling, formats, rtbRenderer, thirdPartyRenderer, pageRenderer and
        // lazyMediator.
        SetConsumerFactory slotScheduler = new SetConsumerFactory(slotSet, 24);
        ValueProvider executor2 = parentComponent.executor;
        ValueProvider adSlot = DoubleCheckProvider.of(new SignalSourceFactory(executor2, slotScheduler));
        MeasurementSource measurement = parentComponent.measurement;
        CommandFactory measurementApi = new CommandFactory(measurement, 9);
        ValueProvider inspector2 = parentComponent.inspector;
        CommandFactory inspectorDataApi = new CommandFactory(inspector2, 4);
        ValueProvider sharedLog2 = parentComponent.sharedLog;
        CommandFactory deviceTierApi = new CommandFactory(sharedLog2, 7);
        // Command handlers keyed by the name they are invoked with.
        LinkedHashMap commandMap = MapSizing.newLinkedHashMap(3);
        commandMap.put("setAppMeasurementNPA", measurementApi);
        commandMap.put("setInspectorServerData", inspectorDataApi);
        commandMap.put("SetDeviceTier", deviceTierApi);
        // These 3 names and the 11 added through commandBuilder reach commandDependency as two
        // maps, 14 command names in all.
        ProviderMap commandProviders = new ProviderMap(commandMap);
        // Stored before cookieSettings and lazyNetworkRef read it. lazyNetworkRef then feeds
        // slotScheduling, slotLoader, networkBinder, networkBinderB, output, firstPartyRenderer
        // and networkContext.
        this.lazyNetwork = DoubleCheckProvider.of(new PairFactory(appContext, eventBus3, 9));
        WrapperFactory cookieSettings = new WrapperFactory(this.lazyNetwork, 4);
        ValueProvider renderInBrowser = parentComponent.renderInBrowser;
        CommandFactory renderInBrowserApi = new CommandFactory(renderInBrowser, 8);
        ValueProvider urlOptOutApi = DoubleCheckProvider.of(new CommandFactory(device2, 1));
        CommandFactory verticalOptOutApi = new CommandFactory(device2, 2);
        ValueProvider lazyNetworkRef = this.lazyNetwork;
        CommandFactory measurementConsentApi = new CommandFactory(eventBus3, 5);
        CommandFactory inspectorGestureApi = new CommandFactory(inspector2, 3);
        CommandFactory testModeApi = new CommandFactory(inspector2, 11);
        // Unlike the other command entries, this one comes from AdSources.PRIVACY_CONSENT rather
        // than from a parent field or an CommandFactory.
        Provider privacyConsent = ProviderAdapter.adapt(AdSources.PRIVACY_CONSENT);
        CommandFactory topicsApi = new CommandFactory(eventBus3, 25);
        // topicsApi is used twice: wrapped here for the invokeGetTopicsApiWithRecordObservation
        // command, and passed directly to selector.
        BridgeFactory topicsBinding = new BridgeFactory(topicsApi, 0);
        CommandFactory inflightLimitApi = new CommandFactory(device2, 10);
        CommandFactory queueCapacityApi = new CommandFactory(device2, 6);
        // The argument 11 equals the eleven a calls that follow; keep the two in step.
        ProviderMapBuilder commandBuilder = new ProviderMapBuilder(11);
        commandBuilder.put("setCookie", cookieSettings);
        commandBuilder.put("setRenderInBrowser", renderInBrowserApi);
        commandBuilder.put("contentUrlOptedOutSetting", urlOptOutApi);
        commandBuilder.put("contentVerticalOptedOutSetting", verticalOptOutApi);
        commandBuilder.put("setAppMeasurementConsentConfig", measurementConsentApi);
        commandBuilder.put("setInspectorGesture", inspectorGestureApi);
        commandBuilder.put("setTestMode", testModeApi);
        commandBuilder.put("setPrivacyPreservingApiConsent", privacyConsent);
        commandBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsBinding);
        commandBuilder.put("setZenithTotalInflightAdLimit", inflightLimitApi);
        commandBuilder.put("setZenithDefaultQueueCapacity", queueCapacityApi);
        ProviderMap moreCommands = commandBuilder.build();
        // Joins the two command maps; the result goes only to lazyMediator.
        PairFactory commandDependency = new PairFactory(commandProviders, moreCommands, 1);
        ValueProvider trackingConfig = parentComponent.trackingConfig;
        ValueProvider trackingState = parentComponent.trackingState;
        // Combines trackingConfig, trackingState and requestSource; its only consumer is
        // loaderFactory.
        TripleFactory tracking = new TripleFactory(trackingConfig, trackingState, requestSource, 0);
        // Stored before loaderFactory and lazyLoaderRef read it; lazyLoaderRef goes to
        // recursiveRenderer, pageRenderer and lazyMediator.
        this.lazyLoader = DoubleCheckProvider.of(new PairFactory(appContext, this.lazyCache, 8));
        ValueProvider netSource2 = parentComponent.netSource;
        ValueProvider requestConfig2 = parentComponent.requestConfig;
        RendererFactory loaderFactory = new RendererFactory(io, netSource2, tracking, this.lazyLoader, requestConfig2);
        ValueProvider lazyLoaderRef = this.lazyLoader;
        // loader feeds lazyConsent, recursiveRenderer, appOpenSelector and pageRenderer.
        ValueProvider loader = DoubleCheckProvider.of(loaderFactory);
        EventBusProvider eventBus4 = parentComponent.eventBus;
        SessionProvider session2 = parentComponent.session;
        // Shared by sessionContext, which joins rendererSet, and by adRequests.
        ValueProvider sessionNetwork = DoubleCheckProvider.of(new LinkFactory(eventBus4, session2, 11));
        StateFactory sessionContext = new StateFactory(sessionNetwork, 12);
        // These five providers join rendererSet below. scopeConfig and handlerConfig reuse the
        // scopeBinder and handler built earlier instead of creating new ones.
        ValueProvider scopeConfig = DoubleCheckProvider.of(new ListenerFactory(scopeBinder, 10));
        ValueProvider handlerConfig = DoubleCheckProvider.of(new ListenerFactory(handler, 16));
        ListenerFactory networkConfig = new ListenerFactory(networkA, 23);
        ScopeFactory clockB = new ScopeFactory(appScope, 2);
        StateFactory bindingsContext = new StateFactory(lazyBindingsRef, 3);
        // Pairs adSlot with lazyNetwork; its only consumer is formats.
        ValueProvider slotScheduling = DoubleCheckProvider.of(new SchedulerSupplierFactory(adSlot, lazyNetworkRef, 11));
        ValueProvider viewportSource = parentComponent.viewportSource;
        ValueProvider viewportState = parentComponent.viewportState;
        // From here to selector, most locals are built only to join slotsBuilder. Most pair an
        // inner provider with executor2. The six SchedulerFactory instances and three of the
        // TripleFactory instances also share sharedClock.
        ViewportFactory viewport = new ViewportFactory(viewportSource, this.contextHolder, eventBus4, viewportState);
        PairFactory viewportDependency = new PairFactory(viewport, executor2, 29);
        SignalFactory timeoutA = new SignalFactory(eventBus4, 6);
        SignalSourceFactory slotA = new SignalSourceFactory(timeoutA, executor2, 9);
        ValueProvider slotSource = parentComponent.slotSource;
        ValueProvider rendererSettings2 = parentComponent.rendererSettings;
        ValueProvider slotState = parentComponent.slotState;
        TripleFactory slotTracking = new TripleFactory(slotSource, rendererSettings2, slotState, 1);
        SignalSourceFactory slotB = new SignalSourceFactory(slotTracking, executor2, 0);
        SignalFactory timeoutB = new SignalFactory(eventBus4, 2);
        SignalSourceFactory slotC = new SignalSourceFactory(timeoutB, executor2, 4);
        IntervalProvider interval = parentComponent.interval;
        ValueProvider intervalState = parentComponent.intervalState;
        ValueProvider sharedClock = parentComponent.sharedClock;
        TripleFactory intervalTracking = new TripleFactory(interval, intervalState, sharedClock, 5);
        Code13SourceProvider timeoutSupplier = parentComponent.timeoutSupplier;
        ValueProvider timeoutState = parentComponent.timeoutState;
        SchedulerFactory timeoutScheduler = new SchedulerFactory(timeoutSupplier, timeoutState, sharedClock, executor2, 2);
        Code35SourceProvider typeSupplier = parentComponent.typeSupplier;
        ValueProvider typeState = parentComponent.typeState;
        SchedulerFactory typeScheduler = new SchedulerFactory(typeSupplier, typeState, sharedClock, executor2, 4);
        LinkFactory viewportNetwork = new LinkFactory(viewportSource, executor2, 8);
        Code39SourceProvider delaySupplier = parentComponent.delaySupplier;
        ValueProvider delayState = parentComponent.delayState;
        SchedulerFactory delayScheduler = new SchedulerFactory(delaySupplier, delayState, sharedClock, executor2, 5);
        ValueProvider pingSource = parentComponent.pingSource;
        LinkFactory pingNetwork = new LinkFactory(pingSource, executor2, 7);
        ValueProvider pingState = parentComponent.pingState;
        TripleFactory pingTracking = new TripleFactory(pingState, sharedClock, executor2, 4);
        ValueProvider reportSource = parentComponent.reportSource;
        SignalFactory reportTimeout = new SignalFactory(reportSource, 7);
        SignalSourceFactory reportSlot = new SignalSourceFactory(reportTimeout, executor2, 10);
        LinkFactory loaderNetwork = new LinkFactory(loaderSource, eventBus4, 9);
        SignalSourceFactory loaderSlot = new SignalSourceFactory(loaderNetwork, executor2, 12);
        SignalFactory executorTimeout = new SignalFactory(executor2, 1);
        SignalFactory renderTimeout = new SignalFactory(renderInBrowser, 5);
        SignalSourceFactory renderSlot = new SignalSourceFactory(renderTimeout, executor2, 8);
        Code10SourceProvider scheduleSupplier = parentComponent.scheduleSupplier;
        ValueProvider scheduleState = parentComponent.scheduleState;
        SchedulerFactory scheduleScheduler = new SchedulerFactory(scheduleSupplier, scheduleState, sharedClock, executor2, 0);
        SignalFactory timeoutC = new SignalFactory(eventBus4, 8);
        SignalSourceFactory slotD = new SignalSourceFactory(timeoutC, executor2, 13);
        // Only place the executors argument enters the graph, through executorsBinder and then
        // executorsSlot.
        InstanceSource executorsInstance = InstanceSource.ofNullable(executors);
        InstanceWrapperFactory executorsBinder = new InstanceWrapperFactory(executorsInstance, 2);
        SignalSourceFactory executorsSlot = new SignalSourceFactory(executorsBinder, executor2, 2);
        ValueProvider consentSource = parentComponent.consentSource;
        AssemblyFactory sourceConsent = new AssemblyFactory(consentSource, this.contextHolder, defaults, 2);
        SignalSourceFactory consentSlot = new SignalSourceFactory(sourceConsent, executor2, 3);
        SignalFactory executorTimeoutB = new SignalFactory(executor2, 0);
        SignalFactory inspectorTimeout = new SignalFactory(inspector2, 4);
        SignalSourceFactory inspectorSlot = new SignalSourceFactory(inspectorTimeout, executor2, 7);
        StateProvider contextState = new StateProvider(this.contextHolder, 4);
        SignalSourceFactory stateSlot = new SignalSourceFactory(contextState, executor2, 6);
        ValueProvider executorConfig = parentComponent.executorConfig;
        ModuleBindingFactory executorProvider = new ModuleBindingFactory(this.contextHolder, executorConfig, 1);
        PairFactory executorDependency = new PairFactory(executorProvider, executor2, 28);
        ExecutorSupplier executorSupplier = parentComponent.executorSupplier;
        ValueProvider executorState = parentComponent.executorState;
        TripleFactory executorTracking = new TripleFactory(executorSupplier, executorState, sharedClock, 3);
        SignalProvider signals3 = parentComponent.signals;
        AssemblyFactory signalConsent = new AssemblyFactory(eventBus4, this.contextHolder, signals3, 4);
        SignalSourceFactory signalSlot = new SignalSourceFactory(signalConsent, executor2, 11);
        Code54SourceProvider limitSupplier = parentComponent.limitSupplier;
        ValueProvider limitState = parentComponent.limitState;
        SchedulerFactory limitScheduler = new SchedulerFactory(limitSupplier, limitState, sharedClock, executor2, 1);
        SignalFactory timeoutD = new SignalFactory(eventBus4, 3);
        SignalSourceFactory eventSlot = new SignalSourceFactory(timeoutD, eventBus4, 5);
        Code60SourceProvider showSupplier = parentComponent.showSupplier;
        ValueProvider showState = parentComponent.showState;
        SchedulerFactory showScheduler = new SchedulerFactory(showSupplier, showState, sharedClock, executor2, 3);
        CommandFactory eventApi = new CommandFactory(eventBus4, 29);
        SignalSourceFactory apiSlot = new SignalSourceFactory(eventApi, executor2, 1);
        LoaderFactory consentHelper = new LoaderFactory(cachedConsent, 13);
        ValueProvider adRequestSource = parentComponent.adRequestSource;
        ValueProvider pageSource = parentComponent.pageSource;
        ValueProvider pageState = parentComponent.pageState;
        // Draws on consentHelper, cachedConsent, sessionNetwork and requestLoader, so the consent,
        // session and request chains all reach the slot set through it.
        LoaderAssemblyFactory adRequests = new LoaderAssemblyFactory(eventBus4, consentHelper, adRequestSource, cachedConsent, sessionNetwork, this.contextHolder, requestLoader, pageSource, pageState);
        AssemblyFactory pageConsent = new AssemblyFactory(netSource2, this.contextHolder, pageState, 1);
        ProviderSetBuilder defaultsBuilder = ProviderSet.builder(1, 0);
        defaultsBuilder.add(defaults);
        this.singletonSet = defaultsBuilder.build();
        CommandFactory defaultsApi = new CommandFactory(this.singletonSet, 28);
        CacheProvider cacheA = new CacheProvider(appContext, 0);
        BridgeFactory cacheBinding = new BridgeFactory(cacheA, 20);
        InstanceWrapperFactory runtimeBinder = new InstanceWrapperFactory(runtimeInstance, 3);
        ModuleBindingFactory sessionExecutor = new ModuleBindingFactory(this.contextHolder, session2, 2);
        ValueProvider sharedState2 = parentComponent.sharedState;
        EventBusProvider eventBus5 = parentComponent.eventBus;
        ValueProvider pageState2 = parentComponent.pageState;
        // pageViewport is used only through viewportCallback, which pairs it with executor3.
        ValueProvider pageViewport = DoubleCheckProvider.of(new ViewportFactory(sharedState2, eventBus5, this.contextHolder, pageState2));
        ValueProvider executor3 = parentComponent.executor;
        ProviderPairFactory viewportCallback = new ProviderPairFactory(pageViewport, (Provider) executor3, 12);
        ValueProvider slotSource2 = parentComponent.slotSource;
        // Shared by slotLoader and by slotApiCache, which feeds rtbRenderer.
        ValueProvider slotApi = DoubleCheckProvider.of(new CommandFactory(slotSource2, 26));
        ValueProvider loaderState = parentComponent.loaderState;
        ValueProvider loaderCache = parentComponent.loaderCache;
        CompositeFactory slotLoader = new CompositeFactory(executor3, defaults, loaderState, lazyNetworkRef, this.contextHolder, slotApi, slotSource2, loaderCache);
        StateFactory cacheContext = new StateFactory(this.lazyCache, 10);
        TripleFactory viewportTracking = new TripleFactory(eventBus5, viewportState, executor3, 2);
        DeviceProvider device3 = parentComponent.device;
        SignalProvider signals4 = parentComponent.signals;
        ManagerFactory selector = new ManagerFactory(device3, eventBus5, executor3, topicsApi, this.contextHolder, signals4);
        // 39 l calls and 2 o calls follow (the o calls are executorTimeoutB and eventSlot),
        // matching the arguments.
        ProviderSetBuilder slotsBuilder = ProviderSet.builder(39, 2);
        slotsBuilder.add(viewportDependency);
        slotsBuilder.add(slotA);
        slotsBuilder.add(slotB);
        slotsBuilder.add(slotC);
        slotsBuilder.add(intervalTracking);
        slotsBuilder.add(timeoutScheduler);
        slotsBuilder.add(typeScheduler);
        slotsBuilder.add(viewportNetwork);
        slotsBuilder.add(delayScheduler);
        slotsBuilder.add(pingNetwork);
        slotsBuilder.add(pingTracking);
        slotsBuilder.add(reportSlot);
        slotsBuilder.add(loaderSlot);
        slotsBuilder.add(executorTimeout);
        slotsBuilder.add(renderSlot);
        slotsBuilder.add(scheduleScheduler);
        slotsBuilder.add(slotD);
        slotsBuilder.add(executorsSlot);
        slotsBuilder.add(consentSlot);
        slotsBuilder.addAll(executorTimeoutB);
        slotsBuilder.add(inspectorSlot);
        slotsBuilder.add(stateSlot);
        slotsBuilder.add(executorDependency);
        slotsBuilder.add(executorTracking);
        slotsBuilder.add(signalSlot);
        slotsBuilder.add(limitScheduler);
        slotsBuilder.addAll(eventSlot);
        slotsBuilder.add(showScheduler);
        slotsBuilder.add(apiSlot);
        slotsBuilder.add(adRequests);
        slotsBuilder.add(pageConsent);
        slotsBuilder.add(defaultsApi);
        slotsBuilder.add(cacheBinding);
        slotsBuilder.add(runtimeBinder);
        slotsBuilder.add(sessionExecutor);
        slotsBuilder.add(viewportCallback);
        // Taken straight from the parent without wrapping, unlike the other entries here.
        slotsBuilder.add(parentComponent.extraSignal);
        slotsBuilder.add(slotLoader);
        slotsBuilder.add(cacheContext);
        slotsBuilder.add(viewportTracking);
        slotsBuilder.add(selector);
        ProviderSet slotProviderSet = slotsBuilder.build();
        // The 41-entry slot set meets eventBus3 and lazyPrimaryRef here; registryB's only consumer
        // is formats.
        RendererRegistry registryB = new RendererRegistry(eventBus3, slotProviderSet, lazyPrimaryRef);
        ValueProvider pageSource2 = parentComponent.pageSource;
        // Shared by pageSettings and the lazyPageSettings field.
        ValueProvider pageProvider = DoubleCheckProvider.of(new PageProvider(netSource, pageSource2, this.contextHolder, this.lazyCache, 4));
        ValueProvider pageSettings = DoubleCheckProvider.of(new WrapperFactory(pageProvider, 21));
        ProviderSetBuilder pageBuilder = ProviderSet.builder(0, 1);
        pageBuilder.addAll(pageSettings);
        ProviderSet pageSet = pageBuilder.build();
        ValueProvider pageScheduler = DoubleCheckProvider.of(new SetConsumerFactory(pageSet, 16));
        SignalProvider signals5 = parentComponent.signals;
        ValueProvider formatSource = parentComponent.formatSource;
        ValueProvider formatState = parentComponent.formatState;
        DeviceProvider device4 = parentComponent.device;
        // Combines adSlot, slotScheduling, registryB, pageScheduler, apiA, initial and others. It
        // is passed both to formatFactory and directly to lazyMediator.
        FormatProvider formats = new FormatProvider(adSlot, signals5, formatSource, apiA, formatState, slotScheduling, device4, initial, registryB, this.contextHolder, pageScheduler);
        EventBusProvider eventBus6 = parentComponent.eventBus;
        RendererFactory formatFactory = new RendererFactory(eventBus6, formats, privacy, privacyDependency, device4);
        // Shared by formatContext, which joins rendererSet, and by lazyFormatContext at the end.
        ValueProvider formatDependency = DoubleCheckProvider.of(new PairFactory(formatFactory, device4, 25));
        ValueProvider formatContext = DoubleCheckProvider.of(new StateFactory(formatDependency, 8));
        ProviderSetBuilder rendererBuilder = ProviderSet.builder(5, 2);
        rendererBuilder.add(sessionContext);
        rendererBuilder.add(scopeConfig);
        rendererBuilder.add(handlerConfig);
        rendererBuilder.addAll(networkConfig);
        rendererBuilder.addAll(clockB);
        rendererBuilder.add(bindingsContext);
        rendererBuilder.add(formatContext);
        ProviderSet rendererSet = rendererBuilder.build();
        // rendererSet holds five l entries and two o entries; lazyRenderer pairs it with appScope
        // and reaches pageRenderer through lazyRendererRef.
        this.lazyRenderer = DoubleCheckProvider.of(new PairFactory(appScope, rendererSet, 10));
        CacheProvider cacheB = new CacheProvider(appContext, 1);
        ValueProvider queue = DoubleCheckProvider.of(QueueSources.INSTANCE);
        SignalProvider signals6 = parentComponent.signals;
        ValueProvider adRequestSource2 = parentComponent.adRequestSource;
        EventBusProvider eventBus7 = parentComponent.eventBus;
        ValueProvider netSource3 = parentComponent.netSource;
        ValueProvider sharedState3 = parentComponent.sharedState;
        // Despite its name, built by LoaderAssemblyFactory from loader, consentHelper, cacheB, queue
        // and parent sources. appOpenSelector and pageRenderer read it through lazyConsentRef.
        this.lazyConsent = DoubleCheckProvider.of(new LoaderAssemblyFactory(loader, signals6, consentHelper, adRequestSource2, eventBus7, cacheB, queue, netSource3, sharedState3));
        // Hands this graph, while its constructor is still running, to networkBinder,
        // networkBinderB and firstPartyRenderer. Any field assigned after this line is not yet set
        // at that moment.
        InstanceSource selfInstance = InstanceSource.of(this);
        InstanceBoundFactory networkBinder = new InstanceBoundFactory(lazyNetworkRef, selfInstance, 3);
        ProviderPairFactory slotApiCache = new ProviderPairFactory(slotApi, (Provider) slotSource, 11);
        ValueProvider rtbSource = parentComponent.rtbSource;
        PageProvider rtbRenderer = new PageProvider(adSlot, rtbSource, networkBinder, slotApiCache, 1);
        // Stored before output reads it.
        this.lazyAdapters = DoubleCheckProvider.of(new RequestBuilderFactory(eventBus3, executor2, lazyPrimaryRef));
        OutputSource outputSource = parentComponent.outputSource;
        CommandFactory outputApi = new CommandFactory(outputSource, 17);
        ValueProvider sharedState4 = parentComponent.sharedState;
        SignalProvider signals7 = parentComponent.signals;
        ThreadSource threadSource = parentComponent.threadSource;
        ValueProvider queueSource = parentComponent.queueSource;
        ValueProvider queueState = parentComponent.queueState;
        ValueProvider requestSource2 = parentComponent.requestSource;
        ValueProvider requestState = parentComponent.requestState;
        // Its only consumer is firstPartyRenderer, which thereby shares lazyAdapters and
        // rendererFactory.
        ValueProvider output = DoubleCheckProvider.of(new AggregateFactory(lazyNetworkRef, sharedState4, this.lazyAdapters, signals7, threadSource, rendererFactory, outputApi, queueSource, queueState, requestSource2, requestState));
        ValueProvider rootSource = parentComponent.rootSource;
        ValueProvider lazyConsentRef = this.lazyConsent;
        ValueProvider lazyRendererRef = this.lazyRenderer;
        AppOpenRenderer firstPartyRenderer = new AppOpenRenderer(selfInstance, lazyNetworkRef, rootSource, output, this.contextHolder, signals7, queueSource, requestLoader, requestSource2);
        CacheProvider cacheC = new CacheProvider(appContext, 2);
        ScopeFactory clockC = new ScopeFactory(appScope, 14);
        InstanceSource appInstance3 = parentComponent.appInstance;
        RendererFactory recursiveRenderer = new RendererFactory(appInstance3, cacheC, clockC, loader, lazyLoaderRef, 11);
        InstanceBoundFactory networkBinderB = new InstanceBoundFactory(lazyNetworkRef, selfInstance, 2);
        ValueProvider thirdPartySource = parentComponent.thirdPartySource;
        PageProvider thirdPartyRenderer = new PageProvider(adSlot, rtbSource, thirdPartySource, networkBinderB, 13);
        // App-open interstitial renderers keyed by renderer type.
        LinkedHashMap rendererMap = MapSizing.newLinkedHashMap(4);
        rendererMap.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        rendererMap.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererMap.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererMap.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        ProviderMap rendererProviders = new ProviderMap(rendererMap);
        // The size 4 matches the four puts above. rendererBinding wraps the map and is shared by
        // appOpenSelector and pageRenderer, so a renderer added to the map must also raise that
        // size.
        ValueProvider rendererBinding = DoubleCheckProvider.of(new BridgeFactory(rendererProviders, 7));
        EventBusProvider eventBus8 = parentComponent.eventBus;
        ValueProvider executor4 = parentComponent.executor;
        ManagerFactory appOpenSelector = new ManagerFactory((Provider) eventBus8, lazyPrimaryRef, (Provider) executor4, rendererBinding, loader, lazyConsentRef);
        ValueProvider requestConfig3 = parentComponent.requestConfig;
        // Receives rendererBinding both directly and inside appOpenSelector; its only consumer is
        // lazyMediator.
        RendererHubFactory pageRenderer = new RendererHubFactory(eventBus8, adSlot, loader, lazyRendererRef, lazyConsentRef, requestConfig3, rendererBinding, executor4, lazyLoaderRef, lazyPrimaryRef, appOpenSelector, requestLoader);
        WrapperFactory consentSettings = new WrapperFactory(cachedConsent, 19);
        ValueProvider scopeConfigB = DoubleCheckProvider.of(new ListenerFactory(scopeBinder, 12));
        ProviderSetBuilder consentBuilder = ProviderSet.builder(2, 0);
        consentBuilder.add(consentSettings);
        consentBuilder.add(scopeConfigB);
        ProviderSet consentSet = consentBuilder.build();
        // consentSet holds consentSettings and scopeConfigB; the scheduler built from it goes only
        // to lazyMediator.
        ValueProvider consentScheduler = DoubleCheckProvider.of(new SetConsumerFactory(consentSet, 15));
        InstanceSource emptyInstance = InstanceSource.ofNullable(null);
        EventBusProvider eventBus9 = parentComponent.eventBus;
        CommandFactory eventApiB = new CommandFactory(eventBus9, 21);
        StorageProvider storage = parentComponent.storage;
        CommandFactory storageApi = new CommandFactory(storage, 22);
        IdentityProvider identity = parentComponent.identity;
        ValueProvider identityState = parentComponent.identityState;
        ValueProvider appInfo2 = parentComponent.appInfo;
        ValueProvider identityCache = parentComponent.identityCache;
        // identitySelector is shared by identityDependency, which goes to lazyMediator, and by
        // networkDependency, which goes to networkSelector.
        ManagerFactory identitySelector = new ManagerFactory(eventBus9, identity, storageApi, identityState, appInfo2, identityCache);
        PairFactory identityDependency = new PairFactory(eventApiB, identitySelector, 23);
        StateFactory networkContext = new StateFactory(lazyNetworkRef, 7);
        PairFactory networkDependency = new PairFactory(networkContext, identitySelector, 21);
        ValueProvider executor5 = parentComponent.executor;
        ManagerFactory networkSelector = new ManagerFactory(eventBus9, this.contextHolder, networkDependency, executor5, privacy, lazyPrimaryRef);
        // The size 1 matches the single "Network" entry. This map goes into LazyProviderMap rather than the
        // ProviderMap used for the other maps, and networkBinding pairs it with bindingScheduler.
        LinkedHashMap networkMap = MapSizing.newLinkedHashMap(1);
        networkMap.put("Network", networkSelector);
        LazyProviderMap networkProviders = new LazyProviderMap(networkMap);
        PairFactory networkBinding = new PairFactory(networkProviders, bindingScheduler, 22);
        // Top of the graph and the value behind getConfigProvider. It takes dispatch, adSlot, the
        // 14 commands, pageRenderer, consentScheduler, emptyInstance, identityDependency, formats,
        // networkBinding and lazyLoaderRef, so nearly every chain above ends here.
        this.lazyMediator = DoubleCheckProvider.of(new AggregateFactory(dispatch, this.contextHolder, adSlot, commandDependency, pageRenderer, consentScheduler, emptyInstance, identityDependency, formats, networkBinding, lazyLoaderRef));
        // The remaining statements only build the public fields. They run after lazyMediator and
        // feed nothing else built here; they reuse networkA, cachedConsent, scopeBinder, handler,
        // pageProvider, lazyRequestsRef and formatDependency as inputs.
        this.provider1 = new ListenerFactory(networkA, 24);
        this.provider2 = new PolicyFactory(21);
        this.provider3 = new WrapperFactory(cachedConsent, 15);
        this.provider4 = new ListenerFactory(networkA, 22);
        this.clock1 = new ScopeFactory(appScope, 5);
        this.viewportFactory = new ContextBoundFactory(appContext);
        this.clock2 = new ScopeFactory(appScope, 10);
        this.settings2 = new WrapperFactory(cachedConsent, 16);
        this.lazyAppInfo = DoubleCheckProvider.of(new ListenerFactory(scopeBinder, 11));
        this.provider5 = new ListenerFactory(networkA, 29);
        this.clock3 = new ScopeFactory(appScope, 4);
        this.defaults2 = new PolicyFactory(23);
        this.settings3 = new WrapperFactory(cachedConsent, 14);
        this.lazyTopics = DoubleCheckProvider.of(new ListenerFactory(scopeBinder, 9));
        this.provider6 = new ListenerFactory(networkA, 28);
        this.clock4 = new ScopeFactory(appScope, 1);
        this.defaults3 = new PolicyFactory(25);
        this.defaults4 = new PolicyFactory(27);
        this.clock5 = new ScopeFactory(appScope, 13);
        this.lazyConsentSettings = DoubleCheckProvider.of(new WrapperFactory(cachedConsent, 17));
        this.lazyPageSettings = DoubleCheckProvider.of(new WrapperFactory(pageProvider, 20));
        this.lazyScopeConfig = DoubleCheckProvider.of(new ListenerFactory(scopeBinder, 13));
        this.lazyHandlerConfig = DoubleCheckProvider.of(new ListenerFactory(handler, 17));
        this.provider7 = new ListenerFactory(functions, networkA);
        this.clock6 = new ScopeFactory(appScope, 6);
        this.defaults5 = new PolicyFactory(appScope);
        this.lazyRequestsContext = DoubleCheckProvider.of(new StateFactory(lazyRequestsRef, 4));
        this.lazyFormatContext = DoubleCheckProvider.of(new StateFactory(formatDependency, 9));
        ListenerFactory networkConfigB = new ListenerFactory(networkA, 27);
        ScopeFactory clockD = new ScopeFactory(appScope, 12);
        // Zero l calls and two o calls follow, matching the arguments; clockBuilder below uses
        // zero and one in the same way.
        ProviderSetBuilder configBuilder = ProviderSet.builder(0, 2);
        configBuilder.addAll(networkConfigB);
        configBuilder.addAll(clockD);
        ProviderSet configSet = configBuilder.build();
        this.lazyConfigScheduler = DoubleCheckProvider.of(new SetConsumerFactory(configSet, 14));
        this.clock7 = new ScopeFactory(appScope, 0);
        this.emptyProvider = new EmptyFactory();
        this.clock8 = new ScopeFactory(appScope, 3);
        ScopeFactory clockE = new ScopeFactory(appScope, 8);
        ProviderSetBuilder clockBuilder = ProviderSet.builder(0, 1);
        clockBuilder.addAll(clockE);
        ProviderSet clockSet = clockBuilder.build();
        this.lazyClockScheduler = DoubleCheckProvider.of(new SetConsumerFactory(clockSet, 7));
        this.defaults6 = new PolicyFactory(26);
        this.defaults7 = new PolicyFactory(24);
    }

    /**
     * Despite its name, returns the mediator: whatever lazyMediator.get() yields is cast to
     * RenderController, so an object of another type fails here with a ClassCastException.
     */
    @Override
    public final RenderController getConfigProvider() {
        return (RenderController) lazyMediator.get();
    }

    /**
     * Reads contextInfo from appContext on every call, passes it to Checks.c, and then returns that
     * same reference.
     */
    @Override
    public final ContextInfo getAppContext() {
        ContextInfo contextInfo = appContext.contextInfo;
        Checks.checkNotNull(contextInfo);
        return contextInfo;
    }

    /**
     * Returns the settings reference held by appScope at the time of the call, with no copy.
     */
    @Override
    public final Settings getSettings() {
        return appScope.settings;
    }
}
