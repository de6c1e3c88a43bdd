package com.cylanix.libs.amplitude.domain;

/**
 * Declares no methods, so implementing it adds no obligations to a class.
 */
public interface AmplitudeEventSink {
}
