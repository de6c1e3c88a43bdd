package com.torrinix.sdk.proveauth;

/**
 * Consume a String Value
 */
public interface ValueConsumer {

    /**
     * Function which takes a String value as input
     *
     * @param value a String value
     */
    void execute(String value);
}
