package app.camera2;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hands the outcome of adding the push server's geofences to the handler that asked for them, as
 * a success or failure status.
 */
public final class GeofenceResultCallback implements OnCompleteListener<Void> {
    private final ResultCallback<Status> handler;

    public GeofenceResultCallback(ResultCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        handler.onResult(task.isSuccessful() ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR);
    }
}
