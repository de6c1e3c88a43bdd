package com.cylanix.android.awsdkutils.eventbus;

/** The default of {@link Subscribe#genericClass()}: the subscriber names no generic type. */
public final class UndefinedGeneric {
}
