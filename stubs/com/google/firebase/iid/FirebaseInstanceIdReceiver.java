// Stand-in for Firebase's push receiver (firebase-messaging, not served here): hands each push
// broadcast to the messaging intake (unnamed.TaggedHolder), which delivers it to the app's messaging
// service.
package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TaggedHolder;

public final class FirebaseInstanceIdReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new TaggedHolder(context, 0).handleIntent(intent);
    }
}
