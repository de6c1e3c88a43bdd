/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.cylanix.libs.amplitude.domain;

public final class AmplitudeDomainA {
}
