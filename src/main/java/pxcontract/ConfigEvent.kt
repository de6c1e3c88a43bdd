package pxcontract

/** A PX event by name, as the PX module emits it to its listeners. */
data class ConfigEvent(val name: String)
