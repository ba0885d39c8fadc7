// Stand-in for the Mobile Ads SDK's RewardedAd (play-services-ads): a load builds the rewarded request
// graph (nonagon.zzb) and answers the app's callback over the SDK's load-callback binder
// (unnamed.RewardedLoadCallbackAdapter) with the loaded ad (unnamed.RewardedAdImpl), which carries its unit's
// estimated price. Showing tells the SDK's end of the rewarded callback (unnamed.RewardedCallbackProxy)
// that the ad opened, then grants the unit's reward (see MobileAds), read from the ad service's reward
// item binder (unnamed.RewardItem2) through Mobile Ads' RewardItem adapter (unnamed.CallbackAdapter).
// An ad shows once: a second show fails.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ResponseNode;

import java.util.List;

import unnamed.BaseBinderProxy;
import unnamed.CallbackAdapter;
import unnamed.ParcelHelper;
import unnamed.RewardItem2;
import unnamed.RewardItemBinder;
import unnamed.RewardedCallbackProxy;
import unnamed.RewardedLoadCallbackAdapter;
import unnamed.BaseBinderStub;
import unnamed.RewardedAdImpl;

public abstract class RewardedAd extends FullScreenAd {
    /** The head of the response path that the ad's estimated price is read through. */
    private Object zzb;

    protected RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /** Loads a plain rewarded ad; see MobileAds for when it fails. */
    public static void load(Context context, String adUnitId, RewardedAdLoadCallback callback) {
        RewardedAdImpl ad = new RewardedAdImpl(adUnitId);
        BaseBinderProxy answer = new BaseBinderProxy(new RewardedLoadCallbackAdapter(callback, ad, 0),
                "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
        MobileAds.request(adUnitId, com.google.android.gms.ads.nonagon.zzb.rewarded(context, adUnitId), (signals, error) -> {
            Parcel data = answer.obtainParcel();
            try {
                if (error == null) {
                    ad.filled(signals);
                    answer.sendTransaction(1, data);
                } else {
                    ParcelHelper.writeParcelable(data, error.zza());
                    answer.sendTransaction(3, data);
                }
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Override
    protected void filled(List<Object> signals) {
        super.filled(signals);
        zzb = ResponseNode.path(MobileAds.unit(adUnitId).estimatedPrice, "zza", "b", "k");
    }

    /** Shows the ad, then listener earns the reward that the ad service's reward item holds. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        RewardedCallbackProxy callback = new RewardedCallbackProxy(new ShowCallback());
        try {
            if (opened) {
                callback.onAdFailedToShow(SHOWN_ALREADY);
                return;
            }
            opened = true;
            cover(activity);
            callback.onAdOpened();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        MobileAds.UnitSetting unit = MobileAds.unit(adUnitId);
        IBinder item = new RewardItem2(unit.rewardType, unit.rewardAmount);
        listener.onUserEarnedReward(new CallbackAdapter(new RewardItemProxy(item), 0));
    }

    /** The SDK's end of the rewarded callback: transaction 2 says the ad opened, 3 that it failed to show. */
    private final class ShowCallback extends BaseBinderStub {
        ShowCallback() {
            super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            if (code == 2) {
                shown();
            } else if (code == 3) {
                if (contentCallback != null) {
                    contentCallback.onAdFailedToShowFullScreenContent(new AdError(1, data.readString(), MobileAds.DOMAIN));
                }
            } else {
                return false;
            }
            reply.writeNoException();
            return true;
        }
    }

    /** The client side of the reward item binder: transaction 1 reads the type, 2 the amount. */
    static final class RewardItemProxy implements RewardItemBinder {
        private final IBinder remote;

        RewardItemProxy(IBinder remote) {
            this.remote = remote;
        }

        private Parcel call(int code) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.ads.internal.reward.client.IRewardItem");
            remote.transact(code, data, reply, 0);
            data.recycle();
            reply.readException();
            return reply;
        }

        @Override
        public int fetchAmount() throws RemoteException {
            return call(2).readInt();
        }

        @Override
        public String fetchType() throws RemoteException {
            return call(1).readString();
        }
    }
}
