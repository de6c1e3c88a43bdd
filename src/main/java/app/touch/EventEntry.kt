package app.touch

/** One recorded touch: where it went down and when, in ms since the PX SDK started. */
class EventEntry(val x: Int, val y: Int, val time: Int)
