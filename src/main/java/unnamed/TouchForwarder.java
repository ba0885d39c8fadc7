package unnamed;

import android.view.MotionEvent;

import org.json.JSONObject;

/** A native ad view's handler: touches, clicks on its click assets and its JSON states. */
public interface TouchForwarder {
    void dispatchTouch(MotionEvent event);

    void zza_8();

    JSONObject zzc();

    JSONObject zzd();
}
