// Stand-in for Firebase's message forwarding service: receives the push intent that the activity
// forwards, or that the push receiver delivers over a bound connection (action
// com.google.firebase.MESSAGING_EVENT), and hands its message to the game.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.unity3d.player.UnityPlayer;

import unnamed.IntentService;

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
    }
}
