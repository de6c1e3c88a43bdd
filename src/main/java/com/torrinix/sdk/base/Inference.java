/*
 * Marker type with no methods, stored per InferenceType by InferenceManager.
 */
package com.torrinix.sdk.base;

public interface Inference {


}
