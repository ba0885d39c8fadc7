/*
 * Builds one SDK object per call to invoke, choosing which by the integer id fixed at
 * construction, so a single class can back many lazy initializers. Many cases build a service from
 * the application Context returned by ConnectionUtils.getContext(null). Others pull already-built
 * dependencies from module holders such as ConfigModule, NetworkModule or
 * PersistentTransportModule, either through getValue() on a lazy field or through a module
 * accessor method. Because those reads can trigger other lazy builds, invoking one id may
 * construct its dependencies first. invoke itself stores nothing between calls, so each call runs
 * its case again.
 */
package com.moloco.sdk.internal.services.encryption;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.moloco.sdk.acm.eventprocessing.EventProcessor;
import com.moloco.sdk.acm.eventprocessing.MediaEventHandler;
import com.moloco.sdk.acm.recorder.RecorderRegistryCompanion;
import com.moloco.sdk.internal.error.ErrorReporter;
import com.moloco.sdk.internal.error.crash.CrashReporter;
import com.moloco.sdk.internal.error.crash.filters.SdkCrashFilter;
import com.moloco.sdk.internal.ilrd.IlrdDataProvider;
import com.moloco.sdk.internal.publisher.nativead.NativeAssetLoader;
import com.moloco.sdk.internal.services.AdDataService;
import com.moloco.sdk.internal.services.AppInfoService;
import com.moloco.sdk.internal.services.AppLifecycleTracker;
import com.moloco.sdk.internal.services.AudioInfoService;
import com.moloco.sdk.internal.services.DeviceInfoService;
import com.moloco.sdk.internal.services.LocaleInfoService;
import com.moloco.sdk.internal.services.NetworkInfoService;
import com.moloco.sdk.internal.services.PowerInfoService;
import com.moloco.sdk.internal.services.ScreenInfoService;
import com.moloco.sdk.internal.services.SdkInfoProvider;
import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener;
import com.moloco.sdk.internal.services.StorageInfoService;
import com.moloco.sdk.internal.services.TimeProvider;
import com.moloco.sdk.internal.services.analytics.AnalyticsService;
import com.moloco.sdk.internal.services.config.ConfigService;
import com.moloco.sdk.internal.services.events.EventConfigService;
import com.moloco.sdk.internal.services.init.CachedInitService;
import com.moloco.sdk.internal.services.init.InitCache;
import com.moloco.sdk.internal.services.init.InitEventReporter;
import com.moloco.sdk.internal.services.init.InitService;
import com.moloco.sdk.internal.services.proto.ProtoService;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityPlugin;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.service_locator.AnalyticsModule;
import com.moloco.sdk.service_locator.ClientModule;
import com.moloco.sdk.service_locator.ConfigModule;
import com.moloco.sdk.service_locator.DeviceModule;
import com.moloco.sdk.service_locator.EventsModule;
import com.moloco.sdk.service_locator.InitModule;
import com.moloco.sdk.service_locator.MediaModule;
import com.moloco.sdk.service_locator.NetworkModule;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfigDefaults;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFileStore;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRepository;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportModule;

import io.bidmachine.ConnectionUtils;

import java.util.List;

import javax.crypto.spec.IvParameterSpec;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import unnamed.BackgroundDispatcher;
import unnamed.DefaultDispatcher;
import unnamed.DispatcherRegistry;
import unnamed.JobFactory;
import unnamed.LazyValue;
import unnamed.ScopeFactory;

/**
 * Creates the SDK object selected by {@link #id}; used as a lazy initializer.
 */
public final class ServiceFactory implements Function0 {
    /**
     * Selects the object built by invoke: values 0 to 28 each have their own case, and every other
     * value, including negatives, falls to the default branch that builds a StorageInfoService.
     */
    public final int id;

