// Stand-in for the Mobile Ads SDK's RewardedAd (play-services-ads): the loaded ad's type. Showing it
// grants the ad unit's reward, set as "type:amount" by the system property gma.standin.reward
// (default "reward:1"): the ad service's reward item binder is read through Mobile Ads' RewardItem
// adapter (unnamed.CallbackAdapter).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nonagon.zzb;

import unnamed.CallbackAdapter;
import unnamed.RewardItem2;
import unnamed.RewardItemBinder;

public abstract class RewardedAd extends FullScreenAd {
    /** The mediator of the request graph that the load built for this ad. */
    public Object mediator;

    protected RewardedAd() {
        this(null);
    }

    protected RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /** Loads a plain rewarded ad; see MobileAds for when it fails. */
    public static void load(Context context, String adUnitId, AdLoadCallback<RewardedAd> callback) {
        RewardedAd ad = new RewardedAd(adUnitId) {
        };
        ad.mediator = zzb.rewarded(context, adUnitId);
        MobileAds.answer(adUnitId, ad, callback);
    }

    /** Shows the ad, then listener earns the reward that the ad service's reward item holds. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        show(activity);
        String[] reward = System.getProperty("gma.standin.reward", "reward:1").split(":");
        IBinder item = new RewardItem2(reward[0], Integer.parseInt(reward[1]));
        listener.onUserEarnedReward(new CallbackAdapter(new RewardItemProxy(item), 0));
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
