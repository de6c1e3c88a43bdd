package doctor

/** One of the PX doctor app's screens (start, native tests, web view tests), as its state keeps them. */
interface DebugView
