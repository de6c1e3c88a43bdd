/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.cylanix.libs.prirovo.usecase;

public final class PriroVoUseCaseX {
}
