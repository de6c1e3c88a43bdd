package app.logging;

import android.content.Context;

/**
 * Provides the container's settings from their source, in the given context.
 */
public final class ContextSettingsProvider {
    public final Context context;
    public final ContainerSettingsSource source;

    public ContextSettingsProvider(Context context, ContainerSettingsSource source) {
        this.context = context;
        this.source = source;
    }
}
