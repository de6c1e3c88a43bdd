/*
 * Holds a Region2 value and exposes it as a PxEndpointType.
 */
package app.config2

class CoreConfigHolder(val coreConfigWrapper: Region2) : PxEndpointType
