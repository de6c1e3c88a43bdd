package app.session.actions

/**
 * Results of one doctor session, as the summary list and the test results screen read them: the
 * two opening steps, then the checks run on the native screen ([primaryChecks]) and in the web
 * view ([secondaryChecks]). A check group stays null until its tests have run.
 */
class SummaryData {
    var firstStepPassed: Boolean = false
    var secondStepPassed: Boolean = false
    var primaryChecks: PrimaryChecks? = null
    var secondaryChecks: SecondaryChecks? = null

    /**
     * The native screen's checks: the first six are the bot defender's, the seventh to tenth the
     * account defender's. The tenth is optional: [tenthPassed] is set only when [tenthChecked].
     */
    class PrimaryChecks {
        var firstPassed: Boolean = false
        var secondPassed: Boolean = false
        var thirdPassed: Boolean = false
        var fourthPassed: Boolean = false
        var fifthPassed: Boolean = false
        var sixthPassed: Boolean = false
        var seventhPassed: Boolean = false
        var eighthPassed: Boolean = false
        var ninthPassed: Boolean = false
        var tenthChecked: Boolean = false
        var tenthPassed: Boolean? = null
    }

    /** The web view's checks: the first three are the bot defender's, the first and fourth the account defender's. */
    class SecondaryChecks {
        var firstPassed: Boolean = false
        var secondPassed: Boolean = false
        var thirdPassed: Boolean = false
        var fourthPassed: Boolean = false
    }
}
