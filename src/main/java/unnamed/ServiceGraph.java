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
    public final ListBuilder handlerList;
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
    public final FunctionProvider countProvider;
    public final SettingsProvider2 clockTicker;
    public final ValueProvider countdownProvider;
    public final FunctionProvider onceFactory;
    public final ScopedFactory scopeProvider;
    public final DelegateProvider settingsFactory;
    public final ViewHelperProvider sequencerFactory;
    public final ScopedFactory batchFactory;
    public final ValueProvider adapterLazy;
    public final Provider reportProvider;
    public final FunctionProvider flagFactory;
    public final ScopedFactory pollingTicker;
    public final SettingsProvider2 retryFactory;
    public final ValueProvider localeProvider;
    public final Provider stateProvider;
    public final FunctionProvider idleTicker;
    public final ScopedFactory fallbackTicker;
    public final SettingsProvider2 flushFactory;
    public final SettingsProvider2 windowProvider;
    public final ScopedFactory throttleProvider;
    public final Provider auditProvider;
    public final Provider metricsProvider;
    public final Provider bundleHolder;
    public final Provider queueFactory;
    public final FunctionProvider idSource;
    public final ScopedFactory linkProvider;
    public final SettingsProvider2 batchProvider;
    public final Provider lockFactory;
    public final Provider cookieFactory;
    public final Provider labelProvider;
    public final ScopedFactory nonceSource;
    public final EmptyHolder emptyHolder;
    public final ScopedFactory uuidSource;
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
        Provider contextWrap = Provider.of(new WrapProvider(contextModule, timeModule, 11));
        ForwardingProvider contextForward = new ForwardingProvider(contextWrap, 12);
        QueueProvider contextQueue = new QueueProvider(contextModule, 19);
        // lazyInstance is shared by rendererFactory here and by pipelineFactory further down, so
        // both receive the same wrapper around LazyHolder.INSTANCE.
        Provider lazyInstance = Provider.of(LazyHolder.INSTANCE);
        WorkerModule workerModule = com.workerModule;
        SettingsProvider2 defaultSettings = Defaults.DEFAULT_SETTINGS;
        // rendererFactory is used again by three consumers: clockMatcher, signalTask and
        // firstPartyAssembly. Changing its inputs affects all three.
        Provider rendererFactory =
                Provider.of(new RendererFactory(contextModule, contextQueue, workerModule, defaultSettings, lazyInstance));
        InstanceProvider clockInstance = InstanceProvider.of(clock);
        // clockMatcher is the single source behind six FunctionProvider objects. They are built
        // with the integer arguments 10 (clockFunction), 14 (clockTracker), 12 (loaderClock), 11
        // (reportProvider), 9 (stateProvider) and 13 (bundleHolder), so every one of them shares
        // this one matcher.
        Provider clockMatcher = Provider.of(new MatcherProvider(rendererFactory, clockInstance, 1));
        Provider clockFunction = Provider.of(new FunctionProvider(clockMatcher, 10));
        // Must stay above the next line and every later this.rmFactory read, because those reads
        // rely on the field already holding this instance.
        this.rmFactory = new ViewModelFactory(lifecycleOwner);
        this.adapterProvider = Provider.of(new DecoratorProvider(this.rmFactory, 2));
        Provider stateStore = com.stateStoreProvider;
        ConstantProvider emptyConstant = NullProviders.EMPTY;
        Provider flags = com.flagsProvider;
        Provider deviceTier = com.deviceTierProvider;
        // queueHolder feeds handler, queueRegistry, AdRequestFactory, requestComponent,
        // firstPartyRenderer and the loader, so one QueueHolder instance sits under all of these.
        Provider queueHolder =
                Provider.of(
                        new QueueHolder(
                                contextModule,
                                stateStore,
                                timeModule,
                                this.rmFactory,
                                this.adapterProvider,
                                emptyConstant,
                                flags,
                                deviceTier));
        // handler is reused three times, through FunctionProvider instances built with 16
        // (handlerFunction), 15 (handlerTracker) and 17 (queueFactory).
        Provider handler = Provider.of(new HandlerProvider(queueHolder, stateStore, contextModule, 1));
        Provider handlerFunction = Provider.of(new FunctionProvider(handler, 16));
        Provider registry = com.registryProvider;
        InstanceProvider componentInstance = com.componentInstance;
        // registryWrap is the common input of registryForward, idSource and seven FunctionProvider
        // instances, built with 23, 26, 24, 22, 29, 28 and 27. Each call creates a separate
        // object, not a shared one.
        Provider registryWrap = Provider.of(new WrapProvider(registry, componentInstance, 4));
        FunctionProvider registryFunction = new FunctionProvider(registryWrap, 23);
        // One of many ScopedFactory objects built from module. Each is a new instance
        // distinguished only by its integer argument, and this one goes into moduleList through
        // addAll.
        ScopedFactory moduleScope = new ScopedFactory(module, 2);
        Provider inspector = com.inspectorProvider;
        this.bidderProvider = Provider.of(new HolderFactory(inspector, this.rmFactory, this.adapterProvider));
        ForwardingProvider bidderForward = new ForwardingProvider(this.bidderProvider, 3);
        Provider signalsDefaults = Provider.of(Settings.SIGNALS_FACTORY);
        ConstantProvider rendererConstant = RendererDefaults.FACTORY;
        Provider rendererDefaults = Provider.of(rendererConstant);
        int capacity = MapProvider.INITIAL_CAPACITY;
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER when
        // signalMapProvider iterates the map. The size hint of 2 matches the two put calls that
        // follow.
        LinkedHashMap signalMap = CollectionUtils.newLinkedHashMap(2);
        signalMap.put(SignalType.SIGNALS, signalsDefaults);
        signalMap.put(SignalType.RENDERER, rendererDefaults);
        MapProvider signalMapProvider = new MapProvider(signalMap);
        TaskProvider signalTask = new TaskProvider(rendererFactory, signalMapProvider, 19);
        Provider signalBinder = Provider.of(new BinderProvider(signalTask, 17));
        // In every ListBuilder.create call in this constructor, the first argument equals the
        // number of add calls and the second equals the number of addAll calls that follow. Here
        // that is two adds and no addAll; keep these counts in step whenever entries change.
        ListBuilderImpl handlerBuilder = ListBuilder.create(2, 0);
        handlerBuilder.add(PrimaryHandlers.INSTANCE);
        handlerBuilder.add(Handlers.DEFAULT);
        ListBuilder handlers = handlerBuilder.build();
        Provider sharedState = com.sharedStateProvider;
        Provider queueRegistry = Provider.of(new RendererRegistry(queueHolder, handlers, sharedState));
        Provider queueRegistryFunction = Provider.of(new FunctionProvider(queueRegistry, 19));
        ForwardingProvider registryForward = new ForwardingProvider(registryWrap, 0);
        Provider stub = Provider.of(StubProvider.INSTANCE);
        QueueProvider profileQueue = new QueueProvider(contextModule, 23);
        Provider profile = com.profileProvider;
        TaskProvider profileTask = new TaskProvider(profileQueue, profile, 24);
        SettingsModule settingsModule = com.settingsModule;
        TaskProvider settingsTask = new TaskProvider(profileTask, settingsModule, 26);
        TaskProvider stubTask = new TaskProvider(stub, settingsTask, 27);
        Provider stubBinder = Provider.of(new BinderProvider(stubTask, 19));
        // Two add and two addAll calls follow, matching create(2, 2). signalBinder and
        // registryForward go in through addAll, while queueRegistryFunction and stubBinder go in
        // through add.
        ListBuilderImpl outputBuilder = ListBuilder.create(2, 2);
        outputBuilder.addAll(signalBinder);
        outputBuilder.add(queueRegistryFunction);
        outputBuilder.addAll(registryForward);
        outputBuilder.add(stubBinder);
        ListBuilder outputHandlers = outputBuilder.build();
        SchedulerProvider outputScheduler = new SchedulerProvider(outputHandlers, 24);
        Provider executor = com.executorProvider;
        // signalOutput pairs the component's executor with outputScheduler. It is then shared by
        // configSignal, pipelineFactory, the interstitial, third-party and custom renderers, the
        // loader and entryPointProvider.
        Provider signalOutput = Provider.of(new ModuleProvider(executor, outputScheduler));
        // Assigned here because the next line reads this.configProvider. It is also read later by
        // storageQueueHolder, cookieSetter, configMatcher, thirdPartyAdapter, firstPartyAssembly,
        // firstPartyRenderer, customTabsRenderer and configForward.
        this.configProvider = Provider.of(new TaskProvider(lifecycleOwner, contextModule, 9));
        Provider configSignal = Provider.of(new SignalHolder(signalOutput, this.configProvider, 11));
        Provider environment = com.environmentProvider;
        Provider version = com.versionProvider;
        // From here to the signalBuilder block, each source is paired with the component's
        // executor, through ModuleProvider, TaskProvider, FourArgProvider, TrackingProvider or
        // WrapProvider, before being collected into signalList.
        ViewportProvider viewport = new ViewportProvider(environment, this.rmFactory, contextModule, version);
        TaskProvider viewportSignal = new TaskProvider(viewport, executor, 29);
        ClockHolder contextSource = new ClockHolder(contextModule, 6);
        ModuleProvider contextSignal = new ModuleProvider(contextSource, executor, 9);
        Provider storage = com.storageProvider;
        Provider size = com.sizeProvider;
        Provider format = com.formatProvider;
        TrackingProvider storageSource = new TrackingProvider(storage, size, format, 1);
        ModuleProvider storageSignal = new ModuleProvider(storageSource, executor, 0);
        ClockHolder layoutSource = new ClockHolder(contextModule, 2);
        ModuleProvider layoutSignal = new ModuleProvider(layoutSource, executor, 4);
        SignalSource signalSource = com.signalSource;
        Provider signalConfig = com.signalConfigProvider;
        // sharedSignal is passed to every TrackingProvider and FourArgProvider built from a com
        // source below, so all of them share the one provider taken from the component.
        Provider sharedSignal = com.sharedSignalProvider;
        TrackingProvider signalTracker = new TrackingProvider(signalSource, signalConfig, sharedSignal, 5);
        InfoSource infoSource = com.infoSource;
        Provider infoConfig = com.infoConfigProvider;
        FourArgProvider infoSignal = new FourArgProvider(infoSource, infoConfig, sharedSignal, executor, 2);
        StatusSource statusSource = com.statusSource;
        Provider statusConfig = com.statusConfigProvider;
        FourArgProvider statusSignal = new FourArgProvider(statusSource, statusConfig, sharedSignal, executor, 4);
        WrapProvider environmentSignal = new WrapProvider(environment, executor, 8);
        StateSource stateSource = com.stateSource;
        Provider stateConfig = com.stateConfigProvider;
        FourArgProvider stateSignal = new FourArgProvider(stateSource, stateConfig, sharedSignal, executor, 5);
        Provider access = com.accessProvider;
        WrapProvider accessSignal = new WrapProvider(access, executor, 7);
        Provider query = com.queryProvider;
        TrackingProvider querySignal = new TrackingProvider(query, sharedSignal, executor, 4);
        Provider resource = com.resourceProvider;
        ClockHolder resourceSource = new ClockHolder(resource, 7);
        ModuleProvider resourceSignal = new ModuleProvider(resourceSource, executor, 10);
        Provider attributes = com.attributesProvider;
        WrapProvider attributesSource = new WrapProvider(attributes, contextModule, 9);
        ModuleProvider attributesSignal = new ModuleProvider(attributesSource, executor, 12);
        // executorSignal, built with 1, is added through add, whereas executorSignals, built with
        // 0 further down, is added through addAll. The two are separate ClockHolder instances over
        // the same executor.
        ClockHolder executorSignal = new ClockHolder(executor, 1);
        Provider browserSettings = com.browserSettingsProvider;
        ClockHolder browserSource = new ClockHolder(browserSettings, 5);
        ModuleProvider browserSignal = new ModuleProvider(browserSource, executor, 8);
        ValueSource valueSource = com.valueSource;
        Provider valueConfig = com.valueConfigProvider;
        FourArgProvider valueSignal = new FourArgProvider(valueSource, valueConfig, sharedSignal, executor, 0);
        ClockHolder displaySource = new ClockHolder(contextModule, 8);
        ModuleProvider displaySignal = new ModuleProvider(displaySource, executor, 13);
        InstanceProvider schedulerInstance = InstanceProvider.of(scheduledExecutor);
        ObserverProvider schedulerSource = new ObserverProvider(schedulerInstance, 2);
        ModuleProvider schedulerSignal = new ModuleProvider(schedulerSource, executor, 2);
        Provider bridge = com.bridgeProvider;
        ListenerProvider bridgeSource = new ListenerProvider(bridge, this.rmFactory, emptyConstant, 2);
        ModuleProvider bridgeSignal = new ModuleProvider(bridgeSource, executor, 3);
        ClockHolder executorSignals = new ClockHolder(executor, 0);
        ClockHolder inspectorSource = new ClockHolder(inspector, 4);
        ModuleProvider inspectorSignal = new ModuleProvider(inspectorSource, executor, 7);
        DecoratorProvider decoratorSource = new DecoratorProvider(this.rmFactory, 4);
        ModuleProvider decoratorSignal = new ModuleProvider(decoratorSource, executor, 6);
        Provider widget = com.widgetProvider;
        BlockProvider widgetSource = new BlockProvider(this.rmFactory, widget, 1);
        TaskProvider widgetSignal = new TaskProvider(widgetSource, executor, 28);
        RecordSource recordSource = com.recordSource;
        Provider recordConfig = com.recordConfigProvider;
        TrackingProvider recordSignal = new TrackingProvider(recordSource, recordConfig, sharedSignal, 3);
        ListenerProvider workerSource = new ListenerProvider(contextModule, this.rmFactory, workerModule, 4);
        ModuleProvider workerSignal = new ModuleProvider(workerSource, executor, 11);
        ReadingSource readingSource = com.readingSource;
        Provider readingConfig = com.readingConfigProvider;
        FourArgProvider readingSignal = new FourArgProvider(readingSource, readingConfig, sharedSignal, executor, 1);
        ClockHolder timingSource = new ClockHolder(contextModule, 3);
        // Unlike the other ModuleProvider signals, which take executor as their second input, this
        // one takes contextModule.
        ModuleProvider timingSignals = new ModuleProvider(timingSource, contextModule, 5);
        SampleSource sampleSource = com.sampleSource;
        Provider sampleConfig = com.sampleConfigProvider;
        FourArgProvider sampleSignal = new FourArgProvider(sampleSource, sampleConfig, sharedSignal, executor, 3);
        QueueProvider contextQueueSource = new QueueProvider(contextModule, 29);
        ModuleProvider contextQueueSignal = new ModuleProvider(contextQueueSource, executor, 1);
        // sharedListener and sharedDeferred both build on sharedState. The cast on the next line
        // throws ClassCastException during construction if com.sharedStateProvider is not a
        // LazyProvider.
        Provider sharedListener = Provider.of(new ListenerProvider(sharedState, timeModule, this.rmFactory));
        Provider sharedDeferred = Provider.of(new DeferredProvider((LazyProvider) sharedState, sharedListener, 1));
        // sharedDeferred is also the source of ValueProvider instances built with 18, 19, 15, 16,
        // 14 and 17. These are sharedValue, loaderValue, countdownProvider, adapterLazy,
        // localeProvider and auditProvider.
        DelegateProvider sharedDelegate = new DelegateProvider(sharedDeferred, 13);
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
        ListenerProvider debugListener = new ListenerProvider(sharedState, this.rmFactory, debug, 1);
        // Builds the one-element list stored in handlerList. Its only entry is the same
        // emptyConstant that queueHolder and bridgeSource already received.
        ListBuilderImpl constantBuilder = ListBuilder.create(1, 0);
        constantBuilder.add(emptyConstant);
        this.handlerList = constantBuilder.build();
        QueueProvider handlerQueue = new QueueProvider(this.handlerList, 28);
        CacheProvider lifecycleCache = new CacheProvider(lifecycleOwner, 0);
        BinderProvider lifecycleBinder = new BinderProvider(lifecycleCache, 20);
        ObserverProvider clockObserver = new ObserverProvider(clockInstance, 3);
        BlockProvider timeBlock = new BlockProvider(this.rmFactory, timeModule, 2);
        Provider flagViewport = Provider.of(new ViewportProvider(flags, contextModule, this.rmFactory, debug));
        // Casting executor to LazyProvider throws ClassCastException at this line if
        // com.executorProvider is not one. The casts on storage and, later, contextModule and
        // executor behave the same way.
        DeferredProvider flagDeferred = new DeferredProvider(flagViewport, (LazyProvider) executor, 12);
        Provider storageQueue = Provider.of(new QueueProvider(storage, 26));
        Provider uri = com.uriProvider;
        Provider watcher = com.watcherProvider;
        // storageQueueHolder and storageDeferred both build on storageQueue and storage, so they
        // share the same storage-backed QueueProvider.
        QueueHolder storageQueueHolder =
                new QueueHolder(
                        executor,
                        emptyConstant,
                        uri,
                        this.configProvider,
                        this.rmFactory,
                        storageQueue,
                        storage,
                        watcher);
        ForwardingProvider adapterForward = new ForwardingProvider(this.adapterProvider, 10);
        TrackingProvider versionTracker = new TrackingProvider(contextModule, version, executor, 2);
        QueueProvider topicsQueue = new QueueProvider(contextModule, 25);
        CompositeProvider settingsComposite =
                new CompositeProvider(settingsModule, contextModule, executor, topicsQueue, this.rmFactory, workerModule);
        // 39 add calls and two addAll calls follow, matching create(39, 2), for 41 entries in all.
        // The order of the calls below sets the order of signalList.
        ListBuilderImpl signalBuilder = ListBuilder.create(39, 2);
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
        ListBuilder signalList = signalBuilder.build();
        Provider logger = com.loggerProvider;
        // Assigned before signalRegistry and every later reader of this.pipelineProvider, which
        // include pipelineFactory's inputs, requestComponent, sinkProvider, rendererComposite, the
        // loader and networkComposite.
        this.pipelineProvider = Provider.of(new ClockHolder(logger, 13));
        // signalRegistry joins the 41-entry signalList with contextModule and pipelineProvider,
        // and pipelineFactory receives it as one of its inputs.
        RendererRegistry signalRegistry = new RendererRegistry(contextModule, signalList, this.pipelineProvider);
        // cacheBinding is the source of two ValueProvider objects: cacheValue, built with 21 and
        // placed in cacheList, and metricsProvider, built with 20.
        Provider cacheBinding =
                Provider.of(new BindingProvider(sharedState, cache, this.rmFactory, this.adapterProvider, 4));
        Provider cacheValue = Provider.of(new ValueProvider(cacheBinding, 21));
        ListBuilderImpl cacheBuilder = ListBuilder.create(0, 1);
        cacheBuilder.addAll(cacheValue);
        ListBuilder cacheList = cacheBuilder.build();
        Provider cacheScheduler = Provider.of(new SchedulerProvider(cacheList, 16));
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
        Provider pipelineTask = Provider.of(new TaskProvider(pipelineRenderer, settingsModule, 25));
        Provider pipelineForward = Provider.of(new ForwardingProvider(pipelineTask, 8));
        // Five add and two addAll calls follow, matching create(5, 2). registryFunction and
        // moduleScope are the addAll entries.
        ListBuilderImpl moduleBuilder = ListBuilder.create(5, 2);
        moduleBuilder.add(contextForward);
        moduleBuilder.add(clockFunction);
        moduleBuilder.add(handlerFunction);
        moduleBuilder.addAll(registryFunction);
        moduleBuilder.addAll(moduleScope);
        moduleBuilder.add(bidderForward);
        moduleBuilder.add(pipelineForward);
        ListBuilder moduleList = moduleBuilder.build();
        // trackerProvider pairs module with moduleList, and the loader takes it as an input.
        this.trackerProvider = Provider.of(new TaskProvider(module, moduleList, 10));
        ValueProvider sharedValue = new ValueProvider(sharedDeferred, 18);
        Provider clockTracker = Provider.of(new FunctionProvider(clockMatcher, 14));
        Provider tokenSource =
                Provider.of(
                        new TokenProvider(
                                contextModule, this.rmFactory, workerModule, settingsModule, size, logger, inspector));
        Provider tokenDelegate = Provider.of(new DelegateProvider(tokenSource, 10));
        Provider file = com.fileProvider;
        Provider fileQueue = Provider.of(new QueueProvider(file, 15));
        Provider handlerTracker = Provider.of(new FunctionProvider(handler, 15));
        FunctionProvider registryTracker = new FunctionProvider(registryWrap, 26);
        ScopedFactory moduleTracker = new ScopedFactory(module, 11);
        ForwardingProvider bidderTracker = new ForwardingProvider(this.bidderProvider, 2);
        WrapProvider attributesWrap = new WrapProvider(contextModule, attributes, 6);
        Provider attributesBinder = Provider.of(new BinderProvider(attributesWrap, 18));
        Provider network = com.networkProvider;
        // signalsProvider is assigned before signalsForward reads it. lockFactory later wraps it
        // again with a different integer argument.
        this.signalsProvider = Provider.of(new WrapProvider(contextModule, network, 5));
        Provider signalsForward = Provider.of(new ForwardingProvider(this.signalsProvider, 5));
        // Eight add and two addAll calls follow, matching create(8, 2). The resulting
        // trackerScheduler is shared by requestComponent and networkMapTask.
        ListBuilderImpl trackerBuilder = ListBuilder.create(8, 2);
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
        ListBuilder trackerList = trackerBuilder.build();
        SchedulerProvider trackerScheduler = new SchedulerProvider(trackerList, 11);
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
        QueueProvider measurementSetter = new QueueProvider(measurementModule, 9);
        QueueProvider inspectorDataSetter = new QueueProvider(inspector, 4);
        QueueProvider deviceTierSetter = new QueueProvider(deviceTier, 7);
        // The three string keys are kept in insertion order by LinkedHashMap, and the size hint of
        // 3 matches the three put calls. These entries make up primaryActions, and the eleven
        // below make up secondaryActions.
        LinkedHashMap actionMap = CollectionUtils.newLinkedHashMap(3);
        actionMap.put("setAppMeasurementNPA", measurementSetter);
        actionMap.put("setInspectorServerData", inspectorDataSetter);
        actionMap.put("SetDeviceTier", deviceTierSetter);
        MapProvider primaryActions = new MapProvider(actionMap);
        ValueProvider cookieSetter = new ValueProvider(this.configProvider, 4);
        QueueProvider renderInBrowserSetter = new QueueProvider(browserSettings, 8);
        Provider urlOptOutSetter = Provider.of(new QueueProvider(settingsModule, 1));
        QueueProvider verticalOptOutSetter = new QueueProvider(settingsModule, 2);
        QueueProvider consentConfigSetter = new QueueProvider(contextModule, 5);
        QueueProvider inspectorGestureSetter = new QueueProvider(inspector, 3);
        QueueProvider testModeSetter = new QueueProvider(inspector, 11);
        // The only action entry built from a constant through HookProvider rather than from a
        // component module or provider.
        LazyProvider privacyConsentSetter = HookProvider.of(Handlers.CONSENT);
        BinderProvider topicsInvoker = new BinderProvider(topicsQueue, 0);
        QueueProvider inflightLimitSetter = new QueueProvider(settingsModule, 10);
        QueueProvider queueCapacitySetter = new QueueProvider(settingsModule, 6);
        // The capacity of 11 matches the eleven put calls that follow. urlOptOutSetter is the only
        // value among them wrapped in Provider.of.
        MapBuilder actionBuilder = new MapBuilder(11);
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
        MapProvider secondaryActions = actionBuilder.build();
        // actionTask combines both action maps, primary first, and entryPointProvider takes it as
        // an input.
        TaskProvider actionTask = new TaskProvider(primaryActions, secondaryActions, 1);
        Provider gateway = com.gatewayProvider;
        Provider route = com.routeProvider;
        TrackingProvider gatewayTracker = new TrackingProvider(gateway, route, network, 0);
        this.rendererProvider = Provider.of(new TaskProvider(lifecycleOwner, this.adapterProvider, 8));
        // This is the only place ioExecutor is used. ioRenderer is then shared by sessionProvider,
        // recursiveRenderer, rendererComposite and the loader.
        Provider ioRenderer =
                Provider.of(new RendererFactory(ioExecutor, sharedState, gatewayTracker, this.rendererProvider, ping));
        CacheProvider lifecycleStore = new CacheProvider(lifecycleOwner, 1);
        Provider sharedDefaults = Provider.of(Defaults.SHARED_FACTORY);
        // sessionProvider is built before rendererComposite and the loader, which both read it.
        this.sessionProvider =
                Provider.of(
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
        InstanceProvider selfInstance = InstanceProvider.create(this);
        MatcherProvider configMatcher = new MatcherProvider(this.configProvider, selfInstance, 5);
        DeferredProvider storageDeferred = new DeferredProvider(storageQueue, (LazyProvider) storage, 11);
        Provider markup = com.markupProvider;
        BindingProvider interstitialRenderer =
                new BindingProvider(signalOutput, markup, configMatcher, storageDeferred, 5);
        AdapterBinding thirdPartyAdapter = new AdapterBinding(this.configProvider, workerModule, selfInstance, 1);
        Provider image = com.imageProvider;
        BindingProvider thirdPartyRenderer = new BindingProvider(signalOutput, markup, image, thirdPartyAdapter, 13);
        // Assigned here because firstPartyAssembly, a few lines below, reads this.sinkProvider.
        this.sinkProvider = Provider.of(new HandlerProvider(contextModule, executor, this.pipelineProvider));
        OptionsModule optionsModule = com.optionsModule;
        QueueProvider optionsQueue = new QueueProvider(optionsModule, 17);
        HostModule hostModule = com.hostModule;
        Provider queue = com.queueProvider;
        Provider reporter = com.reporterProvider;
        Provider origin = com.originProvider;
        Provider firstPartyAssembly =
                Provider.of(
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
        ObserverProvider selfObserver = new ObserverProvider(selfInstance, 1);
        BindingProvider customRenderer =
                new BindingProvider(signalOutput, markup, configurationBinding, selfObserver, 14);
        RendererFactory customTabsRenderer =
                new RendererFactory(this.configProvider, device, selfInstance, browserSettings, network);
        CacheProvider recursiveCache = new CacheProvider(lifecycleOwner, 2);
        ConfigurationBinding recursiveConfiguration = new ConfigurationBinding(configuration, 1);
        ScopedFactory recursiveScope = new ScopedFactory(module, 14);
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
        MapBuilder rendererBuilder = MapProvider.builder(6);
        // This entry is added with put, while the other five renderers are added with putProvider.
        // The builder was created with 6, matching the six entries.
        rendererBuilder.put("RtbRendererInterstitial", interstitialRenderer);
        rendererBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
        rendererBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
        rendererBuilder.putProvider("CustomRenderer", customRenderer);
        rendererBuilder.putProvider("CustomTabsRenderer", customTabsRenderer);
        rendererBuilder.putProvider("RecursiveRenderer", recursiveRenderer);
        MapProvider rendererMap = rendererBuilder.build();
        // rendererMapBinder is shared by rendererComposite and the loader, so both see the same
        // six-entry renderer map.
        Provider rendererMapBinder = Provider.of(new BinderProvider(rendererMap, 7));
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
        ValueProvider loaderValue = new ValueProvider(sharedDeferred, 19);
        Provider loaderClock = Provider.of(new FunctionProvider(clockMatcher, 12));
        // Two add calls follow, matching create(2, 0): one value from sharedDeferred and one
        // function from clockMatcher.
        ListBuilderImpl loaderBuilder = ListBuilder.create(2, 0);
        loaderBuilder.add(loaderValue);
        loaderBuilder.add(loaderClock);
        ListBuilder loaderList = loaderBuilder.build();
        Provider loaderScheduler = Provider.of(new SchedulerProvider(loaderList, 15));
        // emptyInstance is built from null and is passed as the seventh input to
        // entryPointProvider.
        InstanceProvider emptyInstance = InstanceProvider.of(null);
        QueueProvider networkContextQueue = new QueueProvider(contextModule, 21);
        PackageModule packageModule = com.packageModule;
        QueueProvider packageQueue = new QueueProvider(packageModule, 22);
        InfoModule infoModule = com.infoModule;
        Provider bundle = com.bundleProvider;
        Provider exchange = com.exchangeProvider;
        // packageComposite is shared by networkTask and configTask, so both wrap the same
        // instance.
        CompositeProvider packageComposite =
                new CompositeProvider(contextModule, infoModule, packageQueue, bundle, logger, exchange);
        TaskProvider networkTask = new TaskProvider(networkContextQueue, packageComposite, 23);
        ForwardingProvider configForward = new ForwardingProvider(this.configProvider, 7);
        TaskProvider configTask = new TaskProvider(configForward, packageComposite, 21);
        CompositeProvider networkComposite =
                new CompositeProvider(contextModule, this.rmFactory, configTask, executor, stub, this.pipelineProvider);
        // The only map entry is keyed "Network", and the size hint of 1 matches it. networkMapTask
        // then pairs that map with trackerScheduler.
        LinkedHashMap networkMap = CollectionUtils.newLinkedHashMap(1);
        networkMap.put("Network", networkComposite);
        ProviderMapProvider networkMapProvider = new ProviderMapProvider(networkMap);
        TaskProvider networkMapTask = new TaskProvider(networkMapProvider, trackerScheduler, 22);
        // entryPointProvider is the widest node in the graph. It takes requestComponent,
        // signalOutput, actionTask, the loader, loaderScheduler, emptyInstance, networkTask,
        // pipelineFactory, networkMapTask and rendererProvider, so almost every earlier local
        // reaches it.
        this.entryPointProvider =
                Provider.of(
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
        this.countProvider = new FunctionProvider(registryWrap, 24);
        this.clockTicker = new SettingsProvider2(21);
        this.countdownProvider = new ValueProvider(sharedDeferred, 15);
        this.onceFactory = new FunctionProvider(registryWrap, 22);
        this.scopeProvider = new ScopedFactory(module, 5);
        Provider configDefaults = Provider.of(ConfigDefaults.INSTANCE);
        this.settingsFactory = new DelegateProvider(configDefaults, 28);
        this.sequencerFactory = new ViewHelperProvider(lifecycleOwner);
        this.batchFactory = new ScopedFactory(module, 10);
        this.adapterLazy = new ValueProvider(sharedDeferred, 16);
        this.reportProvider = Provider.of(new FunctionProvider(clockMatcher, 11));
        this.flagFactory = new FunctionProvider(registryWrap, 29);
        this.pollingTicker = new ScopedFactory(module, 4);
        this.retryFactory = new SettingsProvider2(23);
        this.localeProvider = new ValueProvider(sharedDeferred, 14);
        this.stateProvider = Provider.of(new FunctionProvider(clockMatcher, 9));
        this.idleTicker = new FunctionProvider(registryWrap, 28);
        this.fallbackTicker = new ScopedFactory(module, 1);
        this.flushFactory = new SettingsProvider2(25);
        this.windowProvider = new SettingsProvider2(27);
        this.throttleProvider = new ScopedFactory(module, 13);
        this.auditProvider = Provider.of(new ValueProvider(sharedDeferred, 17));
        this.metricsProvider = Provider.of(new ValueProvider(cacheBinding, 20));
        this.bundleHolder = Provider.of(new FunctionProvider(clockMatcher, 13));
        this.queueFactory = Provider.of(new FunctionProvider(handler, 17));
        // This is the only place savedState is used, paired with registryWrap.
        this.idSource = new FunctionProvider(savedState, registryWrap);
        this.linkProvider = new ScopedFactory(module, 6);
        // Unlike the other SettingsProvider2 fields, which take an integer, this one is built from
        // module.
        this.batchProvider = new SettingsProvider2(module);
        this.lockFactory = Provider.of(new ForwardingProvider(this.signalsProvider, 4));
        this.cookieFactory = Provider.of(new ForwardingProvider(pipelineTask, 9));
        FunctionProvider registryLabel = new FunctionProvider(registryWrap, 27);
        ScopedFactory moduleLabel = new ScopedFactory(module, 12);
        // Two addAll calls and no add follow, matching create(0, 2).
        ListBuilderImpl labelBuilder = ListBuilder.create(0, 2);
        labelBuilder.addAll(registryLabel);
        labelBuilder.addAll(moduleLabel);
        ListBuilder labelList = labelBuilder.build();
        this.labelProvider = Provider.of(new SchedulerProvider(labelList, 14));
        this.nonceSource = new ScopedFactory(module, 0);
        this.emptyHolder = new EmptyHolder();
        this.uuidSource = new ScopedFactory(module, 3);
        ScopedFactory moduleGate = new ScopedFactory(module, 8);
        // One addAll call follows, matching create(0, 1).
        ListBuilderImpl gateBuilder = ListBuilder.create(0, 1);
        gateBuilder.addAll(moduleGate);
        ListBuilder gateList = gateBuilder.build();
        this.gateProvider = Provider.of(new SchedulerProvider(gateList, 7));
        this.tickerProvider = new SettingsProvider2(26);
        // This is the last blank final assigned. Java requires each final field to be assigned
        // exactly once before the constructor ends, so removing any of these assignments stops the
        // class from compiling.
        this.countdownTicker = new SettingsProvider2(24);
    }
}
