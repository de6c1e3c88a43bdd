package app.typecache;


import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import androidx.collection.ArrayMap;

public final class ReflectionCache {

    /**
     * One shared entry whose three classes are all Object.class. It holds a single
     * DecodePath that has no entries of its own.
     */
    public static final LoadPath defaultEntry = new LoadPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new DecodePath(
                    Object.class, Object.class, Object.class,
                    Collections.emptyList(),
                    UnitTranscoder.get(),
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
