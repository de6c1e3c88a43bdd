/*
 * Fetches a message's first image and stores its Base64 result in BrushCompanion.images under the
 * message id.
 */
package app.inapp;

import android.content.Context;

import ie.imobile.extremepush.api.model.Message;

public final class ImageStoreTask extends ImageDownloadTask {

    public final Message message;
    public final Context context;

    public ImageStoreTask(String url, Message message, Context context) {
        super(url);
        this.message = message;
        this.context = context;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        super.onPostExecute(str);
        BrushCompanion.images.put(message.id, str);
        // Loading then continues at index 0, with no JSON collected yet.
        BrushCompanion.loadImage(message, context, 0, null);
    }
}
