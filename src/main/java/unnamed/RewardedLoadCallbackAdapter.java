/*
 * Routes ad load results to a caller's callback. Kind 0 treats the callback as a rewarded-ad
 * callback, and any other kind treats it as a rewarded interstitial one. callback and adData are
 * fixed at construction. A null callback turns the load and failure results into no-ops.
 */
package unnamed;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedLoadCallbackAdapter extends RewardedAdLoadCallbackStub {

	public final Object adData;
	public final AdLoadCallback callback;
	public final int kind;

	public RewardedLoadCallbackAdapter(AdLoadCallback callback, Object rewardedLoadAdData, int kind) {
		super();
		this.kind = kind;
		this.callback = callback;
		this.adData = rewardedLoadAdData;
	}

	private final void ignoreRewardedCode(int code) {}

	private final void ignoreInterstitialCode(int code) {}

	@Override
	public final void onAdFailedToLoad(zze object) {
		switch (kind) {
			case 0: {
				RewardedAdLoadCallback rewardedAdLoadCallback = (RewardedAdLoadCallback) callback;
				if (rewardedAdLoadCallback != null) {
					// object is dereferenced without a null check, and the value from object.zzb()
					// is passed on.
					rewardedAdLoadCallback.onAdFailedToLoad(object.zzb());
				}
				return;
			} default: {
				// For nonzero kinds the callback must be a RewardedInterstitialAdLoadCallback, or
				// this cast throws ClassCastException.
				AdLoadCallback interstitialCallback = (RewardedInterstitialAdLoadCallback) callback;
				if (interstitialCallback != null) {
					interstitialCallback.onAdFailedToLoad(object.zzb());
					return;
				}
				return;
			}
		}
	}

	@Override
	public final void onAdLoaded() {
		switch (kind) {
			case 0: {
				AdLoadCallback rewardedAdLoadCallback = (RewardedAdLoadCallback) callback;
				if (rewardedAdLoadCallback != null) {
					// adData must be a RewardedAdImpl here and is passed without a null check.
					rewardedAdLoadCallback.onAdLoaded((RewardedAdImpl) adData);
					return;
				}
				return;
			}
			default: {
				AdLoadCallback interstitialCallback = (RewardedInterstitialAdLoadCallback) callback;
				if (interstitialCallback != null) {
					RewardedInterstitialAdImpl rewardedInterstitialAd = (RewardedInterstitialAdImpl) adData;
					// Here a null adData skips onAdLoaded, whereas kind 0 passes adData through
					// without checking.
					if (rewardedInterstitialAd != null) {
						interstitialCallback.onAdLoaded(rewardedInterstitialAd);
					}
				}
			}
		}
	}

	@Override
	public final void onAdFailedToLoadWithCode(int code) {
		int kind = this.kind;
	}
}
