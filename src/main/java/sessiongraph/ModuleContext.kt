package sessiongraph

/**
 * The session graph's second module: the owner that some of its providers are built with; the
 * providers keep no reference to it.
 */
class ModuleContext