    public ServiceFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        Object invoke;
        // Each case returns at once, so no case falls through into the next.
        switch (this.id) {
            case 0:
                // Fixed IV for the SDK's cipher.
                byte[] ivBytes = Base64.decode("UHJqdF9DaHJvbm9z", 0);
                // The bytes were decoded with flag 0, which is Base64.DEFAULT, and a new
                // IvParameterSpec is made on each call of this case.
                invoke = new IvParameterSpec(ivBytes);
                return invoke;
            case 1:
                // Ids 1 and 2 hand off to factory methods on the Unity bridge plugin, and ids 3 to
                // 6 to factory methods on the publisher entry class, so what these return is
                // decided there.
                invoke = MolocoUnityPlugin.createScope();
                return invoke;
            case 2:
                invoke = MolocoUnityPlugin.createAdRegistry();
                return invoke;
            case 3:
                invoke = Moloco.createScope();
                return invoke;
            case 4:
                invoke = Moloco.createAdFactory();
                return invoke;
            case 5:
                invoke = Moloco.createBidTokenProvider();
                return invoke;
            case 6:
                invoke = Moloco.createMediationInfoStore();
                return invoke;
            case 7:
                Context context2 = ConnectionUtils.getContext(null);
                // The ad data service takes both the application Context and the metrics recorder
                // from RecorderRegistryCompanion.
                invoke = new AdDataService(context2, RecorderRegistryCompanion.getRecorder());
                return invoke;
            case 8:
                // Combines the request sender and the user events service with the event config
                // service read from its lazy holder in EventsModule.
                AnalyticsService analyticsService = new AnalyticsService(NetworkModule.requestSender(), EventsModule.userEventsService(), (EventConfigService) EventsModule.eventConfigService.getValue());
                return analyticsService;
            case 9:
                // The listener gets the analytics service from AnalyticsModule's lazy holder and
                // the time provider from ClientModule.
                SingleObserverBackgroundThenForegroundAnalyticsListener singleObserverBackgroundThenForegroundAnalyticsListener = new SingleObserverBackgroundThenForegroundAnalyticsListener((AnalyticsService) AnalyticsModule.analyticsService.getValue(), ClientModule.timeProvider());
                return singleObserverBackgroundThenForegroundAnalyticsListener;
            case 10:
                // ProcessLifecycleOwner.get() gives the lifecycle of the whole app process rather
                // than of one Activity, so the tracker sees app-level moves between foreground and
                // background and passes them to the listener held by AnalyticsModule.
                AppLifecycleTracker lifecycleTracker = new AppLifecycleTracker(ProcessLifecycleOwner.get().getLifecycle(), (SingleObserverBackgroundThenForegroundAnalyticsListener) AnalyticsModule.analyticsListener.getValue());
                return lifecycleTracker;
            case 11:
                // Each ErrorReporter gets its own EventProcessor built from the shared time
                // provider and the persistent transport.
                ErrorReporter errorReporter = new ErrorReporter((ConfigService) ConfigModule.configService.getValue(), new EventProcessor(ClientModule.timeProvider(), (PersistentTransport) PersistentTransportModule.transport.getValue()));
                return errorReporter;
            case 12:
                IlrdDataProvider ilrdDataProvider = new IlrdDataProvider(ConnectionUtils.getContext(null));
                return ilrdDataProvider;
            case 13:
                ConfigService configService = new ConfigService();
                return configService;
            case 14:
                // Crash events pass through a one-element filter list holding SdkCrashFilter, and
                // the CrashReporter is given only the outer EventProcessor.
                List crashFilters = CollectionsKt.listOf(new SdkCrashFilter());
                EventProcessor eventProcessor = new EventProcessor(ClientModule.timeProvider(), (PersistentTransport) PersistentTransportModule.transport.getValue());
                // The outer EventProcessor takes the filter list, an inner EventProcessor built
                // the same way as in case 11, and the metrics recorder.
                CrashReporter crashReporter = new CrashReporter(new EventProcessor(crashFilters, eventProcessor, RecorderRegistryCompanion.getRecorder()));
                return crashReporter;
            case 15:
                // Cases 15 to 21, like case 12, each build one info service from the application
                // Context alone.
                DeviceInfoService deviceInfoService = new DeviceInfoService(ConnectionUtils.getContext(null));
                return deviceInfoService;
            case 16:
                AppInfoService appInfoService = new AppInfoService(ConnectionUtils.getContext(null));
                return appInfoService;
            case 17:
                NetworkInfoService networkInfoService = new NetworkInfoService(ConnectionUtils.getContext(null));
                return networkInfoService;
            case 18:
                AudioInfoService audioInfoService = new AudioInfoService(ConnectionUtils.getContext(null));
                return audioInfoService;
            case 19:
                ScreenInfoService screenInfoService = new ScreenInfoService(ConnectionUtils.getContext(null));
                return screenInfoService;
            case 20:
                PowerInfoService powerInfoService = new PowerInfoService(ConnectionUtils.getContext(null));
                return powerInfoService;
            case 21:
                LocaleInfoService localeInfoService = new LocaleInfoService(ConnectionUtils.getContext(null));
                return localeInfoService;
            case 22:
                // Init events go out through the same persistent transport that the error and
                // crash reporters use.
                InitEventReporter initEventReporter = new InitEventReporter((PersistentTransport) PersistentTransportModule.transport.getValue());
                return initEventReporter;
            case 23:
                // Gathers the app and device info services, the user tracker, the network client
                // and the sdk info provider from their modules.
                InitService initService = new InitService(DeviceModule.appInfoService(), DeviceModule.deviceInfoService(), (UserTracker) EventsModule.userTracker.getValue(), NetworkModule.networkClient(), (SdkInfoProvider) ClientModule.sdkInfoProvider.getValue());
                return initService;
            case 24:
                // The plain InitService from InitModule becomes the source that the cached service
                // wraps.
                InitService cachedSource = (InitService) InitModule.initService.getValue();
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file; the file
                // name must stay the same, or data stored earlier under it will no longer be
                // found.
                SharedPreferences sharedPreferences = ConnectionUtils.getContext(null).getSharedPreferences("moloco_sdk_init_cache", 0);
                DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                CoroutineContext backgroundContext = BackgroundDispatcher.context;
                // The InitCache and the new scope share the background dispatcher context. Adding
                // the job from JobFactory.newJob() gives the scope its own parent job, so
                // cancelling this scope does not cancel other work on the same dispatcher.
                CachedInitService cachedInitService = new CachedInitService(cachedSource, new InitCache(sharedPreferences, backgroundContext), ScopeFactory.create(backgroundContext.plus(JobFactory.newJob())));
                return cachedInitService;
            case 25:
                // Reads the media settings from the config service by class, passing
                // MediaConfigDefaults.DEFAULT as the default value.
                invoke = (MediaConfig) ((ConfigService) ConfigModule.configService.getValue()).getConfig(MediaConfig.class, MediaConfigDefaults.DEFAULT);
                return invoke;
            case 26:
                // The same lazy screen info holder is read twice below, once for the native asset
                // loader and once for the media event handler.
                LazyValue screenInfoLazy = DeviceModule.screenInfoService;
                NativeAssetLoader nativeAssetLoader = new NativeAssetLoader(MediaModule.mediaConfig(), (ScreenInfoService) screenInfoLazy.getValue(), AnalyticsModule.errorReporter(), NetworkModule.networkClient());
                // The repository combines the media config, the event handler, the native asset
                // loader and a file store on the application Context; mediaConfig() is called once
                // for each object that takes it.
                MediaRepository mediaRepository = new MediaRepository(MediaModule.mediaConfig(), new MediaEventHandler((ScreenInfoService) screenInfoLazy.getValue(), AnalyticsModule.errorReporter(), NetworkModule.networkClient()), nativeAssetLoader, new MediaFileStore(ConnectionUtils.getContext(null)));
                return mediaRepository;
            case 27:
                TimeProvider timeProvider = new TimeProvider();
                return timeProvider;
            case 28:
                ProtoService protoService = new ProtoService();
                return protoService;
            default:
                // Reached for any id not matched above, for example 29 or -1.
                StorageInfoService storageInfoService = new StorageInfoService(ConnectionUtils.getContext(null));
                return storageInfoService;
        }
    }
}
