/*
 * Drives binder proxies and stubs directly, by transacting against an in-process Receiver. Each
 * proxy call writes its argument into a Parcel and transacts with its own code; the Receiver logs
 * the code and the first string, in call order. The second test feeds raw load-callback
 * transactions into the rewarded-interstitial adapter. It checks that the app's callback hears
 * only the load that holds an ad.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad SDK's binder ends that no Mobile Ads call reaches: generic proxies and the rewarded-interstitial load callback. */
@RunWith(RobolectricTestRunner.class)
public class GmsBindersTest {

    /** The receiving end of a callback interface: records each call's code and first value. */
    static final class Receiver extends BaseBinderStub {
        final List<String> calls = new ArrayList<>();

        Receiver(String descriptor) {
            super(descriptor);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // When nothing is left to read, the value is logged as empty; ping and notifyClose
            // show this below.
            String value = data.dataAvail() == 0 ? "" : data.readString();
            calls.add(code + ":" + value);
            // Writing no exception into the reply lets the caller's reply check pass.
            reply.writeNoException();
            return true;
        }
    }

    @Test
    public void proxiesSendEachCallAsItsTransaction() throws Exception {
        Receiver remote = new Receiver("remote");
        new RemoteCallProxy(remote, "remote").sendString("hello");
        new RemoteCallProxy(remote, "remote").ping();
        new ProxyBinder(remote, "remote").notifyClose();
        new ProxyBinder(remote, "remote").sendString("bye");
        // Four calls in order; ping and notifyClose come from different proxy classes, but both
        // use code 2 and carry no value.
        assertEquals(List.of("1:hello", "2:", "2:", "3:bye"), remote.calls);
        // asBinder returns the same remote object the proxy was built on.
        assertSame(remote, new RemoteServiceProxy(remote, "remote").asBinder());
    }

    private static void send(RewardedAdLoadCallbackStub callback, int code, zze error) throws Exception {
        Parcel data = Parcel.obtain();
        // The interface token names the callback interface; the error parcelable follows it and is
        // null in both calls here.
        data.writeInterfaceToken("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
        ParcelHelper.writeParcelable(data, error);
        callback.transact(code, data, Parcel.obtain(), 0);
    }

    @Test
    public void rewardedInterstitialLoadCallbackReachesTheAppsCallback() throws Exception {
        List<Object> seen = new ArrayList<>();
        RewardedInterstitialAdImpl interstitial = new RewardedInterstitialAdImpl();
        // Code 1 with a null error is a successful load; this adapter holds an ad, so the app's
        // callback receives that same interstitial object.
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
        // Only the first adapter's ad arrives; if the second callback had run, a null would appear
        // in the list.
        assertEquals(List.of(interstitial), seen);
    }
}
