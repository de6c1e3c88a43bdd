package app.config2;

/**
 * Declares no members. CoreConfigHolder is bound under this type.
 */
public interface PxEndpointType {
}
