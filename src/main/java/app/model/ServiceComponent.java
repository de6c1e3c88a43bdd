/*
 * Adds to Named and Versioned accessors for a disk cache, an identity store, an Identifiable and a
 * u_2.
 */
package app.model;

import app.components.Named;
import app.components.Versioned;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;

public interface ServiceComponent extends Named, Versioned {
    coil.disk.i_2 getDiskCache();

    NameResolver getIdentityStore();

    Identifiable getIdentifiable();

    kotlin.reflect.jvm.internal.impl.protobuf.u_2 getProto();
}
