/*
 * Downloads one image from a URL on a background thread and shows it in the ImageView given at
 * construction. doInBackground opens the first URL argument, decodes the stream into a Bitmap, and
 * returns null if opening or decoding throws. onPostExecute then posts a task to the view that
 * clears its color filter and sets the bitmap.
 */
package com.melravo.unity.browser.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class LoadImageFromUrlAsync extends AsyncTask<String, Void, Bitmap> {

    @SuppressLint("StaticFieldLeak")
    private final ImageView imageView;

    public LoadImageFromUrlAsync(ImageView imageView) { this.imageView = imageView; }

    @Override
    public Bitmap doInBackground(String ... urlString) {
        Bitmap closeButtonImage = null;
        // Only the first argument is read; any further URLs passed to execute are ignored.
        String url = urlString[0];
        try (InputStream in = new URL(url).openStream()) {
            closeButtonImage = BitmapFactory.decodeStream(in);
        }catch (Exception e){
            e.printStackTrace();
        }
        return closeButtonImage;
    }

    @Override
    public void onPostExecute(Bitmap result) {
        // A null result, from a failed download or an undecodable stream, leaves the view's
        // current image and filter as they were.
        if (result!=null) {
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    imageView.setColorFilter(Color.argb(0, 0, 0, 0));
                    imageView.setImageBitmap(result);
                }
            });
        }
    }
}
