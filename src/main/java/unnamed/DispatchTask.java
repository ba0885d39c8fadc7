/*
 * Holds an opcode and three untyped arguments, and when run, casts the arguments to the types that
 * the opcode's case expects and makes that one forwarding call. The first constructor fixes opcode
 * 21 for a media-period queue update; the second takes any opcode. Instances keep no state beyond
 * these final fields, so a task can be queued on any executor and run later. Any opcode without
 * its own case falls to the default, which passes the arguments to UnityAds.a.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.ironsource.Ae$a;
import com.ironsource.N9;
import com.ironsource.Q1;
import com.ironsource.Q1$c;
import com.ironsource.R8;
import com.ironsource.U2;
import com.ironsource.U2$a;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

// Runs one deferred callback, chosen by opcode, with up to three arguments.
public final class DispatchTask implements Runnable{
	/**
	 * Selects the case that run executes; any value with no matching case goes to the default
	 * branch.
	 */
	public final int opcode;
	/**
	 * The meaning of each argument depends on the opcode, and a wrong type throws
	 * ClassCastException only when run executes, not at construction.
	 */
	public final Object arg1;
	public final Object arg2;
	public final Object arg3;
	/**
	 * The period list is stored in arg3 and the period id in arg2, because case 21 reads them in
	 * that order.
	 */
	public DispatchTask(final AnalyticsCollector periodQueue, final ImmutableList.Builder<MediaSource.MediaPeriodId> periodList, final MediaSource.MediaPeriodId periodId){
		this.opcode = 21;
		this.arg1 = periodQueue;
		this.arg3 = periodList;
		this.arg2 = periodId;
	}
	/**
	 * Callers must place each argument in the slot that the chosen case casts it from, for example
	 * arg3 as the IOException for opcode 0.
	 */
	public DispatchTask(final int opcode, final Object arg1, final Object arg2, final Object arg3){
		this.opcode = opcode;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.arg3 = arg3;
	}
	@Override
	public final void run(){
		switch(opcode){
			// The builder is built only when the task runs, so items added to it after
			// construction but before run are included in the queue.
			case 21: {
				((AnalyticsCollector)arg1).updateMediaPeriodQueueInfo(((ImmutableList.Builder<MediaSource.MediaPeriodId>)arg3).build(), (MediaSource.MediaPeriodId)arg2);
			}
			break;
			case 13: {
				MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b)arg1, (com.applovin.impl.g3)arg2, (MaxAd)arg3);
			}
			break;
			case 22: {
				MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher)arg1;
				((MediaSourceEventListener)arg2).onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, (MediaLoadData)arg3);
			}
			break;
			case 27: {
				SdkProperties.a((IUnityAdsInitializationListener)arg1, (UnityAds.UnityAdsInitializationError)arg2, (String)arg3);
			}
			break;
			case 12: {
				MaxAdViewImpl.l((MaxAdViewImpl)arg1, (com.applovin.impl.mediation.ads.a.a_2)arg2, (com.applovin.impl.i)arg3);
			}
			break;
			case 17: {
				MaxUnityAdManager.e((MaxUnityAdManager)arg1, (String)arg2, (MaxError)arg3);
			}
			break;
			case 23: {
				N9.c((InitRequest)arg1, (Context)arg2, (InitListener)arg3);
			}
			break;
			case 18: {
				MaxUnityAdManager.E((MaxUnityAdManager)arg1, (MaxAd)arg2, (String)arg3);
			}
			break;
			case 24: {
				N9.b((com.ironsource.ne)arg1, (InitListener)arg2, (com.ironsource.ne)arg3);
			}
			break;
			case 28: {
				U2$a.g((U2)arg1, (View)arg2, (View)arg3);
			}
			break;
			// The position of default among the cases does not affect matching; an opcode such as
			// 29 or -1 still lands here.
			default: {
				UnityAds.a((IUnityAdsShowListener)arg1, (String)arg2, (Throwable)arg3);
			}
			break;
			case 16: {
				MaxUnityAdManager.C((MaxUnityAdManager)arg1, (MaxAd)arg2, (MaxReward)arg3);
			}
			break;
			case 25: {
				Q1$c.b((Q1)arg1, (String)arg2, (Q1.d)arg3);
			}
			break;
			case 19: {
				MaxUnityAdManager.f((MaxUnityAdManager)arg1, (MaxAd)arg2, (MaxAd)arg3);
			}
			break;
			// The pair's first element is the loader and its second element is the source; the ad
			// group and the ad index come from the period id.
			case 0: {
				IOException exception = (IOException)arg3;
				Pair<AdsLoader, AdsMediaSource> exoPlayerLibraryInfo = (Pair<AdsLoader, AdsMediaSource>)arg1;
				MediaSource.MediaPeriodId id = (MediaSource.MediaPeriodId)arg2;
				exoPlayerLibraryInfo.first.handlePrepareError(exoPlayerLibraryInfo.second, id.adGroupIndex, id.adIndexInAdGroup, exception);
			}
			break;
			case 20: {
				MaxUnityAdManager.G((MaxUnityAdManager)arg1, (MaxAd)arg2, (MaxError)arg3);
			}
			break;
			// The finally block completes the task source even if handleIntent throws, so anyone
			// waiting on its task is released; the exception still propagates to the caller of
			// run.
			case 9: {
				try{
					((IntentService)arg1).handleIntent((Intent)arg2);
				}finally{
					((TaskCompletionSource)arg3).setResult(null);
				}
			}
			break;
			case 7: {
				DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher)arg1;
				((DrmSessionEventListener)arg2).onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, (Exception)arg3);
			}
			break;
			case 15: {
				MaxUnityAdManager.g((MaxUnityAdManager)arg1, (MaxUnityAdManager.Listener)arg2, (AppLovinSdkConfiguration)arg3);
			}
			break;
			// This case passes arg3 before arg2, so the ad goes in arg3 and the listener goes in
			// arg2, unlike case 4.
			case 3: {
				AppLovinAdServiceImpl.f((AppLovinAdServiceImpl)arg1, (AppLovinAd)arg3, (AppLovinAdLoadListener)arg2);
			}
			break;
			case 1: {
				Ae$a.c((com.ironsource.re)arg1, (com.ironsource.ne)arg2, (com.ironsource.d9)arg3);
			}
			break;
			case 2: {
				AnalyticsClient.b((Sdk.SDKError.Reason)arg1, (String)arg2, (com.vungle.ads.internal.util.s)arg3);
			}
			break;
			case 14: {
				MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b)arg1, (String)arg2, (MaxError)arg3);
			}
			break;
			case 4: {
				AppLovinAdServiceImpl.b((AppLovinAdServiceImpl)arg1, (AppLovinError)arg2, (AppLovinAdLoadListener)arg3);
			}
			break;
			case 5: {
				((AudioRendererEventListener.EventDispatcher)arg1).inputFormatChanged((Format)arg2, (DecoderReuseEvaluation)arg3);
			}
			break;
			case 26: {
				R8.d((R8)arg1, (String)arg2, (LevelPlayImpressionDataListener)arg3);
			}
			break;
			case 6: {
				((CrashlyticsCore)arg1).logException((Throwable)arg2, (Map)arg3);
			}
			break;
			case 10: {
				ImageViewUtils.e((com.applovin.impl.sdk.l)arg1, (Bitmap)arg2, (ImageView)arg3);
			}
			break;
			case 11: {
				InAppMessageImmersiveBaseView.d((View)arg1, (InAppMessageImmersiveBaseView)arg2, (ViewParent)arg3);
			}
			break;
			// Loads emoji metadata through a font-request config on the given executor, and
			// reports any failure to the loader callback.
			case 8: {
				EmojiInitTask initTask = ((EmojiInitTask)arg1);
				EmojiCompat.MetadataRepoLoaderCallback loadedFuture = ((EmojiCompat.MetadataRepoLoaderCallback)arg2);
				ThreadPoolExecutor backgroundExecutor = ((ThreadPoolExecutor)arg3);
				final FontRequestEmojiCompatConfig fontRequest;
				try{
					// create returns null when the device has no matching font provider, and the
					// check below turns that case into a failure.
					fontRequest = DefaultEmojiCompatConfig.create(initTask.context);
					if(fontRequest != null){
						fontRequest.setLoadingExecutor(backgroundExecutor);
						// The config's loader is protected in the library's API.
						java.lang.reflect.Method loader = EmojiCompat.Config.class.getDeclaredMethod("getMetadataRepoLoader");
						// The loader method is protected, so it must be made accessible before
						// invoke; otherwise IllegalAccessException goes to onFailed.
						loader.setAccessible(true);
						((EmojiCompat.MetadataRepoLoader)loader.invoke(fontRequest)).load(new FontCallback(loadedFuture, backgroundExecutor));
						// Returning here skips the shutdown below, so the executor stays alive for
						// the asynchronous load that FontCallback continues.
						return;
					}
					throw new RuntimeException("EmojiCompat font provider not available on this device.");
				}catch(Throwable error){
					// This catches any Throwable, including reflection errors and the
					// RuntimeException above, and hands it to the callback instead of the thread
					// running the task.
					loadedFuture.onFailed(error);
				}
				// Runs only on the failure path; no load is using the executor then, so it can be
				// shut down.
				backgroundExecutor.shutdown();
			}
		}
	}
}
