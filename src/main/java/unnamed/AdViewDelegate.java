package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import org.json.JSONObject;

/** The native ad view's delegate: touches, clicks, its asset views and its JSON states. */
public interface AdViewDelegate {
    void onTouch(View view, MotionEvent event);

    Map zzi();

    void onClick(ViewGroup container);

    JSONObject zzn();

    JSONObject zzo();
}
