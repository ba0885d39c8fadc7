/*
 * Builds one graph of provider and factory objects in a single constructor. Shared inputs come
 * from the AppComponent2 passed in and from the other constructor arguments. Each step wraps
 * earlier locals or fields into new factories, so data flows downward. Base nodes such as the
 * session and signal providers feed grouped sets of listeners and signal sources. Those sets feed
 * aggregators, collectors and pipelines, which meet in the request pipeline module and in the
 * public fields. Every input must exist before it is passed on, so the order of statements is the
 * dependency order.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Wires the providers, signal sources, handlers and renderers of the ad renderer component.
 */
public final class RendererModule extends BaseModule {
    /**
     * Exposes the module itself through a final field; it is the same object handed to the
     * renderer creators further down through InstanceSource.of(this).
     */
    public final RendererModule selfRef = this;

    /**
     * Kept so later users of the module reach the same AppComponent2 whose providers were wired
     * into every factory below.
     */
    public final AppComponent2 appComponent;
    /**
     * Kept as given; the same object also feeds requestParamsProvider and the requestParamsSource
     * task.
     */
    public final AdRequestParams requestParams;
    /**
     * Built straight from the AdConfiguration argument and passed, through the local alias
     * session, into most factories in the constructor, so one instance is shared across the graph.
     */
    public final SessionProvider sessionProvider;
    /**
     * Like every final field, each ValueProvider field is assigned exactly once during
     * construction. The local aliases such as timeouts hold the same reference, so readers of the
     * field get the very object threaded into the graph.
     */
    public final ValueProvider timeoutProvider;
    public final ValueProvider signalProvider;
    public final ValueProvider schedulerProvider;
    public final ValueProvider adContextProvider;
    public final ValueProvider loadTimeoutProvider;
    /**
     * Wraps the AdRequestParams argument; the renderer registry receives this same provider as
     * paramsProvider.
     */
    public final RequestParamsProvider requestParamsProvider;
    /**
     * Set made of the addAll contribution of the request-params task plus OpsDefaults.NONE; the
     * same set feeds the callback composite and a HandlerFactory in the signal set.
     */
    public final ProviderSet requestListeners;
    /**
     * Combines the viewport calculator factory with the viewport listener set; it is assigned
     * before the render transaction factory that takes it as input.
     */
    public final ValueProvider viewportEventSource;
    public final ValueProvider adLoaderProvider;
    public final ValueProvider viewProvider;
    public final ValueProvider webViewModuleProvider;
    /**
     * Joins the request factory, handler maps, render transaction, network adapters and signal
     * pipeline, so it depends on more locals than any other field and can only be built after all
     * of them.
     */
    public final ValueProvider requestPipelineProvider;
    /**
     * Most factory fields from here on are built at the end of the constructor from a few shared
     * sources. They are ReporterFactory over eventSupplier or loadMonitor, ListenerFactory over
     * combinedState, or ViewportFactory over the viewport calculator factory, each with its own
     * integer argument.
     */
    public final ReporterFactory eventReporter;
    public final SimpleFactory clickListener;
    public final ListenerFactory loadListener;
    public final ReporterFactory impressionReporter;
    /**
     * Every ViewportFactory field wraps the same ViewportCalculatorFactory argument; only the
     * integer differs, for example 5 here, 10 for visibilityObserver and 13 for resizeObserver.
     */
    public final ViewportFactory viewportObserver;
    public final AdConfigurationReader adConfigurationReader;
    public final ViewportFactory visibilityObserver;
    public final ListenerFactory failureListener;
    public final ValueProvider monitorReporter;
    public final ReporterFactory closeReporter;
    public final ViewportFactory layoutObserver;
    public final ListenerFactory openListener;
    public final ValueProvider latencyReporter;
    public final ReporterFactory leaveReporter;
    public final ViewportFactory scrollObserver;
    public final SimpleFactory rewardListener;
    public final SimpleFactory videoListener;
    public final ViewportFactory resizeObserver;
    public final ValueProvider appEventListener;
    public final ValueProvider downloadListener;
    public final ValueProvider errorReporter;
    public final ValueProvider viewReporter;
    public final ReporterFactory formatReporter;
    public final ViewportFactory attachObserver;
    public final SimpleFactory viewportListener;
    public final ValueProvider schedulerObserver;
    public final ValueProvider pipelineObserver;
    /**
     * Aggregates a set whose only members are the addAll contributions of a ReporterFactory over
     * eventSupplier and of a ViewportFactory.
     */
    public final ValueProvider stateAggregator;
    public final ViewportFactory boundsObserver;
    /**
     * Built with no inputs, unlike every other listener field.
     */
    public final EmptyListenerProvider emptyListeners;
    public final ViewportFactory focusObserver;
    /**
     * Takes the viewport calculator factory directly, with no integer argument.
     */
    public final ViewportListenerProvider viewportListenerSource;
    public final ViewportFactory detachObserver;
    public final ObserverFactory adapterObserver;
    public final SimpleFactory mediaListener;
    /**
     * Aggregates a set holding only the addAll contribution of one more ViewportFactory over the
     * same calculator factory.
     */
    public final ValueProvider viewportAggregator;
    public final SimpleFactory consentListener;

