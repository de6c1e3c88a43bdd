/*
 * Downloads one image of a message's set and chains to the next. Each finished download stores its
 * Base64 result in the shared JSON object under the message id and the image's index, then asks
 * BrushCompanion to load the next index. After the last URL, the whole JSON is written to the
 * stream given at construction, and the message is completed and handled.
 */
package app.inapp;

import android.content.Context;

import ie.imobile.extremepush.api.model.Message;

import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImageBatchTask extends ImageDownloadTask {

    public final Message message;
    public final Context context;
    public final JSONArray urls;
    public final JSONObject json;
    public final int index;
    public final FileOutputStream stream;

    public ImageBatchTask(String url, Message message, int i, JSONObject jSONObject, JSONArray urls, Context context, FileOutputStream fileOutputStream) {
        super(url);
        this.message = message;
        this.index = i;
        this.json = jSONObject;
        this.urls = urls;
        this.context = context;
        this.stream = fileOutputStream;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        FileOutputStream fileOutputStream = this.stream;
        JSONObject jSONObject = this.json;
        super.onPostExecute(str);
        // The message's image state is reset to 0 after every download in the chain.
        BrushCompanion.imageStates.put(message.id, 0);
        JSONObject jSONObject2 = new JSONObject();
        int i = this.index;
        try {
            if (jSONObject.has(message.id)) {
                jSONObject2 = jSONObject.getJSONObject(message.id);
            }
            // Keys are indexes as strings, so after images 0 and 1 the entry reads {"0": ..., "1":
            // ...}.
            jSONObject2.put("" + i, str);
            jSONObject.put(message.id, jSONObject2);
            i++;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With three URLs, the tasks for indexes 0 and 1 chain on, and the task for index 2 writes
        // the file.
        if (i < this.urls.length()) {
            BrushCompanion.loadImage(message, context, i, jSONObject);
            return;
        }
        try {
            try {
                // The stream is written and closed only by the last task, so it stays open across
                // the whole chain.
                fileOutputStream.write(jSONObject.toString().getBytes());
            } finally {
                fileOutputStream.close();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        BrushCompanion.completeDownload(message);
        BrushCompanion.handleMessage(context, message, false);
    }
}
