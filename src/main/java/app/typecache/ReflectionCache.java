package app.typecache;

import androidx.collection.f_2;

import analytics.AnalyticsContextProvider;
import loading.BrushCompanion;
import loading.GetDeviceMarkerUseCase;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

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
    public final f_2 cache = new f_2(0);
    public final AtomicReference pending = new AtomicReference<>();
}
