package app.constants2

import coreioc.CoreIoC
import app.integration.IntegrationFunction

internal class IntegrationComponents constructor(
    val coreIoC: CoreIoC,
) {
    /**
     * The two fields differ only in the integer passed to IntegrationFunction.
     */
    val uriParser = IntegrationFunction(20)

    val intentBuilder = IntegrationFunction(21)
}
