package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad SDK's binder ends: outgoing callback proxies, the reward item and the load callbacks. */
@RunWith(RobolectricTestRunner.class)
public class GmsBindersTest {

    /** The receiving end of a callback interface: records each call's code and first value. */
    static final class Receiver extends ar5 {
        final List<String> calls = new ArrayList<>();

        Receiver(String descriptor) {
            super(descriptor);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            String value = data.dataAvail() == 0 ? "" : code == 4 && data.readInt() == 1
                    ? zze.CREATOR.createFromParcel(data).zzb().getMessage() : data.readString();
            calls.add(code + ":" + value);
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void proxiesSendEachCallAsItsTransaction() throws Exception {
        Receiver rewarded = new Receiver("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
        RewardedCallbackProxy callback = new RewardedCallbackProxy(rewarded);
        callback.onAdOpened();
        callback.onAdFailedToShow("no ad to show");
        callback.onAdErrorCallback(new zze(3, "no fill", "com.google.android.gms.ads"));
        assertEquals(List.of("2:", "3:no ad to show", "4:no fill"), rewarded.calls);

        Receiver remote = new Receiver("remote");
        new RemoteCallProxy(remote, "remote").sendString("hello");
        new RemoteCallProxy(remote, "remote").ping();
        new ProxyBinder(remote, "remote").notifyClose();
        new ProxyBinder(remote, "remote").sendString("bye");
        assertEquals(List.of("1:hello", "2:", "2:", "3:bye"), remote.calls);
        assertSame(remote, new RemoteServiceProxy(remote, "remote").asBinder());
    }

    @Test
    public void rewardItemAnswersItsTypeAndAmount() throws Exception {
        RewardItem2 item = new RewardItem2("coins", 50);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        assertTrue(item.transact(1, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        assertEquals("coins", reply.readString());
        data.setDataPosition(0);
        reply.setDataPosition(0);
        assertTrue(item.transact(2, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        assertEquals(50, reply.readInt());

        HashSet<RewardItem2> items = new HashSet<>(List.of(item));
        assertTrue(items.contains(new RewardItem2("coins", 50)));
    }

    private static void send(v96 callback, int code, zze error) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
        ParcelHelper.writeParcelable(data, error);
        callback.transact(code, data, Parcel.obtain(), 0);
    }

    @Test
    public void loadCallbacksReachTheAppsRewardedCallbacks() throws Exception {
        List<Object> seen = new ArrayList<>();
        y96 ad = new y96();
        send(new RewardedLoadCallbackAdapter(new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd loaded) {
                seen.add(loaded);
            }
        }, ad, 0), 1, null);
        send(new RewardedLoadCallbackAdapter(new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                seen.add(error.getCode());
            }
        }, ad, 0), 3, new zze(3, "no fill", "ads"));
        da6 interstitial = new da6();
        send(new RewardedLoadCallbackAdapter(new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd loaded) {
                seen.add(loaded);
            }
        }, interstitial, 1), 1, null);
        // An interstitial load with no ad reports nothing.
        send(new RewardedLoadCallbackAdapter(new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd loaded) {
                seen.add(null);
            }
        }, null, 1), 1, null);
        assertEquals(List.of(ad, 3, interstitial), seen);
    }
}
