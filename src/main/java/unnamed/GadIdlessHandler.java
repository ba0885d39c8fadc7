/*
 * Reads the gad_idless entry from the given parameter map and, when it is present, records its
 * boolean value through utilService. When that value is true, it also calls zzac.zza with the
 * stored context. An empty map or a missing key records nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzac;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;

public final class GadIdlessHandler implements ParamHandler {
    public final zzj utilService = zzt.zzh().g();
    public final Context context;

    public GadIdlessHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void handleAdIdlessFlag(HashMap adUrl) {
        if (!adUrl.isEmpty()) {
            String value = (String) adUrl.get("gad_idless");
            if (value != null) {
                // parseBoolean yields true only for "true" in any letter case, so "1" or "yes" are
                // recorded as false.
                boolean idless = Boolean.parseBoolean(value);
                this.utilService.zzw(idless);
                if (idless) {
                    zzac.zza(this.context);
                }
            }
        }
    }
}
