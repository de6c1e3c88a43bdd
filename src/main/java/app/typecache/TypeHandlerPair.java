/*
 * Pairs a class with a ResourceEncoder; both final fields are stored as given.
 */
package app.typecache;

import image.pipeline.ResourceEncoder;

public final class TypeHandlerPair {
    public final Class type;
    public final ResourceEncoder handler;

    public TypeHandlerPair(Class cls, ResourceEncoder resourceEncoder) {
        this.type = cls;
        this.handler = resourceEncoder;
    }
}
