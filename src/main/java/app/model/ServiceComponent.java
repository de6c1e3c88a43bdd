package app.model;

import app.components.Named;
import app.components.Versioned;

import id.IdentityStore;

/**
 * A named, versioned component exposing its disk cache, identity store, identifiable and proto.
 */
public interface ServiceComponent extends Named, Versioned {
    coil.disk.i_2 getDiskCache();

    IdentityStore getIdentityStore();

    Identifiable getIdentifiable();

    kotlin.reflect.jvm.internal.impl.protobuf.u_2 getProto();
}
