// Stand-in for Firebase's message forwarding service: receives the push intent that the activity
// forwards, or that the push receiver delivers over a bound connection (action
// com.google.firebase.MESSAGING_EVENT), and hands its message to the game. A notification message
// (gcm.n.e) is also shown, its fields read by the notification-params reader (unnamed.ValueHolder2).
package com.google.firebase.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.unity3d.player.UnityPlayer;

import unnamed.IntentService;
import unnamed.ValueHolder2;

public class MessageForwardingService extends JobIntentService implements IntentService {

    @Override
    public void handleIntent(Intent intent) {
        onHandleWork(intent);
    }

    /** Bound by the push receiver's connection: intents it sends are handled here. */
    final class MessagingBinder extends Binder implements IntentService {
        @Override
        public void handleIntent(Intent intent) {
            MessageForwardingService.this.handleIntent(intent);
        }
    }

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        if ("com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            return new MessagingBinder();
        }
        return super.onBind(intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String id = intent.getStringExtra("google.message_id");
        if (id == null) {
            id = intent.getStringExtra("message_id");
        }
        UnityPlayer.UnitySendMessage("FirebaseMessaging", "OnMessageReceived", id);
        Bundle extras = intent.getExtras();
        if (extras != null && ValueHolder2.hasNotificationFlag(extras)) {
            showNotification(new ValueHolder2(extras));
        }
    }

    /** Shows a notification message in the fallback channel, with the analytics keys in its extras. */
    private void showNotification(ValueHolder2 params) {
        String channel = "fcm_fallback_notification_channel";
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(channel, "Misc", NotificationManager.IMPORTANCE_DEFAULT));
        Notification.Builder builder = new Notification.Builder(this, channel)
                .setSmallIcon(getApplicationInfo().icon).setAutoCancel(true)
                .setContentTitle(params.getLocalizedString(getResources(), getPackageName(), "gcm.n.title"))
                .setContentText(params.getLocalizedString(getResources(), getPackageName(), "gcm.n.body"))
                .setVibrate(params.getVibrateTimings());
        int[] lights = params.getLightSettings();
        if (lights != null) {
            builder.setLights(lights[0], lights[1], lights[2]);
        }
        Long when = params.getEventTime();
        if (when != null) {
            builder.setWhen(when).setShowWhen(true);
        }
        builder.getExtras().putBundle("gcm.n.analytics_data", params.stripNonGoogleKeys());
        manager.notify(params.getBundleValue("gcm.n.tag"), 0, builder.build());
    }
}
