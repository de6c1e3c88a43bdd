/*
 * Interface that declares nothing for implementers to provide.
 */
package com.cylanix.core.libs.accountfitforplay;

public interface FitForPlayRepository {
}
