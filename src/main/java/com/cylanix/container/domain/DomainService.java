/*
 * Declares an interface with no methods; implementers need to provide nothing.
 */
package com.cylanix.container.domain;

public interface DomainService {}
