/*
 * Declares a public interface with no methods, so implementers provide nothing.
 */
package com.cylanix.unifiedmodules.responsiblegaming.domain;

public interface ResponsibleGamingRepository {
}
