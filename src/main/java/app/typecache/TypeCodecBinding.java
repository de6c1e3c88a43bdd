/*
 * Binds a raw class and a value class to one ResourceDecoder; all three final fields are stored as
 * given, unchecked.
 */
package app.typecache;

import image.pipeline.ResourceDecoder;

public final class TypeCodecBinding {
    public final Class rawType;
    public final Class valueType;
    public final ResourceDecoder codec;

    public TypeCodecBinding(Class cls, Class cls2, ResourceDecoder resourceDecoder) {
        this.rawType = cls;
        this.valueType = cls2;
        this.codec = resourceDecoder;
    }
}
