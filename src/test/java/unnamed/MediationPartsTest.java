package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzcct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mobile Ads pieces: the rewarded adapter's listener and the "gad_idless" flag. */
@RunWith(RobolectricTestRunner.class)
public class MediationPartsTest {

    @Test
    public void rewardedAdapterEventsReachTheListenerWithTheAdapter() throws Exception {
        Adapter adapter = new Adapter() {
        };
        List<String> events = new ArrayList<>();
        AdapterEventListener recorder = new AdapterEventListener() {
            private void add(String name, IObjectWrapper wrapped) {
                assertSame(adapter, ObjectWrapper.unwrap(wrapped));
                events.add(name);
            }

            public void onAdLoaded(IObjectWrapper a, zzcct reward) {
                add("loaded:" + reward.zza + "x" + reward.zzb, a);
            }

            public void onAdClicked(IObjectWrapper a) {
                add("clicked", a);
            }

            public void onAdClosed(IObjectWrapper a) {
                add("closed", a);
            }

            public void onAdFailedToLoad(IObjectWrapper a, int code) {
                add("failed:" + code, a);
            }

            public void onAdImpression(IObjectWrapper a) {
                add("impression", a);
            }

            public void onAdLeftApplication(IObjectWrapper a) {
                add("left", a);
            }

            public void onAdOpened(IObjectWrapper a) {
                add("opened", a);
            }

            public void onVideoStarted(IObjectWrapper a) {
                add("video", a);
            }

            public void onAdExpired(IObjectWrapper a) {
                add("expired", a);
            }
        };
        MediationAdapterListener listener = new MediationAdapterListener(adapter, recorder);
        listener.onAdLoaded(new RewardItemSource() {
            public String getRewardType() {
                return "coins";
            }

            public int getRewardAmount() {
                return 5;
            }
        });
        listener.onAdOpened();
        listener.onVideoStart();
        listener.onVideoPlay();
        listener.onAdImpression();
        listener.onAdClicked();
        listener.onAdLeftApplication();
        listener.onAdClosed();
        listener.onAdFailedToLoad(3);
        listener.onAdExpired();
        assertEquals(List.of("loaded:coinsx5", "opened", "video", "impression", "clicked", "left", "closed",
                "failed:3", "expired"), events);
        // Without a listener the events go nowhere.
        new MediationAdapterListener(adapter, null).onAdClicked();
    }

    @Test
    public void idlessFlagOfAnAdUrlReachesTheSdk() {
        GadIdlessHandler handler = new GadIdlessHandler(RuntimeEnvironment.getApplication());
        HashMap<String, String> params = new HashMap<>();
        params.put("gad_idless", "true");
        handler.handleAdIdlessFlag(params);
        assertTrue(zzt.zzh().g().idless);
        params.put("gad_idless", "false");
        handler.handleAdIdlessFlag(params);
        assertFalse(zzt.zzh().g().idless);
    }
}
