package app.typecache;


import analytics.AnalyticsContextProvider;
import loading.BrushCompanion;
import loading.GetDeviceMarkerUseCase;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import androidx.collection.ArrayMap;

public final class ReflectionCache {

    /**
     * One shared entry whose three classes are all Object.class. It holds a single
     * GetDeviceMarkerUseCase that has no entries of its own.
     */
    public static final BrushCompanion defaultEntry = new BrushCompanion(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new GetDeviceMarkerUseCase(
                    Object.class, Object.class, Object.class,
                    Collections.emptyList(),
                    new AnalyticsContextProvider(0),
                    null
            )),
            null
    );

    /**
     * Per instance and empty at construction; pending holds null until something sets it.
     */
    public final ArrayMap cache = new ArrayMap(0);
    public final AtomicReference pending = new AtomicReference<>();
}
