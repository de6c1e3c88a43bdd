package app.geofence;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import app.inapp.Logger2;

/**
 * Logs whether the geofences of the locations that the push server dropped were removed.
 */
public final class RemoveGeofencesListener implements OnCompleteListener<Void> {
    private final List<String> locationIds;

    public RemoveGeofencesListener(List<String> locationIds) {
        this.locationIds = locationIds;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        Logger2.debug("RemoveGeofencesListener", (task.isSuccessful() ? "Removed geofences " : "Could not remove geofences ") + locationIds);
    }
}
