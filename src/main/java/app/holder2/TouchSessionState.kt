package app.holder2

import app.touch.EventEntry

/**
 * Touch interception's state: the current interception state ([state]) and the touches recorded
 * for each registered app id ([data], which the touch steps read as [map]). [kind] is the holder's
 * kind as its creator passes it.
 */
class TouchSessionState(val kind: Int) {

    var state: Any? = null

    var data: HashMap<String, ArrayList<EventEntry>> = HashMap()

    val map: HashMap<String, ArrayList<EventEntry>>
        get() = data
}
