/*
 * Stand-in for the push SDK's (ie.imobile.extremepush, not served) worker that refreshes the push
 * token; the project's token callback reads its application context. The stand-in's work is done
 * at once.
 */
package ie.imobile.extremepush.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class TokenWorkManager extends Worker {
    public TokenWorkManager(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
