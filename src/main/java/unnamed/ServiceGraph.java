/*
 * Builds one object graph of providers in a single constructor. It pulls modules and providers
 * from the parent AppComponent2 and wraps the constructor arguments as providers. It then chains
 * them so that each later provider takes earlier ones as inputs. Data moves one way: from the
 * component and arguments, through shared locals such as rmFactory, queueHolder, sharedDeferred
 * and signalOutput, into grouped lists and string-keyed maps, and finally into the public final
 * fields that callers read. Every provider is built from ones created above it, so statements can
 * be reordered only if each input stays declared before its first use.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Exposes every provider of this graph as a public final field, so callers read them directly
 * instead of calling factory methods; all of them are assigned inside the constructor, and none
 * can be replaced afterwards.
 */
public final class ServiceGraph extends ServiceBase {
    /**
     * Refers to this graph itself; it is assigned as the very first constructor step, so it is
     * non-null before any other field or provider is created.
     */
    public final ServiceGraph selfRef;
    public final AppComponent2 context;
    public final ModuleSpec module;
    /**
     * Built only from the lifecycleOwner argument, yet passed into more providers than any other
     * value in the graph: adapterProvider, queueHolder, bidderProvider, AdRequestFactory, the
     * loader and many signal sources all take this same instance.
     */
    public final ViewModelFactory rmFactory;
    public final Provider adapterProvider;
    public final Provider bidderProvider;
    public final Provider configProvider;
    /**
     * Always a list holding exactly one element, NullProviders.EMPTY, because the constructor
     * builds it from a single add call; handlerQueue wraps this same list.
     */
    public final ProviderSet handlerList;
    public final Provider pipelineProvider;
    public final Provider trackerProvider;
    public final Provider signalsProvider;
    public final Provider rendererProvider;
    public final Provider sessionProvider;
    public final Provider sinkProvider;
    public final Provider entryPointProvider;
    /**
     * This field and the ones below it are assigned at the end of the constructor. Most reuse a
     * shared local, such as registryWrap, sharedDeferred, clockMatcher or module, and differ from
     * their siblings only by the integer argument they are built with.
     */
    public final ReporterFactory countProvider;
    public final SettingsProvider2 clockTicker;
    public final ListenerFactory countdownProvider;
    public final ReporterFactory onceFactory;
    public final ViewportFactory scopeProvider;
    public final TrackerFactory settingsFactory;
    public final ViewHelperProvider sequencerFactory;
    public final ViewportFactory batchFactory;
    public final ListenerFactory adapterLazy;
    public final Provider reportProvider;
    public final ReporterFactory flagFactory;
    public final ViewportFactory pollingTicker;
    public final SettingsProvider2 retryFactory;
    public final ListenerFactory localeProvider;
    public final Provider stateProvider;
    public final ReporterFactory idleTicker;
    public final ViewportFactory fallbackTicker;
    public final SettingsProvider2 flushFactory;
    public final SettingsProvider2 windowProvider;
    public final ViewportFactory throttleProvider;
    public final Provider auditProvider;
    public final Provider metricsProvider;
    public final Provider bundleHolder;
    public final Provider queueFactory;
    public final ReporterFactory idSource;
    public final ViewportFactory linkProvider;
    public final SettingsProvider2 batchProvider;
    public final Provider lockFactory;
    public final Provider cookieFactory;
    public final Provider labelProvider;
    public final ViewportFactory nonceSource;
    public final EmptyHolder emptyHolder;
    public final ViewportFactory uuidSource;
    public final Provider gateProvider;
    public final SettingsProvider2 tickerProvider;
    public final SettingsProvider2 countdownTicker;

