/*
 * Interface that adds no members beyond those it inherits from AccountMessageHandler.
 */
package com.cylanix.core.libs.accountverification.incode;

public interface IncodeCallback extends AccountMessageHandler {
}
