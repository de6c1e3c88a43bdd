/*
 * Works out, for one g_2 entry, whether it is required or hidden and which status code it reports
 * from a shared SummaryData. getStatus chooses by the entry's ordinal: two basic steps read flags
 * directly, ordinals 5 to 14 read primaryChecks, and 16 to 19 read secondaryChecks. Before reading
 * a check, most branches ask hasCompletedPreviousStep. That method builds a SummaryItem for the
 * step before and reads its status, so one call can walk back through earlier steps.
 */
package app.session.actions

import com.evreren.mobile_sdk.doctor_app.model.g_2
import steps.StepLookup

class SummaryItem {
    /**
     * Fixed at construction; its ordinal selects every rule below.
     */
    val type: g_2
    val summary: SummaryData

    constructor(type: g_2, summary: SummaryData) {
        this.type = type
        this.summary = summary
    }

    /**
     * Ordinals 2, 5, 11, 16 and 19 count as required; hasCompletedPreviousStep treats every other
     * entry as not required.
     */
    val isRequired: Boolean
        get() {
            return when (type.ordinal) {
                2, 5, 11, 16, 19 -> true
                else -> false
            }
        }

    /**
     * Hidden entries (ordinals 1, 4 and 15) always report status 0 from getStatus.
     */
    val isHidden: Boolean
        get() {
            return when (type.ordinal) {
                1, 4, 15 -> true
                else -> false
            }
        }

    /**
     * Returns true only when this entry is not required or step i is absent from StepLookup, and
     * when the step at i - 1 exists with status 2 or 3. Example: a non-required entry at position
     * 4 whose step 3 reports 2 gives true. If step 3 reports 1, or position 3 has no step, it
     * gives false.
     */
    fun hasCompletedPreviousStep(i: Int): Boolean {
        val stepIsNotRequired = StepLookup.byPosition(i).takeIf { isRequired } == null
        if (stepIsNotRequired) {
            val previous = StepLookup.byPosition(i - 1)
            if (previous != null) {
                // The earlier item shares this summary, so its status comes from the same data.
                val previousItem = SummaryItem(previous, summary)
                val previousStatus = previousItem.getStatus()
                return  previousStatus == 2 || previousStatus == 3
            }
        }
        return false
    }

    /**
     * With no primaryChecks the answer is always true, which makes the calling getStatus branch
     * return 3 before it dereferences primaryChecks. Otherwise the answer comes from the step
     * before the index taken from item.a(), and a null there throws at the !!.
     */
    fun isOptionalPrerequisiteMet(item: g_2): Boolean {
        if (summary.primaryChecks != null) {
            return hasCompletedPreviousStep(item.a()!!.index)
        }
        return true
    }

    /**
     * Follows the same rule as isOptionalPrerequisiteMet but is keyed on secondaryChecks, and it
     * guards the branches for ordinals 16 to 19.
     */
    fun isOtherPrerequisiteMet(item: g_2): Boolean {
        if (summary.secondaryChecks != null) {
            return hasCompletedPreviousStep(item.a()!!.index)
        }
        return true
    }

    // 0: no status, 1: flag set, 2: flag not set, 3: not evaluated
    fun getStatus(): Int {
        // Status codes are chosen by ordinal. Any ordinal not listed, such as 0, falls to the
        // final else and reports 0.
        when {
            isHidden -> return 0
            else -> {
                return when (type.ordinal) {
                    2 -> return if (summary.firstStepPassed) 1 else 2
                    3 -> return if (summary.secondStepPassed) 1 else 2
                    // Ordinal 5 reads primaryChecks.firstPassed without a prerequisite check and
                    // reports 3 when primaryChecks is null.
                    5 -> {
                        summary.primaryChecks?.let {
                            return if (it.firstPassed) 1 else 2
                        } ?: run { return 3 }
                    }
                    6 -> {
                        // A true prerequisite result returns 3, so for ordinals 6 to 14 the checks
                        // are read only when primaryChecks exists and hasCompletedPreviousStep
                        // returned false. Example: with primaryChecks set and the previous step at
                        // status 1, ordinal 7 reports 1 if thirdPassed is true, else 2.
                        if (isOptionalPrerequisiteMet(type)) { return 3 }
                        summary.primaryChecks!!.let {
                            return if (it.secondPassed) 1 else 2
                        }
                    }
                    7 -> {
                        if (isOptionalPrerequisiteMet(type)) { return 3 }
                        summary.primaryChecks!!.let {
                            return if (it.thirdPassed) 1 else 2
                        }
                    }
                    8 -> {
                        if (isOptionalPrerequisiteMet(type)) { return 3 }
                        summary.primaryChecks!!.let {
                            return if (it.fourthPassed) 1 else 2
                        }
                    }
                    9 -> {
                        if (isOptionalPrerequisiteMet(type)) { return 3 }
                        summary.primaryChecks!!.let {
                            return if (it.fifthPassed) 1 else 2
                        }
                    }
                    10 -> {
                        if (isOptionalPrerequisiteMet(type)) { return 3 }
                        summary.primaryChecks!!.let {
                            return if (it.sixthPassed) 1 else 2
                        }
                    }
                    11 -> {
                        if (isOptionalPrerequisiteMet(type)) { return 3 }
                        summary.primaryChecks!!.let {
                            return if (it.eighthPassed) 1 else 2
                        }
                    }
                    12 -> {
                        if (isOptionalPrerequisiteMet(type)) { return 3 }
                        summary.primaryChecks!!.let {
                            return if (it.seventhPassed) 1 else 2
                        }
                    }
                    13 -> {
                        if (isOptionalPrerequisiteMet(type)) { return 3 }
                        summary.primaryChecks!!.let {
                            return if (it.ninthPassed) 1 else 2
                        }
                    }
                    14 -> {
                        if (isOptionalPrerequisiteMet(type)) { return 3 }
                        summary.primaryChecks?.let {
                            // Ordinal 14 reports 3 unless tenthChecked is true; in that case
                            // tenthPassed must be non-null, because the !! throws otherwise.
                            if (it.tenthChecked) {
                                return if (it.tenthPassed!!) 1 else 2
                            }
                            return 3
                        } ?: run { return 3 }
                    }
                    16 -> {
                        // Here secondaryChecks decides, so the same guard lets the !! below run
                        // only when secondaryChecks is non-null.
                        if (isOtherPrerequisiteMet(type)) { return 3 }
                        summary.secondaryChecks!!.let {
                            return if (it.firstPassed) 1 else 2
                        }
                    }
                    17 -> {
                        if (isOtherPrerequisiteMet(type)) { return 3 }
                        summary.secondaryChecks!!.let {
                            return if (it.secondPassed) 1 else 2
                        }
                    }
                    18 -> {
                        if (isOtherPrerequisiteMet(type)) { return 3 }
                        summary.secondaryChecks!!.let {
                            return if (it.thirdPassed) 1 else 2
                        }
                    }
                    19 -> {
                        if (isOtherPrerequisiteMet(type)) { return 3 }
                        summary.secondaryChecks!!.let {
                            return if (it.fourthPassed) 1 else 2
                        }
                    }
                    else -> 0
                }
            }
        }
    }

}
