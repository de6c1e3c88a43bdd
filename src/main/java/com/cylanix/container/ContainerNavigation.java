/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.cylanix.container;

public interface ContainerNavigation {}
