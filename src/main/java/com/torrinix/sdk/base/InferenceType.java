package com.torrinix.sdk.base;

/** The kinds of inference that InferenceManager keeps, one each. */
public enum InferenceType {
}