    /**
     * Six of the eight arguments each feed a single spot. savedState is used only for idSource,
     * ioExecutor only for ioRenderer, configuration only for the two ConfigurationBinding objects,
     * clock only through clockInstance, and scheduledExecutor only through schedulerInstance. By
     * contrast, com, module and lifecycleOwner are read throughout.
     */
    public ServiceGraph(
            final AppComponent2 com,
            BundleSource savedState,
            ModuleSpec module,
            RuntimeHost lifecycleOwner,
            IoContext ioExecutor,
            ValueHolder2 configuration,
            ClockSource clock,
            TaskSource scheduledExecutor) {
        // Set before anything else, so any provider built later that reads selfRef sees a non-null
        // value.
        selfRef = this;
        this.context = com;
        this.module = module;
        ContextModule contextModule = com.contextModule;
        TimeModule timeModule = com.timeModule;
        // contextWrap is built once and shared: contextForward wraps it for the module list, and
        // AdRequestFactory receives the same instance directly.
        Provider contextWrap = DoubleCheckProvider.of(new SupplierFactory(contextModule, timeModule, 11));
        ObserverFactory contextForward = new ObserverFactory(contextWrap, 12);
        HandlerFactory contextQueue = new HandlerFactory(contextModule, 19);
        // lazyInstance is shared by rendererFactory here and by pipelineFactory further down, so
        // both receive the same wrapper around LazyHolder.INSTANCE.
        Provider lazyInstance = DoubleCheckProvider.of(LazyHolder.INSTANCE);
        WorkerModule workerModule = com.workerModule;
        SettingsProvider2 defaultSettings = Defaults.DEFAULT_SETTINGS;
        // rendererFactory is used again by three consumers: clockMatcher, signalTask and
        // firstPartyAssembly. Changing its inputs affects all three.
        Provider rendererFactory =
                DoubleCheckProvider.of(new RendererFactory(contextModule, contextQueue, workerModule, defaultSettings, lazyInstance));
        InstanceProvider clockInstance = InstanceSource.of(clock);
        // clockMatcher is the single source behind six ReporterFactory objects. They are built
        // with the integer arguments 10 (clockFunction), 14 (clockTracker), 12 (loaderClock), 11
        // (reportProvider), 9 (stateProvider) and 13 (bundleHolder), so every one of them shares
        // this one matcher.
        Provider clockMatcher = DoubleCheckProvider.of(new MatcherProvider(rendererFactory, clockInstance, 1));
        Provider clockFunction = DoubleCheckProvider.of(new ReporterFactory(clockMatcher, 10));
        // Must stay above the next line and every later this.rmFactory read, because those reads
        // rely on the field already holding this instance.
        this.rmFactory = new ViewModelFactory(lifecycleOwner);
        this.adapterProvider = DoubleCheckProvider.of(new SignalProvider(this.rmFactory, 2));
        Provider stateStore = com.stateStoreProvider;
        ConstantProvider emptyConstant = NullProviders.EMPTY;
        Provider flags = com.flagsProvider;
        Provider deviceTier = com.deviceTierProvider;
        // queueHolder feeds handler, queueRegistry, AdRequestFactory, requestComponent,
        // firstPartyRenderer and the loader, so one BufferProvider instance sits under all of these.
        Provider queueHolder =
                DoubleCheckProvider.of(
                        new BufferProvider(
                                contextModule,
                                stateStore,
                                timeModule,
                                this.rmFactory,
                                this.adapterProvider,
                                emptyConstant,
                                flags,
                                deviceTier));
        // handler is reused three times, through ReporterFactory instances built with 16
        // (handlerFunction), 15 (handlerTracker) and 17 (queueFactory).
        Provider handler = DoubleCheckProvider.of(new HandlerProvider(queueHolder, stateStore, contextModule, 1));
        Provider handlerFunction = DoubleCheckProvider.of(new ReporterFactory(handler, 16));
        Provider registry = com.registryProvider;
        InstanceProvider componentInstance = com.componentInstance;
        // registryWrap is the common input of registryForward, idSource and seven ReporterFactory
        // instances, built with 23, 26, 24, 22, 29, 28 and 27. Each call creates a separate
        // object, not a shared one.
        Provider registryWrap = DoubleCheckProvider.of(new SupplierFactory(registry, componentInstance, 4));
        ReporterFactory registryFunction = new ReporterFactory(registryWrap, 23);
        // One of many ViewportFactory objects built from module. Each is a new instance
        // distinguished only by its integer argument, and this one goes into moduleList through
        // addAll.
        ViewportFactory moduleScope = new ViewportFactory(module, 2);
        Provider inspector = com.inspectorProvider;
        this.bidderProvider = DoubleCheckProvider.of(new HolderFactory(inspector, this.rmFactory, this.adapterProvider));
        ObserverFactory bidderForward = new ObserverFactory(this.bidderProvider, 3);
        Provider signalsDefaults = DoubleCheckProvider.of(Settings.SIGNALS_FACTORY);
        ConstantProvider rendererConstant = RendererDefaults.FACTORY;
        Provider rendererDefaults = DoubleCheckProvider.of(rendererConstant);
        int capacity = ProviderMap.defaultSize;
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER when
        // signalMapProvider iterates the map. The size hint of 2 matches the two put calls that
        // follow.
        LinkedHashMap signalMap = MapSizing.newLinkedHashMap(2);
        signalMap.put(SignalType.SIGNALS, signalsDefaults);
        signalMap.put(SignalType.RENDERER, rendererDefaults);
        ProviderMap signalMapProvider = new ProviderMap(signalMap);
        BridgeFactory signalTask = new BridgeFactory(rendererFactory, signalMapProvider, 19);
        Provider signalBinder = DoubleCheckProvider.of(new TaskFactory(signalTask, 17));
        // In every ProviderSet.create call in this constructor, the first argument equals the
        // number of add calls and the second equals the number of addAll calls that follow. Here
        // that is two adds and no addAll; keep these counts in step whenever entries change.
        ProviderSetBuilder handlerBuilder = ProviderSet.builder(2, 0);
        handlerBuilder.add(PrimaryHandlers.INSTANCE);
        handlerBuilder.add(Handlers.DEFAULT);
        ProviderSet handlers = handlerBuilder.build();
        Provider sharedState = com.sharedStateProvider;
        Provider queueRegistry = DoubleCheckProvider.of(new CollectorFactory(queueHolder, handlers, sharedState));
        Provider queueRegistryFunction = DoubleCheckProvider.of(new ReporterFactory(queueRegistry, 19));
        ObserverFactory registryForward = new ObserverFactory(registryWrap, 0);
        Provider stub = DoubleCheckProvider.of(StubProvider.INSTANCE);
        HandlerFactory profileQueue = new HandlerFactory(contextModule, 23);
        Provider profile = com.profileProvider;
        BridgeFactory profileTask = new BridgeFactory(profileQueue, profile, 24);
        SettingsModule settingsModule = com.settingsModule;
        BridgeFactory settingsTask = new BridgeFactory(profileTask, settingsModule, 26);
        BridgeFactory stubTask = new BridgeFactory(stub, settingsTask, 27);
        Provider stubBinder = DoubleCheckProvider.of(new TaskFactory(stubTask, 19));
        // Two add and two addAll calls follow, matching create(2, 2). signalBinder and
        // registryForward go in through addAll, while queueRegistryFunction and stubBinder go in
        // through add.
        ProviderSetBuilder outputBuilder = ProviderSet.builder(2, 2);
        outputBuilder.addAll(signalBinder);
        outputBuilder.add(queueRegistryFunction);
        outputBuilder.addAll(registryForward);
        outputBuilder.add(stubBinder);
        ProviderSet outputHandlers = outputBuilder.build();
        AggregatorFactory outputScheduler = new AggregatorFactory(outputHandlers, 24);
        LazyProvider executor = com.executorProvider;
        // signalOutput pairs the component's executor with outputScheduler. It is then shared by
        // configSignal, pipelineFactory, the interstitial, third-party and custom renderers, the
        // loader and entryPointProvider.
        Provider signalOutput = DoubleCheckProvider.of(new SignalTaskFactory(executor, outputScheduler));
        // Assigned here because the next line reads this.configProvider. It is also read later by
        // storageQueueHolder, cookieSetter, configMatcher, thirdPartyAdapter, firstPartyAssembly,
        // firstPartyRenderer, customTabsRenderer and configForward.
        this.configProvider = DoubleCheckProvider.of(new BridgeFactory(lifecycleOwner, contextModule, 9));
        Provider configSignal = DoubleCheckProvider.of(new SignalHolder(signalOutput, this.configProvider, 11));
        Provider environment = com.environmentProvider;
        Provider version = com.versionProvider;
        // From here to the signalBuilder block, each source is paired with the component's
        // executor, through SignalTaskFactory, BridgeFactory, SchedulerFactory, SignalSourceFactory or
        // SupplierFactory, before being collected into signalList.
        ViewportProvider viewport = new ViewportProvider(environment, this.rmFactory, contextModule, version);
        BridgeFactory viewportSignal = new BridgeFactory(viewport, executor, 29);
        TimeoutProvider contextSource = new TimeoutProvider(contextModule, 6);
        SignalTaskFactory contextSignal = new SignalTaskFactory(contextSource, executor, 9);
        Provider storage = com.storageProvider;
        Provider size = com.sizeProvider;
        Provider format = com.formatProvider;
        SignalSourceFactory storageSource = new SignalSourceFactory(storage, size, format, 1);
        SignalTaskFactory storageSignal = new SignalTaskFactory(storageSource, executor, 0);
        TimeoutProvider layoutSource = new TimeoutProvider(contextModule, 2);
        SignalTaskFactory layoutSignal = new SignalTaskFactory(layoutSource, executor, 4);
        SignalSource signalSource = com.signalSource;
        Provider signalConfig = com.signalConfigProvider;
        // sharedSignal is passed to every SignalSourceFactory and SchedulerFactory built from a com
        // source below, so all of them share the one provider taken from the component.
        LazyProvider sharedSignal = com.sharedSignalProvider;
        SignalSourceFactory signalTracker = new SignalSourceFactory(signalSource, signalConfig, sharedSignal, 5);
        Code13SourceProvider infoSource = com.infoSource;
        LazyProvider infoConfig = com.infoConfigProvider;
        SchedulerFactory infoSignal = new SchedulerFactory(infoSource, infoConfig, sharedSignal, executor, 2);
        Code35SourceProvider statusSource = com.statusSource;
        LazyProvider statusConfig = com.statusConfigProvider;
        SchedulerFactory statusSignal = new SchedulerFactory(statusSource, statusConfig, sharedSignal, executor, 4);
        SupplierFactory environmentSignal = new SupplierFactory(environment, executor, 8);
        Code39SourceProvider stateSource = com.stateSource;
        LazyProvider stateConfig = com.stateConfigProvider;
        SchedulerFactory stateSignal = new SchedulerFactory(stateSource, stateConfig, sharedSignal, executor, 5);
        Provider access = com.accessProvider;
        SupplierFactory accessSignal = new SupplierFactory(access, executor, 7);
        Provider query = com.queryProvider;
        SignalSourceFactory querySignal = new SignalSourceFactory(query, sharedSignal, executor, 4);
        Provider resource = com.resourceProvider;
        TimeoutProvider resourceSource = new TimeoutProvider(resource, 7);
        SignalTaskFactory resourceSignal = new SignalTaskFactory(resourceSource, executor, 10);
        Provider attributes = com.attributesProvider;
        SupplierFactory attributesSource = new SupplierFactory(attributes, contextModule, 9);
        SignalTaskFactory attributesSignal = new SignalTaskFactory(attributesSource, executor, 12);
        // executorSignal, built with 1, is added through add, whereas executorSignals, built with
        // 0 further down, is added through addAll. The two are separate TimeoutProvider instances over
        // the same executor.
        TimeoutProvider executorSignal = new TimeoutProvider(executor, 1);
        Provider browserSettings = com.browserSettingsProvider;
        TimeoutProvider browserSource = new TimeoutProvider(browserSettings, 5);
        SignalTaskFactory browserSignal = new SignalTaskFactory(browserSource, executor, 8);
        Code10SourceProvider valueSource = com.valueSource;
        LazyProvider valueConfig = com.valueConfigProvider;
        SchedulerFactory valueSignal = new SchedulerFactory(valueSource, valueConfig, sharedSignal, executor, 0);
        TimeoutProvider displaySource = new TimeoutProvider(contextModule, 8);
        SignalTaskFactory displaySignal = new SignalTaskFactory(displaySource, executor, 13);
        InstanceProvider schedulerInstance = InstanceSource.of(scheduledExecutor);
        OptionalSourceFactory schedulerSource = new OptionalSourceFactory(schedulerInstance, 2);
        SignalTaskFactory schedulerSignal = new SignalTaskFactory(schedulerSource, executor, 2);
        Provider bridge = com.bridgeProvider;
        StateFactory bridgeSource = new StateFactory(bridge, this.rmFactory, emptyConstant, 2);
        SignalTaskFactory bridgeSignal = new SignalTaskFactory(bridgeSource, executor, 3);
        TimeoutProvider executorSignals = new TimeoutProvider(executor, 0);
        TimeoutProvider inspectorSource = new TimeoutProvider(inspector, 4);
        SignalTaskFactory inspectorSignal = new SignalTaskFactory(inspectorSource, executor, 7);
        SignalProvider decoratorSource = new SignalProvider(this.rmFactory, 4);
        SignalTaskFactory decoratorSignal = new SignalTaskFactory(decoratorSource, executor, 6);
        Provider widget = com.widgetProvider;
        SettingsFactory widgetSource = new SettingsFactory(this.rmFactory, widget, 1);
        BridgeFactory widgetSignal = new BridgeFactory(widgetSource, executor, 28);
        RecordSource recordSource = com.recordSource;
        Provider recordConfig = com.recordConfigProvider;
        SignalSourceFactory recordSignal = new SignalSourceFactory(recordSource, recordConfig, sharedSignal, 3);
        StateFactory workerSource = new StateFactory(contextModule, this.rmFactory, workerModule, 4);
        SignalTaskFactory workerSignal = new SignalTaskFactory(workerSource, executor, 11);
        Code54SourceProvider readingSource = com.readingSource;
        LazyProvider readingConfig = com.readingConfigProvider;
        SchedulerFactory readingSignal = new SchedulerFactory(readingSource, readingConfig, sharedSignal, executor, 1);
        TimeoutProvider timingSource = new TimeoutProvider(contextModule, 3);
        // Unlike the other SignalTaskFactory signals, which take executor as their second input, this
        // one takes contextModule.
        SignalTaskFactory timingSignals = new SignalTaskFactory(timingSource, contextModule, 5);
        Code60SourceProvider sampleSource = com.sampleSource;
        LazyProvider sampleConfig = com.sampleConfigProvider;
        SchedulerFactory sampleSignal = new SchedulerFactory(sampleSource, sampleConfig, sharedSignal, executor, 3);
        HandlerFactory contextQueueSource = new HandlerFactory(contextModule, 29);
        SignalTaskFactory contextQueueSignal = new SignalTaskFactory(contextQueueSource, executor, 1);
        // sharedListener and sharedDeferred both build on sharedState. The cast on the next line
        // throws ClassCastException during construction if com.sharedStateProvider is not a
        // LazyProvider.
        Provider sharedListener = DoubleCheckProvider.of(new StateFactory(sharedState, timeModule, this.rmFactory));
        Provider sharedDeferred = DoubleCheckProvider.of(new DeferredProvider((LazyProvider) sharedState, sharedListener, 1));
        // sharedDeferred is also the source of ListenerFactory instances built with 18, 19, 15, 16,
        // 14 and 17. These are sharedValue, loaderValue, countdownProvider, adapterLazy,
        // localeProvider and auditProvider.
        TrackerFactory sharedDelegate = new TrackerFactory(sharedDeferred, 13);
        Provider view = com.viewProvider;
        Provider cache = com.cacheProvider;
        Provider debug = com.debugProvider;
        AdRequestFactory adRequestFactory =
                new AdRequestFactory(
                        contextModule,
                        sharedDelegate,
                        view,
                        sharedDeferred,
                        contextWrap,
                        this.rmFactory,
                        queueHolder,
                        cache,
                        debug);
        StateFactory debugListener = new StateFactory(sharedState, this.rmFactory, debug, 1);
        // Builds the one-element list stored in handlerList. Its only entry is the same
        // emptyConstant that queueHolder and bridgeSource already received.
        ProviderSetBuilder constantBuilder = ProviderSet.builder(1, 0);
        constantBuilder.add(emptyConstant);
        this.handlerList = constantBuilder.build();
        HandlerFactory handlerQueue = new HandlerFactory(this.handlerList, 28);
        CacheProvider lifecycleCache = new CacheProvider(lifecycleOwner, 0);
        TaskFactory lifecycleBinder = new TaskFactory(lifecycleCache, 20);
        OptionalSourceFactory clockObserver = new OptionalSourceFactory(clockInstance, 3);
        SettingsFactory timeBlock = new SettingsFactory(this.rmFactory, timeModule, 2);
        Provider flagViewport = DoubleCheckProvider.of(new ViewportProvider(flags, contextModule, this.rmFactory, debug));
        // Casting executor to LazyProvider throws ClassCastException at this line if
        // com.executorProvider is not one. The casts on storage and, later, contextModule and
        // executor behave the same way.
        DeferredProvider flagDeferred = new DeferredProvider(flagViewport, (LazyProvider) executor, 12);
        Provider storageQueue = DoubleCheckProvider.of(new HandlerFactory(storage, 26));
        Provider uri = com.uriProvider;
        Provider watcher = com.watcherProvider;
        // storageQueueHolder and storageDeferred both build on storageQueue and storage, so they
        // share the same storage-backed HandlerFactory.
        BufferProvider storageQueueHolder =
                new BufferProvider(
                        executor,
                        emptyConstant,
                        uri,
                        this.configProvider,
                        this.rmFactory,
                        storageQueue,
                        storage,
                        watcher);
        ObserverFactory adapterForward = new ObserverFactory(this.adapterProvider, 10);
        SignalSourceFactory versionTracker = new SignalSourceFactory(contextModule, version, executor, 2);
        HandlerFactory topicsQueue = new HandlerFactory(contextModule, 25);
        CompositeProvider settingsComposite =
                new CompositeProvider(settingsModule, contextModule, executor, topicsQueue, this.rmFactory, workerModule);
        // 39 add calls and two addAll calls follow, matching create(39, 2), for 41 entries in all.
        // The order of the calls below sets the order of signalList.
        ProviderSetBuilder signalBuilder = ProviderSet.builder(39, 2);
        signalBuilder.add(viewportSignal);
        signalBuilder.add(contextSignal);
        signalBuilder.add(storageSignal);
        signalBuilder.add(layoutSignal);
        signalBuilder.add(signalTracker);
        signalBuilder.add(infoSignal);
        signalBuilder.add(statusSignal);
        signalBuilder.add(environmentSignal);
        signalBuilder.add(stateSignal);
        signalBuilder.add(accessSignal);
        signalBuilder.add(querySignal);
        signalBuilder.add(resourceSignal);
        signalBuilder.add(attributesSignal);
        signalBuilder.add(executorSignal);
        signalBuilder.add(browserSignal);
        signalBuilder.add(valueSignal);
        signalBuilder.add(displaySignal);
        signalBuilder.add(schedulerSignal);
        signalBuilder.add(bridgeSignal);
        signalBuilder.addAll(executorSignals);
        signalBuilder.add(inspectorSignal);
        signalBuilder.add(decoratorSignal);
        signalBuilder.add(widgetSignal);
        signalBuilder.add(recordSignal);
        signalBuilder.add(workerSignal);
        signalBuilder.add(readingSignal);
        signalBuilder.addAll(timingSignals);
        signalBuilder.add(sampleSignal);
        signalBuilder.add(contextQueueSignal);
        signalBuilder.add(adRequestFactory);
        signalBuilder.add(debugListener);
        signalBuilder.add(handlerQueue);
        signalBuilder.add(lifecycleBinder);
        signalBuilder.add(clockObserver);
        signalBuilder.add(timeBlock);
        signalBuilder.add(flagDeferred);
        // The only entry taken straight from the component without wrapping; every other element
        // in this list is built in this constructor.
        signalBuilder.add(com.extraHandlerProvider);
        signalBuilder.add(storageQueueHolder);
        signalBuilder.add(adapterForward);
        signalBuilder.add(versionTracker);
        signalBuilder.add(settingsComposite);
        ProviderSet signalList = signalBuilder.build();
        Provider logger = com.loggerProvider;
        // Assigned before signalRegistry and every later reader of this.pipelineProvider, which
        // include pipelineFactory's inputs, requestComponent, sinkProvider, rendererComposite, the
        // loader and networkComposite.
        this.pipelineProvider = DoubleCheckProvider.of(new TimeoutProvider(logger, 13));
        // signalRegistry joins the 41-entry signalList with contextModule and pipelineProvider,
        // and pipelineFactory receives it as one of its inputs.
        CollectorFactory signalRegistry = new CollectorFactory(contextModule, signalList, this.pipelineProvider);
        // cacheBinding is the source of two ListenerFactory objects: cacheValue, built with 21 and
        // placed in cacheList, and metricsProvider, built with 20.
        Provider cacheBinding =
                DoubleCheckProvider.of(new BindingProvider(sharedState, cache, this.rmFactory, this.adapterProvider, 4));
        Provider cacheValue = DoubleCheckProvider.of(new ListenerFactory(cacheBinding, 21));
        ProviderSetBuilder cacheBuilder = ProviderSet.builder(0, 1);
        cacheBuilder.addAll(cacheValue);
        ProviderSet cacheList = cacheBuilder.build();
        Provider cacheScheduler = DoubleCheckProvider.of(new AggregatorFactory(cacheList, 16));
        Provider jobQueue = com.jobQueueProvider;
        Provider key = com.keyProvider;
        // pipelineFactory gathers signalOutput, configSignal, signalRegistry and cacheScheduler
        // with several component modules. Both pipelineRenderer and entryPointProvider take this
        // same instance.
        PipelineFactory pipelineFactory =
                new PipelineFactory(
                        signalOutput,
                        workerModule,
                        jobQueue,
                        contextQueue,
                        key,
                        configSignal,
                        settingsModule,
                        lazyInstance,
                        signalRegistry,
                        this.rmFactory,
                        cacheScheduler);
        RendererFactory pipelineRenderer =
                new RendererFactory(contextModule, pipelineFactory, stub, profileTask, settingsModule);
        // pipelineTask feeds pipelineForward, built with 8 and placed in moduleList, and
        // cookieFactory, built with 9, so both forward the same task.
        Provider pipelineTask = DoubleCheckProvider.of(new BridgeFactory(pipelineRenderer, settingsModule, 25));
        Provider pipelineForward = DoubleCheckProvider.of(new ObserverFactory(pipelineTask, 8));
        // Five add and two addAll calls follow, matching create(5, 2). registryFunction and
        // moduleScope are the addAll entries.
        ProviderSetBuilder moduleBuilder = ProviderSet.builder(5, 2);
        moduleBuilder.add(contextForward);
        moduleBuilder.add(clockFunction);
        moduleBuilder.add(handlerFunction);
        moduleBuilder.addAll(registryFunction);
        moduleBuilder.addAll(moduleScope);
        moduleBuilder.add(bidderForward);
        moduleBuilder.add(pipelineForward);
        ProviderSet moduleList = moduleBuilder.build();
        // trackerProvider pairs module with moduleList, and the loader takes it as an input.
        this.trackerProvider = DoubleCheckProvider.of(new BridgeFactory(module, moduleList, 10));
        ListenerFactory sharedValue = new ListenerFactory(sharedDeferred, 18);
        Provider clockTracker = DoubleCheckProvider.of(new ReporterFactory(clockMatcher, 14));
        Provider tokenSource =
                DoubleCheckProvider.of(
                        new TokenProvider(
                                contextModule, this.rmFactory, workerModule, settingsModule, size, logger, inspector));
        Provider tokenDelegate = DoubleCheckProvider.of(new TrackerFactory(tokenSource, 10));
        Provider file = com.fileProvider;
        Provider fileQueue = DoubleCheckProvider.of(new HandlerFactory(file, 15));
        Provider handlerTracker = DoubleCheckProvider.of(new ReporterFactory(handler, 15));
        ReporterFactory registryTracker = new ReporterFactory(registryWrap, 26);
        ViewportFactory moduleTracker = new ViewportFactory(module, 11);
        ObserverFactory bidderTracker = new ObserverFactory(this.bidderProvider, 2);
        SupplierFactory attributesWrap = new SupplierFactory(contextModule, attributes, 6);
        Provider attributesBinder = DoubleCheckProvider.of(new TaskFactory(attributesWrap, 18));
        Provider network = com.networkProvider;
        // signalsProvider is assigned before signalsForward reads it. lockFactory later wraps it
        // again with a different integer argument.
        this.signalsProvider = DoubleCheckProvider.of(new SupplierFactory(contextModule, network, 5));
        Provider signalsForward = DoubleCheckProvider.of(new ObserverFactory(this.signalsProvider, 5));
        // Eight add and two addAll calls follow, matching create(8, 2). The resulting
        // trackerScheduler is shared by requestComponent and networkMapTask.
        ProviderSetBuilder trackerBuilder = ProviderSet.builder(8, 2);
        trackerBuilder.add(sharedValue);
        trackerBuilder.add(clockTracker);
        trackerBuilder.add(tokenDelegate);
        trackerBuilder.add(fileQueue);
        trackerBuilder.add(handlerTracker);
        trackerBuilder.addAll(registryTracker);
        trackerBuilder.addAll(moduleTracker);
        trackerBuilder.add(bidderTracker);
        trackerBuilder.add(attributesBinder);
        trackerBuilder.add(signalsForward);
        ProviderSet trackerList = trackerBuilder.build();
        AggregatorFactory trackerScheduler = new AggregatorFactory(trackerList, 11);
        Provider ping = com.pingProvider;
        RequestComponentFactory requestComponent =
                new RequestComponentFactory(
                        componentInstance,
                        contextModule,
                        workerModule,
                        this.rmFactory,
                        emptyConstant,
                        this.pipelineProvider,
                        queueHolder,
                        executor,
                        ping,
                        trackerScheduler);
        MeasurementModule measurementModule = com.measurementModule;
        HandlerFactory measurementSetter = new HandlerFactory(measurementModule, 9);
        HandlerFactory inspectorDataSetter = new HandlerFactory(inspector, 4);
        HandlerFactory deviceTierSetter = new HandlerFactory(deviceTier, 7);
        // The three string keys are kept in insertion order by LinkedHashMap, and the size hint of
        // 3 matches the three put calls. These entries make up primaryActions, and the eleven
        // below make up secondaryActions.
        LinkedHashMap actionMap = MapSizing.newLinkedHashMap(3);
        actionMap.put("setAppMeasurementNPA", measurementSetter);
        actionMap.put("setInspectorServerData", inspectorDataSetter);
        actionMap.put("SetDeviceTier", deviceTierSetter);
        ProviderMap primaryActions = new ProviderMap(actionMap);
        ListenerFactory cookieSetter = new ListenerFactory(this.configProvider, 4);
        HandlerFactory renderInBrowserSetter = new HandlerFactory(browserSettings, 8);
        Provider urlOptOutSetter = DoubleCheckProvider.of(new HandlerFactory(settingsModule, 1));
        HandlerFactory verticalOptOutSetter = new HandlerFactory(settingsModule, 2);
        HandlerFactory consentConfigSetter = new HandlerFactory(contextModule, 5);
        HandlerFactory inspectorGestureSetter = new HandlerFactory(inspector, 3);
        HandlerFactory testModeSetter = new HandlerFactory(inspector, 11);
        // The only action entry built from a constant through HookProvider rather than from a
        // component module or provider.
        LazyProvider privacyConsentSetter = DoubleCheckProvider.of(Handlers.CONSENT);
        TaskFactory topicsInvoker = new TaskFactory(topicsQueue, 0);
        HandlerFactory inflightLimitSetter = new HandlerFactory(settingsModule, 10);
        HandlerFactory queueCapacitySetter = new HandlerFactory(settingsModule, 6);
        // The capacity of 11 matches the eleven put calls that follow. urlOptOutSetter is the only
        // value among them wrapped in Provider.of.
        ProviderMapBuilder actionBuilder = new ProviderMapBuilder(11);
        actionBuilder.put("setCookie", cookieSetter);
        actionBuilder.put("setRenderInBrowser", renderInBrowserSetter);
        actionBuilder.put("contentUrlOptedOutSetting", urlOptOutSetter);
        actionBuilder.put("contentVerticalOptedOutSetting", verticalOptOutSetter);
        actionBuilder.put("setAppMeasurementConsentConfig", consentConfigSetter);
        actionBuilder.put("setInspectorGesture", inspectorGestureSetter);
        actionBuilder.put("setTestMode", testModeSetter);
        actionBuilder.put("setPrivacyPreservingApiConsent", privacyConsentSetter);
        actionBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsInvoker);
        actionBuilder.put("setZenithTotalInflightAdLimit", inflightLimitSetter);
        actionBuilder.put("setZenithDefaultQueueCapacity", queueCapacitySetter);
        ProviderMap secondaryActions = actionBuilder.build();
        // actionTask combines both action maps, primary first, and entryPointProvider takes it as
        // an input.
        BridgeFactory actionTask = new BridgeFactory(primaryActions, secondaryActions, 1);
        Provider gateway = com.gatewayProvider;
        Provider route = com.routeProvider;
        SignalSourceFactory gatewayTracker = new SignalSourceFactory(gateway, route, network, 0);
        this.rendererProvider = DoubleCheckProvider.of(new BridgeFactory(lifecycleOwner, this.adapterProvider, 8));
        // This is the only place ioExecutor is used. ioRenderer is then shared by sessionProvider,
        // recursiveRenderer, rendererComposite and the loader.
        Provider ioRenderer =
                DoubleCheckProvider.of(new RendererFactory(ioExecutor, sharedState, gatewayTracker, this.rendererProvider, ping));
        CacheProvider lifecycleStore = new CacheProvider(lifecycleOwner, 1);
        Provider sharedDefaults = DoubleCheckProvider.of(Defaults.SHARED_FACTORY);
        // sessionProvider is built before rendererComposite and the loader, which both read it.
        this.sessionProvider =
                DoubleCheckProvider.of(
                        new AdRequestFactory(
                                ioRenderer,
                                workerModule,
                                sharedDelegate,
                                view,
                                contextModule,
                                lifecycleStore,
                                sharedDefaults,
                                sharedState,
                                flags));
        // Wraps this graph while the constructor is still running. Fields assigned after this
        // line, such as entryPointProvider and the block at the end, are still null at this point.
        InstanceProvider selfInstance = InstanceSource.of(this);
        MatcherProvider configMatcher = new MatcherProvider(this.configProvider, selfInstance, 5);
        DeferredProvider storageDeferred = new DeferredProvider(storageQueue, (LazyProvider) storage, 11);
        Provider markup = com.markupProvider;
        BindingProvider interstitialRenderer =
                new BindingProvider(signalOutput, markup, configMatcher, storageDeferred, 5);
        AdapterBinding thirdPartyAdapter = new AdapterBinding(this.configProvider, workerModule, selfInstance, 1);
        Provider image = com.imageProvider;
        BindingProvider thirdPartyRenderer = new BindingProvider(signalOutput, markup, image, thirdPartyAdapter, 13);
        // Assigned here because firstPartyAssembly, a few lines below, reads this.sinkProvider.
        this.sinkProvider = DoubleCheckProvider.of(new HandlerProvider(contextModule, executor, this.pipelineProvider));
        OptionsModule optionsModule = com.optionsModule;
        HandlerFactory optionsQueue = new HandlerFactory(optionsModule, 17);
        HostModule hostModule = com.hostModule;
        Provider queue = com.queueProvider;
        Provider reporter = com.reporterProvider;
        Provider origin = com.originProvider;
        Provider firstPartyAssembly =
                DoubleCheckProvider.of(
                        new AssemblyProvider(
                                this.configProvider,
                                flags,
                                this.sinkProvider,
                                workerModule,
                                hostModule,
                                rendererFactory,
                                optionsQueue,
                                queue,
                                reporter,
                                network,
                                origin));
        Provider device = com.deviceProvider;
        FirstPartyRendererFactory firstPartyRenderer =
                new FirstPartyRendererFactory(
                        this.configProvider,
                        workerModule,
                        this.rmFactory,
                        device,
                        selfInstance,
                        firstPartyAssembly,
                        queue,
                        queueHolder,
                        network,
                        1);
        // The configuration argument is used only here and in recursiveConfiguration, with 0 and 1
        // as the second argument.
        ConfigurationBinding configurationBinding = new ConfigurationBinding(configuration, 0);
        OptionalSourceFactory selfObserver = new OptionalSourceFactory(selfInstance, 1);
        BindingProvider customRenderer =
                new BindingProvider(signalOutput, markup, configurationBinding, selfObserver, 14);
        RendererFactory customTabsRenderer =
                new RendererFactory(this.configProvider, device, selfInstance, browserSettings, network);
        CacheProvider recursiveCache = new CacheProvider(lifecycleOwner, 2);
        ConfigurationBinding recursiveConfiguration = new ConfigurationBinding(configuration, 1);
        ViewportFactory recursiveScope = new ViewportFactory(module, 14);
        CompositeProvider recursiveRenderer =
                new CompositeProvider(
                        componentInstance,
                        recursiveCache,
                        recursiveConfiguration,
                        recursiveScope,
                        ioRenderer,
                        this.rendererProvider,
                        7);
        // Renderers keyed by renderer type name
        ProviderMapBuilder rendererBuilder = ProviderMap.builder(6);
        // This entry is added with put, while the other five renderers are added with putProvider.
        // The builder was created with 6, matching the six entries.
        rendererBuilder.put("RtbRendererInterstitial", interstitialRenderer);
        rendererBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        rendererBuilder.put("CustomRenderer", customRenderer);
        rendererBuilder.put("CustomTabsRenderer", customTabsRenderer);
        rendererBuilder.put("RecursiveRenderer", recursiveRenderer);
        ProviderMap rendererMap = rendererBuilder.build();
        // rendererMapBinder is shared by rendererComposite and the loader, so both see the same
        // six-entry renderer map.
        Provider rendererMapBinder = DoubleCheckProvider.of(new TaskFactory(rendererMap, 7));
        // The two LazyProvider casts throw ClassCastException here if contextModule or executor is
        // not a LazyProvider.
        CompositeProvider rendererComposite =
                new CompositeProvider(
                        (LazyProvider) contextModule,
                        this.pipelineProvider,
                        (LazyProvider) executor,
                        rendererMapBinder,
                        ioRenderer,
                        this.sessionProvider);
        // The loader gathers the tracker, session, renderer-map, renderer, pipeline and composite
        // providers built above, along with queueHolder. entryPointProvider takes it as an input.
        LoaderProvider loader =
                new LoaderProvider(
                        contextModule,
                        signalOutput,
                        ioRenderer,
                        this.trackerProvider,
                        this.sessionProvider,
                        ping,
                        rendererMapBinder,
                        executor,
                        this.rendererProvider,
                        this.pipelineProvider,
                        rendererComposite,
                        queueHolder);
        ListenerFactory loaderValue = new ListenerFactory(sharedDeferred, 19);
        Provider loaderClock = DoubleCheckProvider.of(new ReporterFactory(clockMatcher, 12));
        // Two add calls follow, matching create(2, 0): one value from sharedDeferred and one
        // function from clockMatcher.
        ProviderSetBuilder loaderBuilder = ProviderSet.builder(2, 0);
        loaderBuilder.add(loaderValue);
        loaderBuilder.add(loaderClock);
        ProviderSet loaderList = loaderBuilder.build();
        Provider loaderScheduler = DoubleCheckProvider.of(new AggregatorFactory(loaderList, 15));
        // emptyInstance is built from null and is passed as the seventh input to
        // entryPointProvider.
        InstanceProvider emptyInstance = InstanceSource.ofNullable(null);
        HandlerFactory networkContextQueue = new HandlerFactory(contextModule, 21);
        Code13SourceProvider packageModule = com.packageModule;
        HandlerFactory packageQueue = new HandlerFactory(packageModule, 22);
        InfoModule infoModule = com.infoModule;
        Provider bundle = com.bundleProvider;
        Provider exchange = com.exchangeProvider;
        // packageComposite is shared by networkTask and configTask, so both wrap the same
        // instance.
        CompositeProvider packageComposite =
                new CompositeProvider(contextModule, infoModule, packageQueue, bundle, logger, exchange);
        BridgeFactory networkTask = new BridgeFactory(networkContextQueue, packageComposite, 23);
        ObserverFactory configForward = new ObserverFactory(this.configProvider, 7);
        BridgeFactory configTask = new BridgeFactory(configForward, packageComposite, 21);
        CompositeProvider networkComposite =
                new CompositeProvider(contextModule, this.rmFactory, configTask, executor, stub, this.pipelineProvider);
        // The only map entry is keyed "Network", and the size hint of 1 matches it. networkMapTask
        // then pairs that map with trackerScheduler.
        LinkedHashMap networkMap = MapSizing.newLinkedHashMap(1);
        networkMap.put("Network", networkComposite);
        ProviderMapProvider networkMapProvider = new ProviderMapProvider(networkMap);
        BridgeFactory networkMapTask = new BridgeFactory(networkMapProvider, trackerScheduler, 22);
        // entryPointProvider is the widest node in the graph. It takes requestComponent,
        // signalOutput, actionTask, the loader, loaderScheduler, emptyInstance, networkTask,
        // pipelineFactory, networkMapTask and rendererProvider, so almost every earlier local
        // reaches it.
        this.entryPointProvider =
                DoubleCheckProvider.of(
                        new AssemblyProvider(
                                requestComponent,
                                this.rmFactory,
                                signalOutput,
                                actionTask,
                                loader,
                                loaderScheduler,
                                emptyInstance,
                                networkTask,
                                pipelineFactory,
                                networkMapTask,
                                this.rendererProvider));
        // The remaining fields are built from shared locals with new integer arguments. Each
        // constructor call yields a new object, so none of these fields is the same instance as
        // the similarly built locals above.
        this.countProvider = new ReporterFactory(registryWrap, 24);
        this.clockTicker = new SettingsProvider2(21);
        this.countdownProvider = new ListenerFactory(sharedDeferred, 15);
        this.onceFactory = new ReporterFactory(registryWrap, 22);
        this.scopeProvider = new ViewportFactory(module, 5);
        Provider configDefaults = DoubleCheckProvider.of(ConfigDefaults.INSTANCE);
        this.settingsFactory = new TrackerFactory(configDefaults, 28);
        this.sequencerFactory = new ViewHelperProvider(lifecycleOwner);
        this.batchFactory = new ViewportFactory(module, 10);
        this.adapterLazy = new ListenerFactory(sharedDeferred, 16);
        this.reportProvider = DoubleCheckProvider.of(new ReporterFactory(clockMatcher, 11));
        this.flagFactory = new ReporterFactory(registryWrap, 29);
        this.pollingTicker = new ViewportFactory(module, 4);
        this.retryFactory = new SettingsProvider2(23);
        this.localeProvider = new ListenerFactory(sharedDeferred, 14);
        this.stateProvider = DoubleCheckProvider.of(new ReporterFactory(clockMatcher, 9));
        this.idleTicker = new ReporterFactory(registryWrap, 28);
        this.fallbackTicker = new ViewportFactory(module, 1);
        this.flushFactory = new SettingsProvider2(25);
        this.windowProvider = new SettingsProvider2(27);
        this.throttleProvider = new ViewportFactory(module, 13);
        this.auditProvider = DoubleCheckProvider.of(new ListenerFactory(sharedDeferred, 17));
        this.metricsProvider = DoubleCheckProvider.of(new ListenerFactory(cacheBinding, 20));
        this.bundleHolder = DoubleCheckProvider.of(new ReporterFactory(clockMatcher, 13));
        this.queueFactory = DoubleCheckProvider.of(new ReporterFactory(handler, 17));
        // This is the only place savedState is used, paired with registryWrap.
        this.idSource = new ReporterFactory(savedState, registryWrap);
        this.linkProvider = new ViewportFactory(module, 6);
        // Unlike the other SettingsProvider2 fields, which take an integer, this one is built from
        // module.
        this.batchProvider = new SettingsProvider2(module);
        this.lockFactory = DoubleCheckProvider.of(new ObserverFactory(this.signalsProvider, 4));
        this.cookieFactory = DoubleCheckProvider.of(new ObserverFactory(pipelineTask, 9));
        ReporterFactory registryLabel = new ReporterFactory(registryWrap, 27);
        ViewportFactory moduleLabel = new ViewportFactory(module, 12);
        // Two addAll calls and no add follow, matching create(0, 2).
        ProviderSetBuilder labelBuilder = ProviderSet.builder(0, 2);
        labelBuilder.addAll(registryLabel);
        labelBuilder.addAll(moduleLabel);
        ProviderSet labelList = labelBuilder.build();
        this.labelProvider = DoubleCheckProvider.of(new AggregatorFactory(labelList, 14));
        this.nonceSource = new ViewportFactory(module, 0);
        this.emptyHolder = new EmptyHolder();
        this.uuidSource = new ViewportFactory(module, 3);
        ViewportFactory moduleGate = new ViewportFactory(module, 8);
        // One addAll call follows, matching create(0, 1).
        ProviderSetBuilder gateBuilder = ProviderSet.builder(0, 1);
        gateBuilder.addAll(moduleGate);
        ProviderSet gateList = gateBuilder.build();
        this.gateProvider = DoubleCheckProvider.of(new AggregatorFactory(gateList, 7));
        this.tickerProvider = new SettingsProvider2(26);
        // This is the last blank final assigned. Java requires each final field to be assigned
        // exactly once before the constructor ends, so removing any of these assignments stops the
        // class from compiling.
        this.countdownTicker = new SettingsProvider2(24);
    }
}
