/*
 * Pairs a class with a FileDecoder; both final fields are stored as given.
 */
package app.typecache;

import image.pipeline.FileDecoder;

public final class TypeAdapterPair {
    public final Class type;
    public final FileDecoder adapter;

    public TypeAdapterPair(Class cls, FileDecoder fileDecoder) {
        this.type = cls;
        this.adapter = fileDecoder;
    }
}
