// Stand-in for Firebase's message forwarding service: receives the push intent that the activity
// forwards and hands its message to the game.
package com.google.firebase.messaging;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.unity3d.player.UnityPlayer;

import unnamed.IntentService;

public class MessageForwardingService extends JobIntentService implements IntentService {

    @Override
    public void handleIntent(Intent intent) {
        onHandleWork(intent);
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
