/*
 * Declares an empty final class; it carries no state or methods.
 */
package com.cylanix.container;

public final class ContainerState {}
