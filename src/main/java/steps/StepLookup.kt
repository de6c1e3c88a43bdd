package steps

import com.evreren.mobile_sdk.doctor_app.model.g_2

/**
 * A doctor summary row's place among the steps of a session ([index]); [byPosition] finds the row
 * at a place, or null where no step stands (the header and section rows, or past the end).
 */
class StepLookup(val index: Int) {

    companion object {
        @JvmStatic
        fun byPosition(index: Int): g_2? = g_2.values().getOrNull(index)?.takeIf { it.a() != null }
    }
}
