package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Binder end of a rewarded ad load: code 1 reports the ad loaded, 2 a failure by code, 3 a failure
 * with its parcelled error.
 */
public abstract class RewardedAdLoadCallbackStub extends BaseBinderStub {

    public RewardedAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    public abstract void onAdFailedToLoad(zze error);

    public abstract void onAdLoaded();

    public abstract void onAdFailedToLoadWithCode(int code);

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onAdLoaded();
                break;
            case 2:
                onAdFailedToLoadWithCode(data.readInt());
                break;
            case 3:
                onAdFailedToLoad(data.readInt() == 0 ? null : zze.CREATOR.createFromParcel(data));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
