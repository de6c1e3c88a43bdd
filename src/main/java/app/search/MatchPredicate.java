/*
 * Single test of whether a class descriptor matches an endpoint type.
 */
package app.search;

import app.model.PxEndpointType;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface MatchPredicate {
    boolean matches(ClassDescriptor session, PxEndpointType endpoint);
}
