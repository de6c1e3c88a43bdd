package com.cylanix.libs.geolocationsdk.logging;

import java.util.Map;

/**
 * Supplies the attributes that go with a logged event. Kotlin reads them as {@code attributes}
 * and may create one from a lambda.
 */
@FunctionalInterface
public interface IAttributeProvider {
    Map<String, Object> getAttributes();
}
