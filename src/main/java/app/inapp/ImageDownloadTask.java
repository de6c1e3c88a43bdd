/*
 * Base for tasks that fetch one image in the background. doInBackground downloads the URL, decodes
 * it at one eighth of each dimension, re-encodes it as PNG and returns it as one Base64 string. It
 * returns null for an empty URL, an undecodable body or an I/O error. Subclasses get that string
 * on the main thread in onPostExecute.
 */
package app.inapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public abstract class ImageDownloadTask extends AsyncTask {

    public final String url;

    public ImageDownloadTask(final String url) {
        this.url = url;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String str = url;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        HttpURLConnection urlConnection1 = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(str);
            urlConnection1 = (HttpURLConnection) url.openConnection();
            urlConnection1.setDoInput(true);
            urlConnection1.connect();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 8 keeps one pixel in eight each way, so a 1600x1200 image decodes
            // as 200x150.
            options.inSampleSize = 8;
            inputStream = urlConnection1.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            if (bitmap == null) {
                return null;
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte encode[] = byteArrayOutputStream.toByteArray();
            // NO_WRAP yields a single line with no line breaks.
            return Base64.encodeToString(encode, Base64.NO_WRAP);
        } catch (IOException e) {
            HashMap states = BrushCompanion.imageStates;
            Logger2.error("r", e.getMessage());
            return null;
        } finally {
            // The stream and the connection are released on every path, including the early null
            // returns.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (urlConnection1 != null) {
                urlConnection1.disconnect();
            }
        }
    }
}
