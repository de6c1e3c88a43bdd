package troubleshooting

import com.cylanix.libs.geolocationsdk.callbackdata.KnownRule
import com.cylanix.libs.geolocationsdk.callbackdata.Rule

/** The rejection rules that decide which troubleshooter screen a rejection gets. */
object TroubleshooterRules {
    /** The account itself may not play here. */
    val restrictedRules = listOf(KnownRule.USER_TYPE)

    /** The device is tampered with: no step of the user's clears it. */
    val blockingRules = listOf(
        KnownRule.ROOT, KnownRule.ROOTED_DETECTION_ANDROID, KnownRule.ANDROID_EMULATOR,
        KnownRule.VIRTUAL_MACHINE, KnownRule.BLOCKED_SOFTWARE,
    )

    /** Rules with no steps of their own. */
    val genericRules = listOf(KnownRule.FLEXIBLE_RULE_ID)

    fun matchesAny(rule: Rule, rules: List<KnownRule>): Boolean = rule is Rule.Known && rule.rule in rules
}
