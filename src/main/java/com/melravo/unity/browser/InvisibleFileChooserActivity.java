/*
 * Expects the chooser intent in its fileChooserIntent extra. onCreate starts it, onActivityResult
 * collects the picked URIs, and respond broadcasts them and finishes the activity.
 */
package com.melravo.unity.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melravo.unity.browser.clients.CustomWebChromeClient;

import java.util.ArrayList;

/**
 * Shows nothing: runs the page's file chooser intent for a result and broadcasts the chosen files
 * (none on cancel) back to the chrome client that asked, then finishes.
 */
public class InvisibleFileChooserActivity extends Activity {

    private static final int REQUEST_CHOOSE_FILE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent chooser = getIntent().getParcelableExtra("fileChooserIntent");
        try {
            startActivityForResult(chooser, REQUEST_CHOOSE_FILE);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, it replies null at once, as for a cancel, so the
            // waiting client still gets an answer.
            respond(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_FILE) {
            // Cancel, or any other result code, sends null; RESULT_OK sends a list, which may be
            // empty when no data came back.
            respond(resultCode == RESULT_OK ? chosen(data) : null);
        }
    }

    private static ArrayList<Uri> chosen(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        // A multiple selection arrives as ClipData and a single pick only in getData. For example,
        // three chosen photos give three URIs from the clip.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private void respond(ArrayList<Uri> uris) {
        // setPackage limits delivery to receivers inside this app.
        Intent response = new Intent(CustomWebChromeClient.FILE_CHOOSE_RESPONSE_ACTION).setPackage(getPackageName());
        response.putParcelableArrayListExtra(CustomWebChromeClient.FILE_CHOOSE_RESPONSE_KEY, uris);
        sendBroadcast(response);
        finish();
    }
}
