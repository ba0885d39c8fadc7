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
     * ClockProvider, of defaults5 and of lazyRenderer's factory.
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
     * Each of these bindings is built with zi8.a and stored in a field. Several are then read back
     * into locals such as lazyPrimaryRef, lazyNetworkRef, lazyLoaderRef and lazyConsentRef and
     * handed to providers built later. Each field must therefore be assigned before the statement
     * that reads it.
     */
    public final zi8 lazyAdapters;
    public final zi8 lazyAppInfo;
    public final zi8 lazyBindings;
    public final zi8 lazyCache;
    public final zi8 lazyConsent;
    public final zi8 lazyConsentSettings;
    public final zi8 lazyPageSettings;
    public final zi8 lazyScopeConfig;
    public final zi8 lazyLoader;
    public final zi8 lazyHandlerConfig;
    public final zi8 lazyMediator;
    public final zi8 lazyNetwork;
    public final zi8 lazyPrimary;
    public final zi8 lazyRequestsContext;
    public final zi8 lazyFormatContext;
    public final zi8 lazyRenderer;
    public final zi8 lazyRequests;
    public final zi8 lazyConfigScheduler;
    public final zi8 lazyTopics;
    public final zi8 lazyClockScheduler;
    /**
     * All eight are built from appScope near the end of the constructor, after lazyMediator, and
     * feed no other binding built here.
     */
    public final ClockProvider clock1;
    public final ClockProvider clock2;
    public final ClockProvider clock3;
    public final ClockProvider clock4;
    public final ClockProvider clock5;
    public final ClockProvider clock6;
    public final ClockProvider clock7;
    public final ClockProvider clock8;
    /**
     * Built at the end from networkA, except provider7, which pairs the constructor's functions
     * argument with networkA; that is the only place functions is used.
     */
    public final ConfigProvider provider1;
    public final ConfigProvider provider4;
    public final ConfigProvider provider5;
    public final ConfigProvider provider6;
    public final ConfigProvider provider7;
    /**
     * Built at the end from an integer argument alone, except defaults5, which takes appScope.
     * Despite its name, provider2 is also a DefaultsProvider.
     */
    public final DefaultsProvider defaults2;
    public final DefaultsProvider defaults3;
    public final DefaultsProvider defaults4;
    public final DefaultsProvider defaults5;
    public final DefaultsProvider defaults6;
    public final DefaultsProvider defaults7;
    public final DefaultsProvider provider2;
    public final EmptyProvider emptyProvider;
    /**
     * Despite its name, holds a ContextModule built from appContext rather than any of the
     * ViewportFactory instances created in the constructor.
     */
    public final ContextModule viewportFactory;
    /**
     * All SettingsProvider fields wrap cachedConsent, so they share the consent chain built from
     * netSource.
     */
    public final SettingsProvider provider3;
    public final SettingsProvider settings2;
    public final SettingsProvider settings3;
    /**
     * One-entry set holding Defaults.INSTANCE; it is stored here and also passed to defaultsApi,
     * which joins the slot provider set.
     */
    public final ij8 singletonSet;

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
        zi8 appInfo = parentComponent.appInfo;
        // Set early because lazyPrimaryRef copies it before dispatch is built. Through that copy
        // it also reaches registryB, lazyAdapters, appOpenSelector, pageRenderer and
        // networkSelector.
        this.lazyPrimary = zi8.a(new TimeoutProvider(appInfo, 13));
        this.lazyCache = zi8.a(new StateProvider(this.contextHolder, 2));
        EventBusProvider eventBus = parentComponent.eventBus;
        zi8 registry = parentComponent.registry;
        SessionProvider session = parentComponent.session;
        DefaultsProvider defaults = Defaults.INSTANCE;
        zi8 sharedState = parentComponent.sharedState;
        zi8 sharedLog = parentComponent.sharedLog;
        // One of the most shared bindings: handler, dispatch, rendererRegistry, adRequests,
        // firstPartyRenderer and pageRenderer all take it. Changing its inputs therefore affects
        // the command, slot and renderer chains at once.
        zi8 requestLoader = zi8.a(new RequestLoader(eventBus, registry, session, this.contextHolder, this.lazyCache, defaults, sharedState, sharedLog));
        zi8 netSource = parentComponent.netSource;
        // consent reads netSource and session, and cachedConsent then combines netSource with
        // consent. Every SettingsProvider built from cachedConsent, and consentHelper, sits on
        // this one chain.
        zi8 consent = zi8.a(new ConsentProvider(netSource, session, this.contextHolder));
        zi8 cachedConsent = zi8.a(new CachedProvider((hj8) netSource, consent, 1));
        SettingsProvider settingsA = new SettingsProvider(cachedConsent, 18);
        ApiProvider apiA = new ApiProvider(eventBus, 19);
        zi8 initial = zi8.a(InitialProvider.INSTANCE);
        SignalProvider signals = parentComponent.signals;
        DefaultsProvider slotDefaults = SlotDefaults.INSTANCE;
        // Shared by scopeBinder, slotDependency and output, so the slot-keyed renderer entries and
        // the output provider start from one factory.
        zi8 rendererFactory = zi8.a(new RendererFactory(eventBus, apiA, signals, slotDefaults, initial));
        bj8 runtimeInstance = bj8.b(runtimeEnv2);
        // Pairs rendererFactory with runtimeInstance. Six ConfigProviders are built on it:
        // configA, scopeConfig, scopeConfigB, lazyAppInfo, lazyTopics and lazyScopeConfig.
        zi8 scopeBinder = zi8.a(new ScopeBinder(rendererFactory, runtimeInstance, 1));
        zi8 configA = zi8.a(new ConfigProvider(scopeBinder, 14));
        DeviceProvider device = parentComponent.device;
        zi8 rendererSettings = parentComponent.rendererSettings;
        zi8 inspector = parentComponent.inspector;
        zi8 lazyPrimaryRef = this.lazyPrimary;
        // Reaches the graph only through viewHelper, which joins bindingSet.
        zi8 firstParty = zi8.a(new FirstPartyRendererFactory(eventBus, this.contextHolder, signals, device, rendererSettings, appInfo, inspector));
        zi8 viewHelper = zi8.a(new ViewHelperProvider(firstParty, 10));
        zi8 flagSource = parentComponent.flagSource;
        zi8 apiB = zi8.a(new ApiProvider(flagSource, 15));
        // Combines requestLoader, registry and eventBus. configB, handlerConfig and
        // lazyHandlerConfig are all built from this one handler.
        zi8 handler = zi8.a(new HandlerProvider(requestLoader, registry, eventBus, 1));
        zi8 configB = zi8.a(new ConfigProvider(handler, 15));
        zi8 networkState = parentComponent.networkState;
        bj8 appInstance = parentComponent.appInstance;
        // A single instance feeds configC, contextC, networkConfig, networkConfigB and the
        // provider1, provider4 to provider7 fields.
        zi8 networkA = zi8.a(new NetworkProvider(networkState, appInstance, 4));
        ConfigProvider configC = new ConfigProvider(networkA, 26);
        ClockProvider clockA = new ClockProvider(appScope, 11);
        // Stored before contextA and lazyBindingsRef read it; bindingsContext later reuses it
        // through lazyBindingsRef.
        this.lazyBindings = zi8.a(new AdapterFactory(inspector, this.contextHolder, this.lazyCache));
        ContextProvider contextA = new ContextProvider(this.lazyBindings, 2);
        zi8 loaderSource = parentComponent.loaderSource;
        zi8 lazyBindingsRef = this.lazyBindings;
        NetworkProvider networkB = new NetworkProvider(eventBus, loaderSource, 6);
        zi8 bindingA = zi8.a(new BindingProvider(networkB, 18));
        zi8 requestSource = parentComponent.requestSource;
        // Stored before contextB and lazyRequestsRef read it; lazyRequestsContext at the end of
        // the constructor uses that copy.
        this.lazyRequests = zi8.a(new NetworkProvider(eventBus, requestSource, 5));
        zi8 contextB = zi8.a(new ContextProvider(this.lazyRequests, 5));
        zi8 lazyRequestsRef = this.lazyRequests;
        // The two arguments, 8 and 2, equal the number of l calls and o calls that follow. Every
        // builder below keeps the same match, for example 39 and 2 for slotsBuilder, so adding or
        // removing a call means updating the counts.
        lo7 bindingsBuilder = ij8.a(8, 2);
        bindingsBuilder.l(settingsA);
        bindingsBuilder.l(configA);
        bindingsBuilder.l(viewHelper);
        bindingsBuilder.l(apiB);
        bindingsBuilder.l(configB);
        bindingsBuilder.o(configC);
        bindingsBuilder.o(clockA);
        bindingsBuilder.l(contextA);
        bindingsBuilder.l(bindingA);
        bindingsBuilder.l(contextB);
        ij8 bindingSet = bindingsBuilder.r();
        // bindingSet, wrapped here, is passed to both dispatch and networkBinding, so both see the
        // same ten entries.
        SchedulerProvider bindingScheduler = new SchedulerProvider(bindingSet, 11);
        bj8 appInstance2 = parentComponent.appInstance;
        EventBusProvider eventBus2 = parentComponent.eventBus;
        SignalProvider signals2 = parentComponent.signals;
        zi8 executor = parentComponent.executor;
        zi8 requestConfig = parentComponent.requestConfig;
        // Gathers the app instance, bus, signals, contextHolder, defaults, lazyPrimary,
        // requestLoader, executor, requestConfig and bindingScheduler. Its only consumer is
        // lazyMediator.
        DispatchFactory dispatch = new DispatchFactory(appInstance2, eventBus2, signals2, this.contextHolder, defaults, lazyPrimaryRef, requestLoader, executor, requestConfig, bindingScheduler);
        zi8 signalsProvider = zi8.a(SignalSources.INSTANCE);
        zi8 rendererProvider = zi8.a(RendererSources.INSTANCE);
        int mapSizeHint = ej8.b;
        // The size 2 matches the two puts below. LinkedHashMap keeps SIGNALS before RENDERER in
        // insertion order.
        LinkedHashMap slotMap = yi8.b(2);
        slotMap.put(SlotKey.SIGNALS, signalsProvider);
        slotMap.put(SlotKey.RENDERER, rendererProvider);
        ej8 slotProviders = new ej8(slotMap);
        // Joins rendererFactory with the two slot-keyed providers; bindingB wraps the result and
        // enters slotSet.
        DependencyFactory slotDependency = new DependencyFactory(rendererFactory, slotProviders, 19);
        zi8 bindingB = zi8.a(new BindingProvider(slotDependency, 17));
        // ConsentSources.INSTANCE and AdSources.DEFAULT form sourceSet, which rendererRegistry
        // combines with requestLoader and netSource.
        lo7 sourceBuilder = ij8.a(2, 0);
        sourceBuilder.l(ConsentSources.INSTANCE);
        sourceBuilder.l(AdSources.DEFAULT);
        ij8 sourceSet = sourceBuilder.r();
        zi8 rendererRegistry = zi8.a(new RendererRegistry(requestLoader, sourceSet, netSource));
        zi8 configD = zi8.a(new ConfigProvider(rendererRegistry, 19));
        ContextProvider contextC = new ContextProvider(networkA, 0);
        zi8 privacy = zi8.a(PrivacySources.INSTANCE);
        EventBusProvider eventBus3 = parentComponent.eventBus;
        ApiProvider apiC = new ApiProvider(eventBus3, 23);
        zi8 privacyConfig = parentComponent.privacyConfig;
        // A chain of three joins: apiC with privacyConfig, then with device2, then with privacy.
        // privacyDependency is reused by formatFactory, so changing it affects both bindingC and
        // format rendering.
        DependencyFactory privacyDependency = new DependencyFactory(apiC, privacyConfig, 24);
        DeviceProvider device2 = parentComponent.device;
        DependencyFactory deviceDependency = new DependencyFactory(privacyDependency, device2, 26);
        DependencyFactory privacyBinding = new DependencyFactory(privacy, deviceDependency, 27);
        zi8 bindingC = zi8.a(new BindingProvider(privacyBinding, 19));
        lo7 slotBuilder = ij8.a(2, 2);
        slotBuilder.o(bindingB);
        slotBuilder.l(configD);
        slotBuilder.o(contextC);
        slotBuilder.l(bindingC);
        ij8 slotSet = slotBuilder.r();
        // slotSet is wrapped in slotScheduler, and then in adSlot together with executor2. adSlot
        // is reused by slotScheduling, formats, rtbRenderer, thirdPartyRenderer, pageRenderer and
        // lazyMediator.
        SchedulerProvider slotScheduler = new SchedulerProvider(slotSet, 24);
        zi8 executor2 = parentComponent.executor;
        zi8 adSlot = zi8.a(new AdSlotProvider(executor2, slotScheduler));
        MeasurementSource measurement = parentComponent.measurement;
        ApiProvider measurementApi = new ApiProvider(measurement, 9);
        zi8 inspector2 = parentComponent.inspector;
        ApiProvider inspectorDataApi = new ApiProvider(inspector2, 4);
        zi8 sharedLog2 = parentComponent.sharedLog;
        ApiProvider deviceTierApi = new ApiProvider(sharedLog2, 7);
        // Command handlers keyed by the name they are invoked with.
        LinkedHashMap commandMap = yi8.b(3);
        commandMap.put("setAppMeasurementNPA", measurementApi);
        commandMap.put("setInspectorServerData", inspectorDataApi);
        commandMap.put("SetDeviceTier", deviceTierApi);
        // These 3 names and the 11 added through commandBuilder reach commandDependency as two
        // maps, 14 command names in all.
        ej8 commandProviders = new ej8(commandMap);
        // Stored before cookieSettings and lazyNetworkRef read it. lazyNetworkRef then feeds
        // slotScheduling, slotLoader, networkBinder, networkBinderB, output, firstPartyRenderer
        // and networkContext.
        this.lazyNetwork = zi8.a(new DependencyFactory(appContext, eventBus3, 9));
        SettingsProvider cookieSettings = new SettingsProvider(this.lazyNetwork, 4);
        zi8 renderInBrowser = parentComponent.renderInBrowser;
        ApiProvider renderInBrowserApi = new ApiProvider(renderInBrowser, 8);
        zi8 urlOptOutApi = zi8.a(new ApiProvider(device2, 1));
        ApiProvider verticalOptOutApi = new ApiProvider(device2, 2);
        zi8 lazyNetworkRef = this.lazyNetwork;
        ApiProvider measurementConsentApi = new ApiProvider(eventBus3, 5);
        ApiProvider inspectorGestureApi = new ApiProvider(inspector2, 3);
        ApiProvider testModeApi = new ApiProvider(inspector2, 11);
        // Unlike the other command entries, this one comes from AdSources.PRIVACY_CONSENT rather
        // than from a parent field or an ApiProvider.
        hj8 privacyConsent = jj8.a(AdSources.PRIVACY_CONSENT);
        ApiProvider topicsApi = new ApiProvider(eventBus3, 25);
        // topicsApi is used twice: wrapped here for the invokeGetTopicsApiWithRecordObservation
        // command, and passed directly to selector.
        BindingProvider topicsBinding = new BindingProvider(topicsApi, 0);
        ApiProvider inflightLimitApi = new ApiProvider(device2, 10);
        ApiProvider queueCapacityApi = new ApiProvider(device2, 6);
        // The argument 11 equals the eleven a calls that follow; keep the two in step.
        ga2 commandBuilder = new ga2(11);
        commandBuilder.a("setCookie", cookieSettings);
        commandBuilder.a("setRenderInBrowser", renderInBrowserApi);
        commandBuilder.a("contentUrlOptedOutSetting", urlOptOutApi);
        commandBuilder.a("contentVerticalOptedOutSetting", verticalOptOutApi);
        commandBuilder.a("setAppMeasurementConsentConfig", measurementConsentApi);
        commandBuilder.a("setInspectorGesture", inspectorGestureApi);
        commandBuilder.a("setTestMode", testModeApi);
        commandBuilder.a("setPrivacyPreservingApiConsent", privacyConsent);
        commandBuilder.a("invokeGetTopicsApiWithRecordObservation", topicsBinding);
        commandBuilder.a("setZenithTotalInflightAdLimit", inflightLimitApi);
        commandBuilder.a("setZenithDefaultQueueCapacity", queueCapacityApi);
        ej8 moreCommands = commandBuilder.c();
        // Joins the two command maps; the result goes only to lazyMediator.
        DependencyFactory commandDependency = new DependencyFactory(commandProviders, moreCommands, 1);
        zi8 trackingConfig = parentComponent.trackingConfig;
        zi8 trackingState = parentComponent.trackingState;
        // Combines trackingConfig, trackingState and requestSource; its only consumer is
        // loaderFactory.
        TrackingProvider tracking = new TrackingProvider(trackingConfig, trackingState, requestSource, 0);
        // Stored before loaderFactory and lazyLoaderRef read it; lazyLoaderRef goes to
        // recursiveRenderer, pageRenderer and lazyMediator.
        this.lazyLoader = zi8.a(new DependencyFactory(appContext, this.lazyCache, 8));
        zi8 netSource2 = parentComponent.netSource;
        zi8 requestConfig2 = parentComponent.requestConfig;
        RendererFactory loaderFactory = new RendererFactory(io, netSource2, tracking, this.lazyLoader, requestConfig2);
        zi8 lazyLoaderRef = this.lazyLoader;
        // loader feeds lazyConsent, recursiveRenderer, appOpenSelector and pageRenderer.
        zi8 loader = zi8.a(loaderFactory);
        EventBusProvider eventBus4 = parentComponent.eventBus;
        SessionProvider session2 = parentComponent.session;
        // Shared by sessionContext, which joins rendererSet, and by adRequests.
        zi8 sessionNetwork = zi8.a(new NetworkProvider(eventBus4, session2, 11));
        ContextProvider sessionContext = new ContextProvider(sessionNetwork, 12);
        // These five providers join rendererSet below. scopeConfig and handlerConfig reuse the
        // scopeBinder and handler built earlier instead of creating new ones.
        zi8 scopeConfig = zi8.a(new ConfigProvider(scopeBinder, 10));
        zi8 handlerConfig = zi8.a(new ConfigProvider(handler, 16));
        ConfigProvider networkConfig = new ConfigProvider(networkA, 23);
        ClockProvider clockB = new ClockProvider(appScope, 2);
        ContextProvider bindingsContext = new ContextProvider(lazyBindingsRef, 3);
        // Pairs adSlot with lazyNetwork; its only consumer is formats.
        zi8 slotScheduling = zi8.a(new SchedulerSupplierFactory(adSlot, lazyNetworkRef, 11));
        zi8 viewportSource = parentComponent.viewportSource;
        zi8 viewportState = parentComponent.viewportState;
        // From here to selector, most locals are built only to join slotsBuilder. Most pair an
        // inner provider with executor2. The six SchedulerFactory instances and three of the
        // TrackingProvider instances also share sharedClock.
        ViewportFactory viewport = new ViewportFactory(viewportSource, this.contextHolder, eventBus4, viewportState);
        DependencyFactory viewportDependency = new DependencyFactory(viewport, executor2, 29);
        TimeoutProvider timeoutA = new TimeoutProvider(eventBus4, 6);
        AdSlotProvider slotA = new AdSlotProvider(timeoutA, executor2, 9);
        zi8 slotSource = parentComponent.slotSource;
        zi8 rendererSettings2 = parentComponent.rendererSettings;
        zi8 slotState = parentComponent.slotState;
        TrackingProvider slotTracking = new TrackingProvider(slotSource, rendererSettings2, slotState, 1);
        AdSlotProvider slotB = new AdSlotProvider(slotTracking, executor2, 0);
        TimeoutProvider timeoutB = new TimeoutProvider(eventBus4, 2);
        AdSlotProvider slotC = new AdSlotProvider(timeoutB, executor2, 4);
        IntervalProvider interval = parentComponent.interval;
        zi8 intervalState = parentComponent.intervalState;
        zi8 sharedClock = parentComponent.sharedClock;
        TrackingProvider intervalTracking = new TrackingProvider(interval, intervalState, sharedClock, 5);
        TimeoutSupplier timeoutSupplier = parentComponent.timeoutSupplier;
        zi8 timeoutState = parentComponent.timeoutState;
        SchedulerFactory timeoutScheduler = new SchedulerFactory(timeoutSupplier, timeoutState, sharedClock, executor2, 2);
        TypeSupplier typeSupplier = parentComponent.typeSupplier;
        zi8 typeState = parentComponent.typeState;
        SchedulerFactory typeScheduler = new SchedulerFactory(typeSupplier, typeState, sharedClock, executor2, 4);
        NetworkProvider viewportNetwork = new NetworkProvider(viewportSource, executor2, 8);
        DelaySupplier delaySupplier = parentComponent.delaySupplier;
        zi8 delayState = parentComponent.delayState;
        SchedulerFactory delayScheduler = new SchedulerFactory(delaySupplier, delayState, sharedClock, executor2, 5);
        zi8 pingSource = parentComponent.pingSource;
        NetworkProvider pingNetwork = new NetworkProvider(pingSource, executor2, 7);
        zi8 pingState = parentComponent.pingState;
        TrackingProvider pingTracking = new TrackingProvider(pingState, sharedClock, executor2, 4);
        zi8 reportSource = parentComponent.reportSource;
        TimeoutProvider reportTimeout = new TimeoutProvider(reportSource, 7);
        AdSlotProvider reportSlot = new AdSlotProvider(reportTimeout, executor2, 10);
        NetworkProvider loaderNetwork = new NetworkProvider(loaderSource, eventBus4, 9);
        AdSlotProvider loaderSlot = new AdSlotProvider(loaderNetwork, executor2, 12);
        TimeoutProvider executorTimeout = new TimeoutProvider(executor2, 1);
        TimeoutProvider renderTimeout = new TimeoutProvider(renderInBrowser, 5);
        AdSlotProvider renderSlot = new AdSlotProvider(renderTimeout, executor2, 8);
        ScheduleSupplier scheduleSupplier = parentComponent.scheduleSupplier;
        zi8 scheduleState = parentComponent.scheduleState;
        SchedulerFactory scheduleScheduler = new SchedulerFactory(scheduleSupplier, scheduleState, sharedClock, executor2, 0);
        TimeoutProvider timeoutC = new TimeoutProvider(eventBus4, 8);
        AdSlotProvider slotD = new AdSlotProvider(timeoutC, executor2, 13);
        // Only place the executors argument enters the graph, through executorsBinder and then
        // executorsSlot.
        bj8 executorsInstance = bj8.b(executors);
        InstanceBinder executorsBinder = new InstanceBinder(executorsInstance, 2);
        AdSlotProvider executorsSlot = new AdSlotProvider(executorsBinder, executor2, 2);
        zi8 consentSource = parentComponent.consentSource;
        ConsentProvider sourceConsent = new ConsentProvider(consentSource, this.contextHolder, defaults, 2);
        AdSlotProvider consentSlot = new AdSlotProvider(sourceConsent, executor2, 3);
        TimeoutProvider executorTimeoutB = new TimeoutProvider(executor2, 0);
        TimeoutProvider inspectorTimeout = new TimeoutProvider(inspector2, 4);
        AdSlotProvider inspectorSlot = new AdSlotProvider(inspectorTimeout, executor2, 7);
        StateProvider contextState = new StateProvider(this.contextHolder, 4);
        AdSlotProvider stateSlot = new AdSlotProvider(contextState, executor2, 6);
        zi8 executorConfig = parentComponent.executorConfig;
        ExecutorProvider executorProvider = new ExecutorProvider(this.contextHolder, executorConfig, 1);
        DependencyFactory executorDependency = new DependencyFactory(executorProvider, executor2, 28);
        ExecutorSupplier executorSupplier = parentComponent.executorSupplier;
        zi8 executorState = parentComponent.executorState;
        TrackingProvider executorTracking = new TrackingProvider(executorSupplier, executorState, sharedClock, 3);
        SignalProvider signals3 = parentComponent.signals;
        ConsentProvider signalConsent = new ConsentProvider(eventBus4, this.contextHolder, signals3, 4);
        AdSlotProvider signalSlot = new AdSlotProvider(signalConsent, executor2, 11);
        LimitSupplier limitSupplier = parentComponent.limitSupplier;
        zi8 limitState = parentComponent.limitState;
        SchedulerFactory limitScheduler = new SchedulerFactory(limitSupplier, limitState, sharedClock, executor2, 1);
        TimeoutProvider timeoutD = new TimeoutProvider(eventBus4, 3);
        AdSlotProvider eventSlot = new AdSlotProvider(timeoutD, eventBus4, 5);
        ShowSupplier showSupplier = parentComponent.showSupplier;
        zi8 showState = parentComponent.showState;
        SchedulerFactory showScheduler = new SchedulerFactory(showSupplier, showState, sharedClock, executor2, 3);
        ApiProvider eventApi = new ApiProvider(eventBus4, 29);
        AdSlotProvider apiSlot = new AdSlotProvider(eventApi, executor2, 1);
        ViewHelperProvider consentHelper = new ViewHelperProvider(cachedConsent, 13);
        zi8 adRequestSource = parentComponent.adRequestSource;
        zi8 pageSource = parentComponent.pageSource;
        zi8 pageState = parentComponent.pageState;
        // Draws on consentHelper, cachedConsent, sessionNetwork and requestLoader, so the consent,
        // session and request chains all reach the slot set through it.
        AdRequestFactory adRequests = new AdRequestFactory(eventBus4, consentHelper, adRequestSource, cachedConsent, sessionNetwork, this.contextHolder, requestLoader, pageSource, pageState);
        ConsentProvider pageConsent = new ConsentProvider(netSource2, this.contextHolder, pageState, 1);
        lo7 defaultsBuilder = ij8.a(1, 0);
        defaultsBuilder.l(defaults);
        this.singletonSet = defaultsBuilder.r();
        ApiProvider defaultsApi = new ApiProvider(this.singletonSet, 28);
        CacheProvider cacheA = new CacheProvider(appContext, 0);
        BindingProvider cacheBinding = new BindingProvider(cacheA, 20);
        InstanceBinder runtimeBinder = new InstanceBinder(runtimeInstance, 3);
        ExecutorProvider sessionExecutor = new ExecutorProvider(this.contextHolder, session2, 2);
        zi8 sharedState2 = parentComponent.sharedState;
        EventBusProvider eventBus5 = parentComponent.eventBus;
        zi8 pageState2 = parentComponent.pageState;
        // pageViewport is used only through viewportCallback, which pairs it with executor3.
        zi8 pageViewport = zi8.a(new ViewportFactory(sharedState2, eventBus5, this.contextHolder, pageState2));
        zi8 executor3 = parentComponent.executor;
        CachedProvider viewportCallback = new CachedProvider(pageViewport, (hj8) executor3, 12);
        zi8 slotSource2 = parentComponent.slotSource;
        // Shared by slotLoader and by slotApiCache, which feeds rtbRenderer.
        zi8 slotApi = zi8.a(new ApiProvider(slotSource2, 26));
        zi8 loaderState = parentComponent.loaderState;
        zi8 loaderCache = parentComponent.loaderCache;
        RequestLoader slotLoader = new RequestLoader(executor3, defaults, loaderState, lazyNetworkRef, this.contextHolder, slotApi, slotSource2, loaderCache);
        ContextProvider cacheContext = new ContextProvider(this.lazyCache, 10);
        TrackingProvider viewportTracking = new TrackingProvider(eventBus5, viewportState, executor3, 2);
        DeviceProvider device3 = parentComponent.device;
        SignalProvider signals4 = parentComponent.signals;
        RendererSelector selector = new RendererSelector(device3, eventBus5, executor3, topicsApi, this.contextHolder, signals4);
        // 39 l calls and 2 o calls follow (the o calls are executorTimeoutB and eventSlot),
        // matching the arguments.
        lo7 slotsBuilder = ij8.a(39, 2);
        slotsBuilder.l(viewportDependency);
        slotsBuilder.l(slotA);
        slotsBuilder.l(slotB);
        slotsBuilder.l(slotC);
        slotsBuilder.l(intervalTracking);
        slotsBuilder.l(timeoutScheduler);
        slotsBuilder.l(typeScheduler);
        slotsBuilder.l(viewportNetwork);
        slotsBuilder.l(delayScheduler);
        slotsBuilder.l(pingNetwork);
        slotsBuilder.l(pingTracking);
        slotsBuilder.l(reportSlot);
        slotsBuilder.l(loaderSlot);
        slotsBuilder.l(executorTimeout);
        slotsBuilder.l(renderSlot);
        slotsBuilder.l(scheduleScheduler);
        slotsBuilder.l(slotD);
        slotsBuilder.l(executorsSlot);
        slotsBuilder.l(consentSlot);
        slotsBuilder.o(executorTimeoutB);
        slotsBuilder.l(inspectorSlot);
        slotsBuilder.l(stateSlot);
        slotsBuilder.l(executorDependency);
        slotsBuilder.l(executorTracking);
        slotsBuilder.l(signalSlot);
        slotsBuilder.l(limitScheduler);
        slotsBuilder.o(eventSlot);
        slotsBuilder.l(showScheduler);
        slotsBuilder.l(apiSlot);
        slotsBuilder.l(adRequests);
        slotsBuilder.l(pageConsent);
        slotsBuilder.l(defaultsApi);
        slotsBuilder.l(cacheBinding);
        slotsBuilder.l(runtimeBinder);
        slotsBuilder.l(sessionExecutor);
        slotsBuilder.l(viewportCallback);
        // Taken straight from the parent without wrapping, unlike the other entries here.
        slotsBuilder.l(parentComponent.extraSignal);
        slotsBuilder.l(slotLoader);
        slotsBuilder.l(cacheContext);
        slotsBuilder.l(viewportTracking);
        slotsBuilder.l(selector);
        ij8 slotProviderSet = slotsBuilder.r();
        // The 41-entry slot set meets eventBus3 and lazyPrimaryRef here; registryB's only consumer
        // is formats.
        RendererRegistry registryB = new RendererRegistry(eventBus3, slotProviderSet, lazyPrimaryRef);
        zi8 pageSource2 = parentComponent.pageSource;
        // Shared by pageSettings and the lazyPageSettings field.
        zi8 pageProvider = zi8.a(new PageProvider(netSource, pageSource2, this.contextHolder, this.lazyCache, 4));
        zi8 pageSettings = zi8.a(new SettingsProvider(pageProvider, 21));
        lo7 pageBuilder = ij8.a(0, 1);
        pageBuilder.o(pageSettings);
        ij8 pageSet = pageBuilder.r();
        zi8 pageScheduler = zi8.a(new SchedulerProvider(pageSet, 16));
        SignalProvider signals5 = parentComponent.signals;
        zi8 formatSource = parentComponent.formatSource;
        zi8 formatState = parentComponent.formatState;
        DeviceProvider device4 = parentComponent.device;
        // Combines adSlot, slotScheduling, registryB, pageScheduler, apiA, initial and others. It
        // is passed both to formatFactory and directly to lazyMediator.
        FormatProvider formats = new FormatProvider(adSlot, signals5, formatSource, apiA, formatState, slotScheduling, device4, initial, registryB, this.contextHolder, pageScheduler);
        EventBusProvider eventBus6 = parentComponent.eventBus;
        RendererFactory formatFactory = new RendererFactory(eventBus6, formats, privacy, privacyDependency, device4);
        // Shared by formatContext, which joins rendererSet, and by lazyFormatContext at the end.
        zi8 formatDependency = zi8.a(new DependencyFactory(formatFactory, device4, 25));
        zi8 formatContext = zi8.a(new ContextProvider(formatDependency, 8));
        lo7 rendererBuilder = ij8.a(5, 2);
        rendererBuilder.l(sessionContext);
        rendererBuilder.l(scopeConfig);
        rendererBuilder.l(handlerConfig);
        rendererBuilder.o(networkConfig);
        rendererBuilder.o(clockB);
        rendererBuilder.l(bindingsContext);
        rendererBuilder.l(formatContext);
        ij8 rendererSet = rendererBuilder.r();
        // rendererSet holds five l entries and two o entries; lazyRenderer pairs it with appScope
        // and reaches pageRenderer through lazyRendererRef.
        this.lazyRenderer = zi8.a(new DependencyFactory(appScope, rendererSet, 10));
        CacheProvider cacheB = new CacheProvider(appContext, 1);
        zi8 queue = zi8.a(QueueSources.INSTANCE);
        SignalProvider signals6 = parentComponent.signals;
        zi8 adRequestSource2 = parentComponent.adRequestSource;
        EventBusProvider eventBus7 = parentComponent.eventBus;
        zi8 netSource3 = parentComponent.netSource;
        zi8 sharedState3 = parentComponent.sharedState;
        // Despite its name, built by AdRequestFactory from loader, consentHelper, cacheB, queue
        // and parent sources. appOpenSelector and pageRenderer read it through lazyConsentRef.
        this.lazyConsent = zi8.a(new AdRequestFactory(loader, signals6, consentHelper, adRequestSource2, eventBus7, cacheB, queue, netSource3, sharedState3));
        // Hands this graph, while its constructor is still running, to networkBinder,
        // networkBinderB and firstPartyRenderer. Any field assigned after this line is not yet set
        // at that moment.
        bj8 selfInstance = bj8.a(this);
        ScopeBinder networkBinder = new ScopeBinder(lazyNetworkRef, selfInstance, 3);
        CachedProvider slotApiCache = new CachedProvider(slotApi, (hj8) slotSource, 11);
        zi8 rtbSource = parentComponent.rtbSource;
        PageProvider rtbRenderer = new PageProvider(adSlot, rtbSource, networkBinder, slotApiCache, 1);
        // Stored before output reads it.
        this.lazyAdapters = zi8.a(new HandlerProvider(eventBus3, executor2, lazyPrimaryRef));
        OutputSource outputSource = parentComponent.outputSource;
        ApiProvider outputApi = new ApiProvider(outputSource, 17);
        zi8 sharedState4 = parentComponent.sharedState;
        SignalProvider signals7 = parentComponent.signals;
        ThreadSource threadSource = parentComponent.threadSource;
        zi8 queueSource = parentComponent.queueSource;
        zi8 queueState = parentComponent.queueState;
        zi8 requestSource2 = parentComponent.requestSource;
        zi8 requestState = parentComponent.requestState;
        // Its only consumer is firstPartyRenderer, which thereby shares lazyAdapters and
        // rendererFactory.
        zi8 output = zi8.a(new OutputProvider(lazyNetworkRef, sharedState4, this.lazyAdapters, signals7, threadSource, rendererFactory, outputApi, queueSource, queueState, requestSource2, requestState));
        zi8 rootSource = parentComponent.rootSource;
        zi8 lazyConsentRef = this.lazyConsent;
        zi8 lazyRendererRef = this.lazyRenderer;
        AppOpenRenderer firstPartyRenderer = new AppOpenRenderer(selfInstance, lazyNetworkRef, rootSource, output, this.contextHolder, signals7, queueSource, requestLoader, requestSource2);
        CacheProvider cacheC = new CacheProvider(appContext, 2);
        ClockProvider clockC = new ClockProvider(appScope, 14);
        bj8 appInstance3 = parentComponent.appInstance;
        RendererFactory recursiveRenderer = new RendererFactory(appInstance3, cacheC, clockC, loader, lazyLoaderRef, 11);
        ScopeBinder networkBinderB = new ScopeBinder(lazyNetworkRef, selfInstance, 2);
        zi8 thirdPartySource = parentComponent.thirdPartySource;
        PageProvider thirdPartyRenderer = new PageProvider(adSlot, rtbSource, thirdPartySource, networkBinderB, 13);
        // App-open interstitial renderers keyed by renderer type.
        LinkedHashMap rendererMap = yi8.b(4);
        rendererMap.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        rendererMap.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererMap.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererMap.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        ej8 rendererProviders = new ej8(rendererMap);
        // The size 4 matches the four puts above. rendererBinding wraps the map and is shared by
        // appOpenSelector and pageRenderer, so a renderer added to the map must also raise that
        // size.
        zi8 rendererBinding = zi8.a(new BindingProvider(rendererProviders, 7));
        EventBusProvider eventBus8 = parentComponent.eventBus;
        zi8 executor4 = parentComponent.executor;
        RendererSelector appOpenSelector = new RendererSelector((hj8) eventBus8, lazyPrimaryRef, (hj8) executor4, rendererBinding, loader, lazyConsentRef);
        zi8 requestConfig3 = parentComponent.requestConfig;
        // Receives rendererBinding both directly and inside appOpenSelector; its only consumer is
        // lazyMediator.
        PageRenderer pageRenderer = new PageRenderer(eventBus8, adSlot, loader, lazyRendererRef, lazyConsentRef, requestConfig3, rendererBinding, executor4, lazyLoaderRef, lazyPrimaryRef, appOpenSelector, requestLoader);
        SettingsProvider consentSettings = new SettingsProvider(cachedConsent, 19);
        zi8 scopeConfigB = zi8.a(new ConfigProvider(scopeBinder, 12));
        lo7 consentBuilder = ij8.a(2, 0);
        consentBuilder.l(consentSettings);
        consentBuilder.l(scopeConfigB);
        ij8 consentSet = consentBuilder.r();
        // consentSet holds consentSettings and scopeConfigB; the scheduler built from it goes only
        // to lazyMediator.
        zi8 consentScheduler = zi8.a(new SchedulerProvider(consentSet, 15));
        bj8 emptyInstance = bj8.b(null);
        EventBusProvider eventBus9 = parentComponent.eventBus;
        ApiProvider eventApiB = new ApiProvider(eventBus9, 21);
        StorageProvider storage = parentComponent.storage;
        ApiProvider storageApi = new ApiProvider(storage, 22);
        IdentityProvider identity = parentComponent.identity;
        zi8 identityState = parentComponent.identityState;
        zi8 appInfo2 = parentComponent.appInfo;
        zi8 identityCache = parentComponent.identityCache;
        // identitySelector is shared by identityDependency, which goes to lazyMediator, and by
        // networkDependency, which goes to networkSelector.
        RendererSelector identitySelector = new RendererSelector(eventBus9, identity, storageApi, identityState, appInfo2, identityCache);
        DependencyFactory identityDependency = new DependencyFactory(eventApiB, identitySelector, 23);
        ContextProvider networkContext = new ContextProvider(lazyNetworkRef, 7);
        DependencyFactory networkDependency = new DependencyFactory(networkContext, identitySelector, 21);
        zi8 executor5 = parentComponent.executor;
        RendererSelector networkSelector = new RendererSelector(eventBus9, this.contextHolder, networkDependency, executor5, privacy, lazyPrimaryRef);
        // The size 1 matches the single "Network" entry. This map goes into fj8 rather than the
        // ej8 used for the other maps, and networkBinding pairs it with bindingScheduler.
        LinkedHashMap networkMap = yi8.b(1);
        networkMap.put("Network", networkSelector);
        fj8 networkProviders = new fj8(networkMap);
        DependencyFactory networkBinding = new DependencyFactory(networkProviders, bindingScheduler, 22);
        // Top of the graph and the value behind getConfigProvider. It takes dispatch, adSlot, the
        // 14 commands, pageRenderer, consentScheduler, emptyInstance, identityDependency, formats,
        // networkBinding and lazyLoaderRef, so nearly every chain above ends here.
        this.lazyMediator = zi8.a(new OutputProvider(dispatch, this.contextHolder, adSlot, commandDependency, pageRenderer, consentScheduler, emptyInstance, identityDependency, formats, networkBinding, lazyLoaderRef));
        // The remaining statements only build the public fields. They run after lazyMediator and
        // feed nothing else built here; they reuse networkA, cachedConsent, scopeBinder, handler,
        // pageProvider, lazyRequestsRef and formatDependency as inputs.
        this.provider1 = new ConfigProvider(networkA, 24);
        this.provider2 = new DefaultsProvider(21);
        this.provider3 = new SettingsProvider(cachedConsent, 15);
        this.provider4 = new ConfigProvider(networkA, 22);
        this.clock1 = new ClockProvider(appScope, 5);
        this.viewportFactory = new ContextModule(appContext);
        this.clock2 = new ClockProvider(appScope, 10);
        this.settings2 = new SettingsProvider(cachedConsent, 16);
        this.lazyAppInfo = zi8.a(new ConfigProvider(scopeBinder, 11));
        this.provider5 = new ConfigProvider(networkA, 29);
        this.clock3 = new ClockProvider(appScope, 4);
        this.defaults2 = new DefaultsProvider(23);
        this.settings3 = new SettingsProvider(cachedConsent, 14);
        this.lazyTopics = zi8.a(new ConfigProvider(scopeBinder, 9));
        this.provider6 = new ConfigProvider(networkA, 28);
        this.clock4 = new ClockProvider(appScope, 1);
        this.defaults3 = new DefaultsProvider(25);
        this.defaults4 = new DefaultsProvider(27);
        this.clock5 = new ClockProvider(appScope, 13);
        this.lazyConsentSettings = zi8.a(new SettingsProvider(cachedConsent, 17));
        this.lazyPageSettings = zi8.a(new SettingsProvider(pageProvider, 20));
        this.lazyScopeConfig = zi8.a(new ConfigProvider(scopeBinder, 13));
        this.lazyHandlerConfig = zi8.a(new ConfigProvider(handler, 17));
        this.provider7 = new ConfigProvider(functions, networkA);
        this.clock6 = new ClockProvider(appScope, 6);
        this.defaults5 = new DefaultsProvider(appScope);
        this.lazyRequestsContext = zi8.a(new ContextProvider(lazyRequestsRef, 4));
        this.lazyFormatContext = zi8.a(new ContextProvider(formatDependency, 9));
        ConfigProvider networkConfigB = new ConfigProvider(networkA, 27);
        ClockProvider clockD = new ClockProvider(appScope, 12);
        // Zero l calls and two o calls follow, matching the arguments; clockBuilder below uses
        // zero and one in the same way.
        lo7 configBuilder = ij8.a(0, 2);
        configBuilder.o(networkConfigB);
        configBuilder.o(clockD);
        ij8 configSet = configBuilder.r();
        this.lazyConfigScheduler = zi8.a(new SchedulerProvider(configSet, 14));
        this.clock7 = new ClockProvider(appScope, 0);
        this.emptyProvider = new EmptyProvider();
        this.clock8 = new ClockProvider(appScope, 3);
        ClockProvider clockE = new ClockProvider(appScope, 8);
        lo7 clockBuilder = ij8.a(0, 1);
        clockBuilder.o(clockE);
        ij8 clockSet = clockBuilder.r();
        this.lazyClockScheduler = zi8.a(new SchedulerProvider(clockSet, 7));
        this.defaults6 = new DefaultsProvider(26);
        this.defaults7 = new DefaultsProvider(24);
    }

    /**
     * Despite its name, returns the mediator: whatever lazyMediator.zzb() yields is cast to
     * AdMediator, so an object of another type fails here with a ClassCastException.
     */
    @Override
    public final AdMediator getConfigProvider() {
        return (AdMediator) lazyMediator.zzb();
    }

    /**
     * Reads contextInfo from appContext on every call, passes it to gj8.c, and then returns that
     * same reference.
     */
    @Override
    public final ContextInfo getAppContext() {
        ContextInfo contextInfo = appContext.contextInfo;
        gj8.c(contextInfo);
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
