package app.bridge

/**
 * A device permission a [ContainerPlugin] needs; no plugin asks for one yet.
 */
interface NativePermission
