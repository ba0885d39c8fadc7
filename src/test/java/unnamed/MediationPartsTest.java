/*
 * Checks that GadIdlessHandler reads the gad_idless entry of a parameter map and sets the idless
 * value reached through zzt.zzh().g() to match.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "gad_idless" flag of an ad URL, which no URL of the stand-in's plain ads carries. */
@RunWith(RobolectricTestRunner.class)
public class MediationPartsTest {

    @Test
    public void idlessFlagOfAnAdUrlReachesTheSdk() {
        GadIdlessHandler handler = new GadIdlessHandler(RuntimeEnvironment.getApplication());
        HashMap<String, String> params = new HashMap<>();
        params.put("gad_idless", "true");
        handler.handleAdIdlessFlag(params);
        assertTrue(zzt.zzh().g().idless);
        // Reusing the map with false shows the value is cleared again, not only set.
        params.put("gad_idless", "false");
        handler.handleAdIdlessFlag(params);
        assertFalse(zzt.zzh().g().idless);
    }
}