    /**
     * Wires the graph in dependency order. A local read before it is assigned does not compile,
     * and each final field must be assigned before the factories that take it. apkFactory and
     * uiThread pass through InstanceProvider.ofNullable, the same call used with a literal null
     * further down. The other arguments go straight into factories.
     */
    public RendererModule(AppComponent2 appComponent, CallbackAdapter ui, AdRequestParams requestParams,
                          FormatSource formatSource, ViewportCalculatorFactory viewportFactory,
                          AdConfiguration adConfiguration, LocaleSource localeProvider,
                          SurfaceAdapterFactory apkFactory, ThreadHandle uiThread) {
        this.appComponent = appComponent;
        this.requestParams = requestParams;
        // Created first because the signal provider, the buffer provider and most later factories
        // take it.
        this.sessionProvider = new SessionProvider(adConfiguration);
        ValueProvider clock = appComponent.clockProvider;
        // The clock comes from the app component. This provider is aliased as timeouts and handed
        // to the request factory, the signal collector, the view provider, the renderer selector,
        // the render transaction and the network adapter.
        this.timeoutProvider = DoubleCheckProvider.of(new TimeoutProvider(clock, 13));
        // Depends on the session provider assigned just above. It is aliased as signals for the
        // buffer provider, the inspector adapter, the load timeout, the download adapter and a
        // signal observer.
        this.signalProvider = DoubleCheckProvider.of(new SignalProvider(this.sessionProvider, 2));
        ContextProvider context = appComponent.contextProvider;
        ValueProvider executorService = appComponent.executorServiceProvider;
        DeviceStateProvider deviceState = appComponent.deviceStateProvider;
        // OpsDefaults.NONE goes into the buffer provider, the request factory, the advertising-id
        // source and the app-set-id signal, and is also a member of the request listener set.
        ConstantProvider opsNone = OpsDefaults.NONE;
        ValueProvider sdkVersion = appComponent.sdkVersionProvider;
        ValueProvider flags = appComponent.flagsProvider;
        ValueProvider timeouts = this.timeoutProvider;
        SessionProvider session = this.sessionProvider;
        ValueProvider signals = this.signalProvider;
        // One buffer provider instance is reused by the buffer view, the lifecycle collector, the
        // request factory, the configuration signal, all first-party factories and the render
        // transaction, so they all receive the same object.
        ValueProvider bufferProvider = DoubleCheckProvider.of(new BufferProvider(context, executorService, deviceState,
                session, signals, opsNone, sdkVersion, flags));
        ValueProvider application = appComponent.applicationProvider;
        ValueProvider stateProvider = DoubleCheckProvider.of(new StateFactory(application, deviceState, session));
        // combinedState joins the application provider with stateProvider. The listener and
        // tracker factories built from it all share this one input, with integer arguments 18 here
        // and later 13, 14, 15, 16, 17 and 19.
        ValueProvider combinedState = DoubleCheckProvider.of(new CombinedFactory((Provider) application, stateProvider, 1));
        ListenerFactory stateListener = new ListenerFactory(combinedState, 18);
        HandlerFactory contextHandler = new HandlerFactory(context, 19);
        ValueProvider timeSource = DoubleCheckProvider.of(TimeSourceFactory.INSTANCE);
        ExecutorProvider backgroundExecutor = appComponent.backgroundExecutorProvider;
        ConstantProvider platformNone = PlatformDefaults.NONE;
        // The request loader takes the context handler, the background executor,
        // PlatformDefaults.NONE and the time source. It is shared by the load monitor, the loader
        // bridge, the web view module and the first-party component.
        ValueProvider requestLoader = DoubleCheckProvider.of(new LoaderFactory(context, contextHandler, backgroundExecutor,
                platformNone, timeSource));
        // apkFactory goes through ofNullable, and the resulting provider feeds both the load
        // monitor and the apkFactorySignal member of the signal set.
        InstanceProvider apkFactoryInstance = InstanceSource.ofNullable(apkFactory);
        // loadMonitor is the source of six ReporterFactory instances: 14 and 10 for the load and
        // viewport listener sets, 12 for the state listeners, and 9, 11 and 13 for public fields.
        ValueProvider loadMonitor = DoubleCheckProvider.of(new MonitorFactory(requestLoader, apkFactoryInstance, 1));
        ValueProvider loadMonitorReporter = DoubleCheckProvider.of(new ReporterFactory(loadMonitor, 14));
        SettingsProvider settings = appComponent.settingsProvider;
        ValueProvider uiExecutor = appComponent.uiExecutorProvider;
        ValueProvider inspector = appComponent.inspectorProvider;
        ValueProvider renderBinding = DoubleCheckProvider.of(new RendererBindingFactory(context, session, backgroundExecutor,
                settings, uiExecutor, clock, inspector));
        ValueProvider renderTracker = DoubleCheckProvider.of(new TrackerFactory(renderBinding, 10));
        ValueProvider tracer = appComponent.tracerProvider;
        ValueProvider tracerHandler = DoubleCheckProvider.of(new HandlerFactory(tracer, 15));
        // bufferView feeds three ReporterFactory instances, 15, 16 and 17, used in the load
        // listener set, the viewport listener set and the viewReporter field.
        ValueProvider bufferView = DoubleCheckProvider.of(new ViewFactory(bufferProvider, executorService, context, 1));
        ValueProvider bufferViewReporter = DoubleCheckProvider.of(new ReporterFactory(bufferView, 15));
        ValueProvider eventLogger = appComponent.eventLoggerProvider;
        InstanceProvider bindings = appComponent.bindingsProvider;
        // eventSupplier joins the event logger and the bindings. It is the shared source of the
        // event observer, of formatReporter, and of every ReporterFactory with arguments 22, 23,
        // 24, 26, 27, 28 and 29.
        ValueProvider eventSupplier = DoubleCheckProvider.of(new SupplierFactory(eventLogger, bindings, 4));
        ReporterFactory eventReporters = new ReporterFactory(eventSupplier, 26);
        ViewportFactory viewportEvents = new ViewportFactory(viewportFactory, 11);
        // inspectorAdapter combines the inspector, session and signals. Three ObserverFactory
        // instances use it: 2 for load listeners, 3 for viewport listeners and 1 for the
        // adapterObserver field.
        ValueProvider inspectorAdapter = DoubleCheckProvider.of(new AdapterFactory(inspector, session, signals));
        ObserverFactory inspectorObserver = new ObserverFactory(inspectorAdapter, 2);
        ValueProvider packageManager = appComponent.packageManagerProvider;
        SupplierFactory packageSupplier = new SupplierFactory(context, packageManager, 6);
        ValueProvider packageTask = DoubleCheckProvider.of(new TaskFactory(packageSupplier, 18));
        ValueProvider scheduledExecutor = appComponent.scheduledExecutorProvider;
        // Assigned here because schedulerWatcher reads it on the next line; the same provider is
        // aliased as scheduler for the schedulerObserver field.
        this.schedulerProvider = DoubleCheckProvider.of(new SupplierFactory(context, scheduledExecutor, 5));
        ValueProvider schedulerWatcher = DoubleCheckProvider.of(new ObserverFactory(this.schedulerProvider, 5));
        ValueProvider scheduler = this.schedulerProvider;
        // In every set builder here, the two arguments equal the number of add and addAll calls
        // that follow. This one gets 8 add calls and 2 addAll calls, so keep the counts in step
        // when editing a set.
        ProviderSetBuilder loadListenerBuilder = ProviderSet.builder(8, 2);
        loadListenerBuilder.add(stateListener);
        loadListenerBuilder.add(loadMonitorReporter);
        loadListenerBuilder.add(renderTracker);
        loadListenerBuilder.add(tracerHandler);
        loadListenerBuilder.add(bufferViewReporter);
        // eventReporters and viewportEvents are the two addAll entries counted by the builder's
        // second argument.
        loadListenerBuilder.addAll(eventReporters);
        loadListenerBuilder.addAll(viewportEvents);
        loadListenerBuilder.add(inspectorObserver);
        loadListenerBuilder.add(packageTask);
        loadListenerBuilder.add(schedulerWatcher);
        // Ten members in all; this set feeds only the aggregator on the next line.
        ProviderSet loadListeners = loadListenerBuilder.build();
        // Not wrapped in ValueProvider; the same instance goes to both the request factory and
        // the network adapter bridge.
        AggregatorFactory loadListenerAggregator = new AggregatorFactory(loadListeners, 11);
        ValueProvider signalExecutor = appComponent.signalExecutorProvider;
        ValueProvider telemetry = appComponent.telemetryProvider;
        // Gathers ten inputs, including the load-listener aggregator, and is consumed only by the
        // request pipeline module at the bottom.
        RequestFactory requestFactory = new RequestFactory(bindings, context, backgroundExecutor, session, opsNone,
                timeouts, bufferProvider, signalExecutor, telemetry, loadListenerAggregator);
        ValueProvider signalsSource = DoubleCheckProvider.of(SignalsFactory.INSTANCE);
        ValueProvider rendererSource = DoubleCheckProvider.of(RendererSourceFactory.INSTANCE);
        int mapSizeHint = ProviderMap.defaultSize;
        // A LinkedHashMap keeps insertion order, so iteration yields SIGNALS before RENDERER; a
        // repeated key would replace the earlier value rather than add an entry.
        LinkedHashMap sourceMap = MapSizing.newLinkedHashMap(2);
        sourceMap.put(SourceKind.SIGNALS, signalsSource);
        sourceMap.put(SourceKind.RENDERER, rendererSource);
        ProviderMap sourceMapProvider = new ProviderMap(sourceMap);
        // Joins the request loader with the two-entry source map; the TaskFactory over it enters
        // the startup set through addAll.
        BridgeFactory loaderBridge = new BridgeFactory(requestLoader, sourceMapProvider, 19);
        ValueProvider loaderTask = DoubleCheckProvider.of(new TaskFactory(loaderBridge, 17));
        // Both members are shared singletons; the lifecycle collector joins this set with the
        // buffer provider and the application provider.
        ProviderSetBuilder lifecycleBuilder = ProviderSet.builder(2, 0);
        lifecycleBuilder.add(LifecycleListenerFactory.INSTANCE);
        lifecycleBuilder.add(SharedFactories.EVENT_LISTENER);
        ProviderSet lifecycleListeners = lifecycleBuilder.build();
        ValueProvider lifecycleCollector = DoubleCheckProvider.of(new CollectorFactory(bufferProvider, lifecycleListeners,
                application));
        ValueProvider lifecycleReporter = DoubleCheckProvider.of(new ReporterFactory(lifecycleCollector, 19));
        ObserverFactory eventObserver = new ObserverFactory(eventSupplier, 0);
        ValueProvider randomSource = DoubleCheckProvider.of(RandomSourceFactory.INSTANCE);
        HandlerFactory contextCallback = new HandlerFactory(context, 23);
        ValueProvider storage = appComponent.storageProvider;
        BridgeFactory storageBridge = new BridgeFactory(contextCallback, storage, 24);
        BridgeFactory settingsBridge = new BridgeFactory(storageBridge, settings, 26);
        // Chains three bridges: the context callback with storage, then with settings, then with
        // the random source. storageBridge is also reused by the pipeline loader.
        BridgeFactory randomBridge = new BridgeFactory(randomSource, settingsBridge, 27);
        ValueProvider randomTask = DoubleCheckProvider.of(new TaskFactory(randomBridge, 19));
        // addAll takes the loader task and the event observer, and add takes the lifecycle
        // reporter and the random task, matching builder(2, 2).
        ProviderSetBuilder startupBuilder = ProviderSet.builder(2, 2);
        startupBuilder.addAll(loaderTask);
        startupBuilder.add(lifecycleReporter);
        startupBuilder.addAll(eventObserver);
        startupBuilder.add(randomTask);
        ProviderSet startupTasks = startupBuilder.build();
        AggregatorFactory startupAggregator = new AggregatorFactory(startupTasks, 24);
        // Pairs the signal executor with the startup aggregator. It is one of the most shared
        // nodes, feeding the startup schedule, the signal pipeline, both third-party renderer
        // adapters, the render transaction and the request pipeline module.
        ValueProvider startupSignal = DoubleCheckProvider.of(new SignalTaskFactory(signalExecutor, startupAggregator));
        MeasurementProvider measurement = appComponent.measurementProvider;
        HandlerFactory npaHandler = new HandlerFactory(measurement, 9);
        HandlerFactory inspectorServerHandler = new HandlerFactory(inspector, 4);
        HandlerFactory deviceTierHandler = new HandlerFactory(flags, 7);
        // Handler names are exact string keys. The three app-level handlers come from the
        // measurement provider, the inspector and the flags, each in a HandlerFactory with its own
        // integer.
        LinkedHashMap appHandlers = MapSizing.newLinkedHashMap(3);
        appHandlers.put("setAppMeasurementNPA", npaHandler);
        appHandlers.put("setInspectorServerData", inspectorServerHandler);
        appHandlers.put("SetDeviceTier", deviceTierHandler);
        ProviderMap appHandlerMap = new ProviderMap(appHandlers);
        // Joins the ad configuration with the context. It must exist before the cookie handler
        // just below, and is aliased as adContext for the startup schedule, the callback
        // composite, the renderer creators and the modules.
        this.adContextProvider = DoubleCheckProvider.of(new BridgeFactory(adConfiguration, context, 9));
        ListenerFactory cookieHandler = new ListenerFactory(this.adContextProvider, 4);
        ValueProvider browser = appComponent.browserProvider;
        HandlerFactory renderInBrowserHandler = new HandlerFactory(browser, 8);
        ValueProvider contentUrlOptOutHandler = DoubleCheckProvider.of(new HandlerFactory(settings, 1));
        HandlerFactory contentVerticalOptOutHandler = new HandlerFactory(settings, 2);
        HandlerFactory measurementConsentHandler = new HandlerFactory(context, 5);
        HandlerFactory inspectorGestureHandler = new HandlerFactory(inspector, 3);
        ValueProvider adContext = this.adContextProvider;
        HandlerFactory testModeHandler = new HandlerFactory(inspector, 11);
        // Wrapped with LazyProvider.of. The handler map therefore mixes plain factories,
        // ValueProvider-wrapped ones and a lazy one, and whoever reads an entry gets the wrapper
        // stored under it.
        Provider privacyConsentHandler = DoubleCheckProvider.of(SharedFactories.PRIVACY_CONSENT_HANDLER);
        HandlerFactory contextService = new HandlerFactory(context, 25);
        TaskFactory topicsTask = new TaskFactory(contextService, 0);
        HandlerFactory inflightLimitHandler = new HandlerFactory(settings, 10);
        HandlerFactory queueCapacityHandler = new HandlerFactory(settings, 6);
        // Eleven entries follow, matching the argument 11.
        ProviderMapBuilder sdkHandlers = new ProviderMapBuilder(11);
        sdkHandlers.put("setCookie", cookieHandler);
        sdkHandlers.put("setRenderInBrowser", renderInBrowserHandler);
        sdkHandlers.put("contentUrlOptedOutSetting", contentUrlOptOutHandler);
        sdkHandlers.put("contentVerticalOptedOutSetting", contentVerticalOptOutHandler);
        sdkHandlers.put("setAppMeasurementConsentConfig", measurementConsentHandler);
        sdkHandlers.put("setInspectorGesture", inspectorGestureHandler);
        sdkHandlers.put("setTestMode", testModeHandler);
        sdkHandlers.put("setPrivacyPreservingApiConsent", privacyConsentHandler);
        sdkHandlers.put("invokeGetTopicsApiWithRecordObservation", topicsTask);
        sdkHandlers.put("setZenithTotalInflightAdLimit", inflightLimitHandler);
        sdkHandlers.put("setZenithDefaultQueueCapacity", queueCapacityHandler);
        ProviderMap sdkHandlerMap = sdkHandlers.build();
        // Joins the three-entry app map and the eleven-entry handler map into one input for the
        // request pipeline module.
        BridgeFactory handlerBridge = new BridgeFactory(appHandlerMap, sdkHandlerMap, 1);
        ValueProvider network = appComponent.networkProvider;
        ValueProvider userAgent = appComponent.userAgentProvider;
        // Combines network, user agent and scheduled executor, and feeds only the params loader.
        SignalSourceFactory networkSource = new SignalSourceFactory(network, userAgent, scheduledExecutor, 0);
        // Joins the ad configuration with signals and must be assigned before paramsLoader reads
        // it. It is aliased as loadTimeout for the recursive renderer, the render transaction and
        // the request pipeline.
        this.loadTimeoutProvider = DoubleCheckProvider.of(new BridgeFactory(adConfiguration, signals, 8));
        // paramsLoader is shared by the ad loader, the recursive renderer, the renderer config,
        // the renderer selector and the render transaction.
        ValueProvider paramsLoader = DoubleCheckProvider.of(new LoaderFactory(localeProvider, application, networkSource,
                this.loadTimeoutProvider, telemetry));
        ValueProvider deviceSupplier = DoubleCheckProvider.of(new SupplierFactory(context, deviceState, 11));
        ObserverFactory deviceObserver = new ObserverFactory(deviceSupplier, 12);
        ValueProvider loadMonitorEvents = DoubleCheckProvider.of(new ReporterFactory(loadMonitor, 10));
        ValueProvider bufferViewEvents = DoubleCheckProvider.of(new ReporterFactory(bufferView, 16));
        ReporterFactory trackedEvents = new ReporterFactory(eventSupplier, 23);
        ValueProvider loadTimeout = this.loadTimeoutProvider;
        ViewportFactory viewportChanges = new ViewportFactory(viewportFactory, 2);
        ObserverFactory inspectorChanges = new ObserverFactory(inspectorAdapter, 3);
        // Pairs startupSignal with adContext; the signal pipeline takes it later.
        ValueProvider startupSchedule = DoubleCheckProvider.of(new ScheduleFactory(startupSignal, adContext, 11));
        ValueProvider appInfo = appComponent.appInfoProvider;
        ValueProvider sessionId = appComponent.sessionIdProvider;
        // The sources from here until the signal set is built mostly follow one pattern. A source
        // over an app component provider is paired with signalExecutor through SignalTaskFactory,
        // SchedulerFactory, SupplierFactory, BridgeFactory or CombinedFactory.
        PropertiesFactory appProperties = new PropertiesFactory(appInfo, session, context, sessionId);
        BridgeFactory appPropertiesSignal = new BridgeFactory(appProperties, signalExecutor, 29);
        TimeoutProvider contextSource = new TimeoutProvider(context, 6);
        SignalTaskFactory contextSignal = new SignalTaskFactory(contextSource, signalExecutor, 9);
        ValueProvider preferences = appComponent.preferencesProvider;
        ValueProvider timeZone = appComponent.timeZoneProvider;
        SignalSourceFactory preferencesSource = new SignalSourceFactory(preferences, uiExecutor, timeZone, 1);
        SignalTaskFactory preferencesSignal = new SignalTaskFactory(preferencesSource, signalExecutor, 0);
        TimeoutProvider deviceSource = new TimeoutProvider(context, 2);
        SignalTaskFactory deviceSignal = new SignalTaskFactory(deviceSource, signalExecutor, 4);
        PackageInfoSource packageInfo = appComponent.packageInfoSource;
        ValueProvider packageInfoCache = appComponent.packageInfoCacheProvider;
        ValueProvider signalCache = appComponent.signalCacheProvider;
        SignalSourceFactory packageSignal = new SignalSourceFactory(packageInfo, packageInfoCache, signalCache, 5);
        Code13SourceProvider networkInfo = appComponent.networkInfoSource;
        ValueProvider networkInfoCache = appComponent.networkInfoCacheProvider;
        // Each SchedulerFactory takes a source, its own cache provider, the shared signalCache
        // and signalExecutor. Network, battery, audio, location, display and accessibility all use
        // this shape, with integer arguments 0 to 5.
        SchedulerFactory networkSignal = new SchedulerFactory(networkInfo, networkInfoCache, signalCache,
                signalExecutor, 2);
        Code35SourceProvider battery = appComponent.batterySource;
        ValueProvider batteryCache = appComponent.batteryCacheProvider;
        SchedulerFactory batterySignal = new SchedulerFactory(battery, batteryCache, signalCache, signalExecutor, 4);
        SupplierFactory appInfoSignal = new SupplierFactory(appInfo, signalExecutor, 8);
        Code39SourceProvider audio = appComponent.audioSource;
        ValueProvider audioCache = appComponent.audioCacheProvider;
        SchedulerFactory audioSignal = new SchedulerFactory(audio, audioCache, signalCache, signalExecutor, 5);
        ValueProvider displayMetrics = appComponent.displayMetricsProvider;
        SupplierFactory displayMetricsSignal = new SupplierFactory(displayMetrics, signalExecutor, 7);
        ValueProvider locale = appComponent.localeSignalProvider;
        SignalSourceFactory localeSignal = new SignalSourceFactory(locale, signalCache, signalExecutor, 4);
        ValueProvider memoryInfo = appComponent.memoryInfoProvider;
        TimeoutProvider memorySource = new TimeoutProvider(memoryInfo, 7);
        SignalTaskFactory memorySignal = new SignalTaskFactory(memorySource, signalExecutor, 10);
        SupplierFactory packageManagerSource = new SupplierFactory(packageManager, context, 9);
        SignalTaskFactory packageManagerSignal = new SignalTaskFactory(packageManagerSource, signalExecutor, 12);
        TimeoutProvider executorSignal = new TimeoutProvider(signalExecutor, 1);
        TimeoutProvider browserSource = new TimeoutProvider(browser, 5);
        SignalTaskFactory browserSignal = new SignalTaskFactory(browserSource, signalExecutor, 8);
        Code10SourceProvider location = appComponent.locationSource;
        ValueProvider locationCache = appComponent.locationCacheProvider;
        SchedulerFactory locationSignal = new SchedulerFactory(location, locationCache, signalCache,
                signalExecutor, 0);
        TimeoutProvider contextInfoSource = new TimeoutProvider(context, 8);
        SignalTaskFactory contextInfoSignal = new SignalTaskFactory(contextInfoSource, signalExecutor, 13);
        // uiThread goes through ofNullable like apkFactory, then through OptionalSourceFactory,
        // before it becomes a signal.
        InstanceProvider uiThreadInstance = InstanceSource.ofNullable(uiThread);
        OptionalSourceFactory uiThreadSource = new OptionalSourceFactory(uiThreadInstance, 2);
        SignalTaskFactory uiThreadSignal = new SignalTaskFactory(uiThreadSource, signalExecutor, 2);
        ValueProvider advertisingId = appComponent.advertisingIdProvider;
        StateFactory advertisingIdSource = new StateFactory(advertisingId, session, opsNone, 2);
        SignalTaskFactory advertisingIdSignal = new SignalTaskFactory(advertisingIdSource, signalExecutor, 3);
        TimeoutProvider executorSignals = new TimeoutProvider(signalExecutor, 0);
        TimeoutProvider inspectorSource = new TimeoutProvider(inspector, 4);
        SignalTaskFactory inspectorSignal = new SignalTaskFactory(inspectorSource, signalExecutor, 7);
        SignalProvider sessionSource = new SignalProvider(session, 4);
        SignalTaskFactory sessionSignal = new SignalTaskFactory(sessionSource, signalExecutor, 6);
        ValueProvider window = appComponent.windowProvider;
        SettingsFactory windowSource = new SettingsFactory(session, window, 1);
        BridgeFactory windowSignal = new BridgeFactory(windowSource, signalExecutor, 28);
        StorageSource storageInfo = appComponent.storageSource;
        ValueProvider storageCache = appComponent.storageCacheProvider;
        SignalSourceFactory storageSignal = new SignalSourceFactory(storageInfo, storageCache, signalCache, 3);
        StateFactory executorSource = new StateFactory(context, session, backgroundExecutor, 4);
        SignalTaskFactory executorStateSignal = new SignalTaskFactory(executorSource, signalExecutor, 11);
        Code54SourceProvider display = appComponent.displaySource;
        ValueProvider displayCache = appComponent.displayCacheProvider;
        SchedulerFactory displaySignal = new SchedulerFactory(display, displayCache, signalCache, signalExecutor, 1);
        TimeoutProvider screenSource = new TimeoutProvider(context, 3);
        // Built with context as its second argument where the neighbouring SignalTaskFactory
        // instances take signalExecutor, and later added with addAll rather than add.
        SignalTaskFactory screenSignals = new SignalTaskFactory(screenSource, context, 5);
        Code60SourceProvider accessibility = appComponent.accessibilitySource;
        ValueProvider accessibilityCache = appComponent.accessibilityCacheProvider;
        SchedulerFactory accessibilitySignal = new SchedulerFactory(accessibility, accessibilityCache, signalCache,
                signalExecutor, 3);
        HandlerFactory contextSignalHandler = new HandlerFactory(context, 29);
        SignalTaskFactory contextHandlerSignal = new SignalTaskFactory(contextSignalHandler, signalExecutor, 1);
        ValueProvider orientation = appComponent.orientationProvider;
        StateFactory orientationSignal = new StateFactory(session, orientation, settings);
        TaskFactory callbackTask = new TaskFactory(ui, 1);
        // Assigned before the request-params task on the next line reads it; also aliased as
        // paramsProvider for the renderer registry.
        this.requestParamsProvider = new RequestParamsProvider(requestParams);
        TaskFactory requestParamsTask = new TaskFactory(this.requestParamsProvider, 10);
        RequestParamsProvider paramsProvider = this.requestParamsProvider;
        // builder(1, 1): the request-params task comes in through addAll and OpsDefaults.NONE
        // through add.
        ProviderSetBuilder requestListenerBuilder = ProviderSet.builder(1, 1);
        requestListenerBuilder.addAll(requestParamsTask);
        requestListenerBuilder.add(opsNone);
        this.requestListeners = requestListenerBuilder.build();
        // Joins the UI callback task, the ad context and the request listener set, so that set
        // must be built first.
        CompositeFactory callbackSignal = new CompositeFactory(callbackTask, adContext, this.requestListeners, 24);
        TrackerFactory stateTracker = new TrackerFactory(combinedState, 13);
        ValueProvider webView = appComponent.webViewProvider;
        ValueProvider downloader = appComponent.downloaderProvider;
        ValueProvider configuration = appComponent.configurationProvider;
        // Draws on nine inputs, including the state tracker, web view, combinedState and
        // deviceSupplier; the same ConfigurationFactory class later builds the ad loader from
        // different inputs.
        ConfigurationFactory configurationSignal = new ConfigurationFactory(context, stateTracker, webView,
                combinedState, deviceSupplier, session, bufferProvider, downloader, configuration);
        StateFactory applicationSignal = new StateFactory(application, session, configuration, 1);
        HandlerFactory requestListenerSignal = new HandlerFactory(this.requestListeners, 28);
        AdConfigurationFactory adConfigurationSource = new AdConfigurationFactory(adConfiguration, 0);
        TaskFactory adConfigurationSignal = new TaskFactory(adConfigurationSource, 20);
        OptionalSourceFactory apkFactorySignal = new OptionalSourceFactory(apkFactoryInstance, 3);
        SettingsFactory deviceStateSignal = new SettingsFactory(session, deviceState, 2);
        ValueProvider sdkProperties = DoubleCheckProvider.of(new PropertiesFactory(sdkVersion, context, session,
                configuration));
        CombinedFactory sdkPropertiesSignal = new CombinedFactory(sdkProperties, (Provider) signalExecutor, 12);
        ValueProvider preferencesHandler = DoubleCheckProvider.of(new HandlerFactory(preferences, 26));
        ValueProvider appSetId = appComponent.appSetIdProvider;
        ValueProvider attribution = appComponent.attributionProvider;
        BufferProvider appSetIdSignal = new BufferProvider(signalExecutor, opsNone, appSetId, adContext, session,
                preferencesHandler, preferences, attribution);
        ObserverFactory signalObserver = new ObserverFactory(signals, 10);
        SignalSourceFactory sessionIdSignal = new SignalSourceFactory(context, sessionId, signalExecutor, 2);
        ComponentFactory settingsSignal = new ComponentFactory(settings, context, signalExecutor, contextService,
                session, backgroundExecutor);
        // 41 add calls and 2 addAll calls follow (executorSignals and screenSignals), for 43
        // members; the collector below takes the built set with the context and timeouts.
        ProviderSetBuilder signalBuilder = ProviderSet.builder(41, 2);
        signalBuilder.add(appPropertiesSignal);
        signalBuilder.add(contextSignal);
        signalBuilder.add(preferencesSignal);
        signalBuilder.add(deviceSignal);
        signalBuilder.add(packageSignal);
        signalBuilder.add(networkSignal);
        signalBuilder.add(batterySignal);
        signalBuilder.add(appInfoSignal);
        signalBuilder.add(audioSignal);
        signalBuilder.add(displayMetricsSignal);
        signalBuilder.add(localeSignal);
        signalBuilder.add(memorySignal);
        signalBuilder.add(packageManagerSignal);
        signalBuilder.add(executorSignal);
        signalBuilder.add(browserSignal);
        signalBuilder.add(locationSignal);
        signalBuilder.add(contextInfoSignal);
        signalBuilder.add(uiThreadSignal);
        signalBuilder.add(advertisingIdSignal);
        signalBuilder.addAll(executorSignals);
        signalBuilder.add(inspectorSignal);
        signalBuilder.add(sessionSignal);
        signalBuilder.add(windowSignal);
        signalBuilder.add(storageSignal);
        signalBuilder.add(executorStateSignal);
        signalBuilder.add(displaySignal);
        signalBuilder.addAll(screenSignals);
        signalBuilder.add(accessibilitySignal);
        signalBuilder.add(contextHandlerSignal);
        signalBuilder.add(orientationSignal);
        signalBuilder.add(callbackSignal);
        signalBuilder.add(configurationSignal);
        signalBuilder.add(applicationSignal);
        signalBuilder.add(requestListenerSignal);
        signalBuilder.add(adConfigurationSignal);
        signalBuilder.add(apkFactorySignal);
        signalBuilder.add(deviceStateSignal);
        signalBuilder.add(sdkPropertiesSignal);
        // The only member taken directly from the app component rather than built here.
        signalBuilder.add(appComponent.extraSignalSource);
        signalBuilder.add(appSetIdSignal);
        signalBuilder.add(signalObserver);
        signalBuilder.add(sessionIdSignal);
        signalBuilder.add(settingsSignal);
        ProviderSet signalSources = signalBuilder.build();
        // Consumed by the signal pipeline, which is where the whole signal set enters the rest of
        // the graph.
        CollectorFactory signalCollector = new CollectorFactory(context, signalSources, timeouts);
        // Serves both the download listener set and the downloadListener field, through
        // ListenerFactory arguments 21 and 20.
        ValueProvider downloadAdapter = DoubleCheckProvider.of(new AdapterCreatorFactory(application, downloader, session,
                signals, 4));
        ValueProvider downloadListeners = DoubleCheckProvider.of(new ListenerFactory(downloadAdapter, 21));
        // A set with a single addAll member, matching builder(0, 1); its aggregator becomes the
        // last input of the signal pipeline.
        ProviderSetBuilder downloadBuilder = ProviderSet.builder(0, 1);
        downloadBuilder.addAll(downloadListeners);
        ProviderSet downloadListenerSet = downloadBuilder.build();
        ValueProvider downloadAggregator = DoubleCheckProvider.of(new AggregatorFactory(downloadListenerSet, 16));
        ValueProvider threadPool = appComponent.threadPoolProvider;
        // Shared by the pipeline loader and by the request pipeline module, so both reach the same
        // pipeline factory.
        PipelineFactory signalPipeline = new PipelineFactory(startupSignal, backgroundExecutor, threadPool,
                contextHandler, orientation, startupSchedule, settings, timeSource, signalCollector, session,
                downloadAggregator);
        // Reuses storageBridge and randomSource from the startup chain. pipelineBridge then feeds
        // pipelineWatcher (8) in the viewport listeners and the pipelineObserver field (9).
        LoaderFactory pipelineLoader = new LoaderFactory(context, signalPipeline, randomSource, storageBridge, settings);
        ValueProvider pipelineBridge = DoubleCheckProvider.of(new BridgeFactory(pipelineLoader, settings, 25));
        ValueProvider pipelineWatcher = DoubleCheckProvider.of(new ObserverFactory(pipelineBridge, 8));
        // builder(5, 2): five add calls, and addAll for trackedEvents and viewportChanges.
        ProviderSetBuilder viewportListenerBuilder = ProviderSet.builder(5, 2);
        viewportListenerBuilder.add(deviceObserver);
        viewportListenerBuilder.add(loadMonitorEvents);
        viewportListenerBuilder.add(bufferViewEvents);
        viewportListenerBuilder.addAll(trackedEvents);
        viewportListenerBuilder.addAll(viewportChanges);
        viewportListenerBuilder.add(inspectorChanges);
        viewportListenerBuilder.add(pipelineWatcher);
        ProviderSet viewportListenerSet = viewportListenerBuilder.build();
        // Assigned here because renderTransaction below reads it.
        this.viewportEventSource = DoubleCheckProvider.of(new BridgeFactory(viewportFactory, viewportListenerSet, 10));
        AdConfigurationFactory adConfigurationLoader = new AdConfigurationFactory(adConfiguration, 1);
        ValueProvider taskQueue = DoubleCheckProvider.of(TaskQueueFactory.INSTANCE);
        // Must precede rendererSelector and renderTransaction, which both take it.
        this.adLoaderProvider = DoubleCheckProvider.of(new ConfigurationFactory(paramsLoader, backgroundExecutor,
                stateTracker, webView, context, adConfigurationLoader, taskQueue, application, sdkVersion));
        TaskFactory requestParamsSource = new TaskFactory(requestParams, 9);
        AdConfigurationFactory adConfigurationValues = new AdConfigurationFactory(adConfiguration, 2);
        ViewportFactory viewportSize = new ViewportFactory(viewportFactory, 14);
        // Combines bindings, request params, ad configuration values, viewport size, paramsLoader
        // and loadTimeout; it is the only entry of the map bound just below.
        ComponentFactory recursiveRenderer = new ComponentFactory(bindings, requestParamsSource, adConfigurationValues,
                viewportSize, paramsLoader, loadTimeout, 6);
        ProviderMapBuilder recursiveBuilder = ProviderMap.builder(1);
        recursiveBuilder.put("RecursiveRendererNative", recursiveRenderer);
        ProviderMap recursiveRenderers = recursiveBuilder.build();
        // Hands the module under construction to the renderer creators. Fields assigned below this
        // point, such as requestPipelineProvider and the listener and reporter fields, are still
        // null here, and anything reading them through this provider before the constructor
        // returns would see null.
        InstanceProvider selfInstance = InstanceSource.of(this);
        ValueProvider handler = appComponent.handlerProvider;
        // Built from adContext and the module itself with argument 2; the rtb creator below uses
        // argument 3 and takes the background executor where this one takes the handler provider.
        RendererCreatorFactory thirdPartyRendererCreator = new RendererCreatorFactory(adContext, selfInstance, handler, 2);
        ValueProvider mediationConfig = appComponent.mediationConfigProvider;
        ValueProvider adapterRegistry = appComponent.adapterRegistryProvider;
        AdapterCreatorFactory thirdPartyRenderer = new AdapterCreatorFactory(startupSignal, mediationConfig,
                adapterRegistry, thirdPartyRendererCreator, 13);
        // Stands in for adapterRegistry in the rtb adapter, which otherwise shares startupSignal,
        // mediationConfig and the argument 13 with the third-party adapter.
        CombinedFactory rtbPreferences = new CombinedFactory(preferencesHandler, (Provider) preferences, 11);
        RendererCreatorFactory rtbRendererCreator = new RendererCreatorFactory(adContext, selfInstance,
                backgroundExecutor, 3);
        AdapterCreatorFactory rtbRenderer = new AdapterCreatorFactory(startupSignal, mediationConfig, rtbPreferences,
                rtbRendererCreator, 13);
        ProviderMapBuilder thirdPartyBuilder = ProviderMap.builder(2);
        thirdPartyBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        thirdPartyBuilder.put("RtbRendererNative", rtbRenderer);
        ProviderMap thirdPartyRenderers = thirdPartyBuilder.build();
        // Both activity providers are LazyProvider-wrapped and feed only the first-party
        // component.
        Provider activityProvider = DoubleCheckProvider.of(new HandlerFactory(context, 0));
        Provider activitySupplier = DoubleCheckProvider.of(new SupplierFactory(activityProvider, application, 3));
        // Must be assigned before webViewModuleProvider, which takes it, and that field in turn
        // before firstPartyModule.
        this.viewProvider = DoubleCheckProvider.of(new ViewFactory(context, signalExecutor, timeouts));
        ReportingProvider reporting = appComponent.reportingProvider;
        HandlerFactory reportingHandler = new HandlerFactory(reporting, 17);
        CacheProvider cache = appComponent.cacheProvider;
        ValueProvider adCache = appComponent.adCacheProvider;
        ValueProvider preload = appComponent.preloadProvider;
        ValueProvider mainLooper = appComponent.mainLooperProvider;
        this.webViewModuleProvider = DoubleCheckProvider.of(new ModuleFactory(adContext, sdkVersion, this.viewProvider,
                backgroundExecutor, cache, requestLoader, reportingHandler, adCache, preload, scheduledExecutor,
                mainLooper));
        ValueProvider sharedCache = DoubleCheckProvider.of(SharedCacheFactory.INSTANCE);
        ValueProvider offlineStore = appComponent.offlineStoreProvider;
        Provider viewability = appComponent.viewabilityProvider;
        // Takes the web view module; firstPartyComponent then takes both modules plus most of the
        // same inputs again.
        ValueProvider firstPartyModule = DoubleCheckProvider.of(new ModuleFactory(session, handler,
                this.webViewModuleProvider, adContext, scheduledExecutor, telemetry, offlineStore, sharedCache,
                bufferProvider, memoryInfo, viewability));
        FirstPartyComponentFactory firstPartyComponent = new FirstPartyComponentFactory(adContext, activitySupplier,
                sdkVersion, backgroundExecutor, cache, requestLoader, session, firstPartyModule,
                this.webViewModuleProvider, signalExecutor, scheduledExecutor, telemetry, offlineStore, sharedCache,
                adCache, preload, bufferProvider, memoryInfo, viewability);
        BridgeFactory firstPartyBridge = new BridgeFactory(firstPartyComponent, bufferProvider, 15);
        // firstPartyComponent reaches the composite twice: directly, and through firstPartyBridge
        // with bufferProvider.
        CompositeFactory firstPartyComposite = new CompositeFactory(firstPartyComponent, firstPartyBridge,
                bufferProvider, 8);
        ValueProvider nativeAd = appComponent.nativeAdProvider;
        // Also built on selfInstance, so it too receives the module before construction ends.
        RendererBindingFactory firstPartyRenderer = new RendererBindingFactory(selfInstance, firstPartyComposite,
                nativeAd, sharedCache, bufferProvider, backgroundExecutor, adContext);
        ProviderMapBuilder firstPartyBuilder = ProviderMap.builder(1);
        firstPartyBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        ProviderMap firstPartyRenderers = firstPartyBuilder.build();
        ValueProvider rendererConfig = DoubleCheckProvider.of(new ComponentFactory(bindings, adConfigurationValues,
                viewportSize, requestParamsSource, reporting, paramsLoader));
        // Joins the recursive, third-party and first-party maps (four names in all) with the
        // renderer config and the request params provider; the selector and the transaction share
        // it.
        ValueProvider rendererRegistry = DoubleCheckProvider.of(new LoaderFactory(recursiveRenderers, thirdPartyRenderers,
                firstPartyRenderers, rendererConfig, paramsProvider, 5));
        // Used only by renderTransaction.
        ComponentFactory rendererSelector = new ComponentFactory((Provider) context, timeouts,
                (Provider) signalExecutor, rendererRegistry, paramsLoader, this.adLoaderProvider);
        // Gathers twelve inputs, among them the viewport event source, the ad loader, the registry
        // and the selector, and goes into the request pipeline module.
        TransactionFactory renderTransaction = new TransactionFactory(context, startupSignal, paramsLoader,
                this.viewportEventSource, this.adLoaderProvider, telemetry, rendererRegistry, signalExecutor,
                loadTimeout, timeouts, rendererSelector, bufferProvider);
        ListenerFactory stateChangeListener = new ListenerFactory(combinedState, 19);
        ValueProvider loadMonitorWatcher = DoubleCheckProvider.of(new ReporterFactory(loadMonitor, 12));
        ProviderSetBuilder stateBuilder = ProviderSet.builder(2, 0);
        stateBuilder.add(stateChangeListener);
        stateBuilder.add(loadMonitorWatcher);
        ProviderSet stateListeners = stateBuilder.build();
        // Aggregates a set of two, a combinedState listener (19) and a loadMonitor reporter (12),
        // with argument 15 for the request pipeline.
        ValueProvider stateListenerAggregator = DoubleCheckProvider.of(new AggregatorFactory(stateListeners, 15));
        // Built from a literal null; it fills one of the request pipeline module's inputs.
        InstanceProvider emptyInstance = InstanceSource.ofNullable(null);
        HandlerFactory networkHandler = new HandlerFactory(context, 21);
        ScreenInfoProvider screenInfo = appComponent.screenInfoProvider;
        HandlerFactory screenInfoHandler = new HandlerFactory(screenInfo, 22);
        IdentifierProvider ids = appComponent.idProvider;
        ValueProvider networkMonitor = appComponent.networkMonitorProvider;
        ValueProvider connectivity = appComponent.connectivityProvider;
        // Shared by two bridges: one with the network handler, and one with an observer over
        // adContext that feeds the network adapter.
        ComponentFactory networkEnvironment = new ComponentFactory(context, ids, screenInfoHandler, networkMonitor,
                clock, connectivity);
        BridgeFactory networkBridge = new BridgeFactory(networkHandler, networkEnvironment, 23);
        ObserverFactory adContextObserver = new ObserverFactory(adContext, 7);
        BridgeFactory networkContextBridge = new BridgeFactory(adContextObserver, networkEnvironment, 21);
        ComponentFactory networkAdapter = new ComponentFactory(context, session, networkContextBridge, signalExecutor,
                randomSource, timeouts);
        // One-entry map under the key "Network". It becomes a ProviderMapFactory and is bridged
        // with the same load-listener aggregator the request factory uses.
        LinkedHashMap networkAdapters = MapSizing.newLinkedHashMap(1);
        networkAdapters.put("Network", networkAdapter);
        ProviderMapFactory networkAdapterMap = new ProviderMapFactory(networkAdapters);
        BridgeFactory adapterBridge = new BridgeFactory(networkAdapterMap, loadListenerAggregator, 22);
        // Takes eleven inputs, all of which must already be built, which is why it follows the
        // render, network and signal sections.
        this.requestPipelineProvider = DoubleCheckProvider.of(new ModuleFactory(requestFactory, session, startupSignal,
                handlerBridge, renderTransaction, stateListenerAggregator, emptyInstance, networkBridge,
                signalPipeline, adapterBridge, loadTimeout));
        // The public listener, reporter and observer fields from here on are built last. Each is a
        // new instance, even where a local above was built from the same source with a nearby
        // integer.
        this.eventReporter = new ReporterFactory(eventSupplier, 24);
        // SimpleFactory fields take only an integer, except viewportListener, which takes the
        // viewport calculator factory.
        this.clickListener = new SimpleFactory(21);
        this.loadListener = new ListenerFactory(combinedState, 15);
        this.impressionReporter = new ReporterFactory(eventSupplier, 22);
        this.viewportObserver = new ViewportFactory(viewportFactory, 5);
        // Reads the same AdConfiguration object that sessionProvider and the bridges above were
        // built from.
        this.adConfigurationReader = new AdConfigurationReader(adConfiguration);
        this.visibilityObserver = new ViewportFactory(viewportFactory, 10);
        this.failureListener = new ListenerFactory(combinedState, 14);
        this.monitorReporter = DoubleCheckProvider.of(new ReporterFactory(loadMonitor, 9));
        this.closeReporter = new ReporterFactory(eventSupplier, 28);
        this.layoutObserver = new ViewportFactory(viewportFactory, 1);
        this.openListener = new ListenerFactory(combinedState, 16);
        this.latencyReporter = DoubleCheckProvider.of(new ReporterFactory(loadMonitor, 11));
        this.leaveReporter = new ReporterFactory(eventSupplier, 29);
        this.scrollObserver = new ViewportFactory(viewportFactory, 4);
        this.rewardListener = new SimpleFactory(25);
        this.videoListener = new SimpleFactory(27);
        this.resizeObserver = new ViewportFactory(viewportFactory, 13);
        this.appEventListener = DoubleCheckProvider.of(new ListenerFactory(combinedState, 17));
        this.downloadListener = DoubleCheckProvider.of(new ListenerFactory(downloadAdapter, 20));
        this.errorReporter = DoubleCheckProvider.of(new ReporterFactory(loadMonitor, 13));
        this.viewReporter = DoubleCheckProvider.of(new ReporterFactory(bufferView, 17));
        // The only ReporterFactory built from the FormatSource argument; it pairs that source with
        // eventSupplier instead of an integer.
        this.formatReporter = new ReporterFactory(formatSource, eventSupplier);
        this.attachObserver = new ViewportFactory(viewportFactory, 6);
        this.viewportListener = new SimpleFactory(viewportFactory);
        // Uses the scheduler alias, so it wraps the same provider held in schedulerProvider.
        this.schedulerObserver = DoubleCheckProvider.of(new ObserverFactory(scheduler, 4));
        this.pipelineObserver = DoubleCheckProvider.of(new ObserverFactory(pipelineBridge, 9));
        ReporterFactory stateReporters = new ReporterFactory(eventSupplier, 27);
        ViewportFactory stateViewport = new ViewportFactory(viewportFactory, 12);
        ProviderSetBuilder stateSourceBuilder = ProviderSet.builder(0, 2);
        stateSourceBuilder.addAll(stateReporters);
        stateSourceBuilder.addAll(stateViewport);
        ProviderSet stateSources = stateSourceBuilder.build();
        // builder(0, 2): both members come in through addAll.
        this.stateAggregator = DoubleCheckProvider.of(new AggregatorFactory(stateSources, 14));
        this.boundsObserver = new ViewportFactory(viewportFactory, 0);
        this.emptyListeners = new EmptyListenerProvider();
        this.focusObserver = new ViewportFactory(viewportFactory, 3);
        this.viewportListenerSource = new ViewportListenerProvider(viewportFactory);
        this.detachObserver = new ViewportFactory(viewportFactory, 7);
        // Built on the same inspectorAdapter as the load and viewport observers, with argument 1.
        this.adapterObserver = new ObserverFactory(inspectorAdapter, 1);
        this.mediaListener = new SimpleFactory(26);
        ViewportFactory viewportSizeChanges = new ViewportFactory(viewportFactory, 8);
        ProviderSetBuilder viewportSourceBuilder = ProviderSet.builder(0, 1);
        viewportSourceBuilder.addAll(viewportSizeChanges);
        ProviderSet viewportSources = viewportSourceBuilder.build();
        // builder(0, 1): the set's only member is a ViewportFactory with argument 8, added through
        // addAll.
        this.viewportAggregator = DoubleCheckProvider.of(new AggregatorFactory(viewportSources, 7));
        // Last field assigned; after it every final field holds a value, as Java requires before
        // the constructor completes.
        this.consentListener = new SimpleFactory(23);
    }
}
