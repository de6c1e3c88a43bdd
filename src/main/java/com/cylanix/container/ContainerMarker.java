/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.cylanix.container;

public final class ContainerMarker {}
