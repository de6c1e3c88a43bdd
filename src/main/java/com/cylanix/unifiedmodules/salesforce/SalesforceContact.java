/*
 * Declares an empty public interface; implementers need supply no methods.
 */
package com.cylanix.unifiedmodules.salesforce;

public interface SalesforceContact {
}
