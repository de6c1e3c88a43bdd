/*
 * Wraps a successful browser switch return result in a PaymentUtils subtype.
 */
package app.payment2

import browserswitch.ReturnSuccess

internal class BrowserSwitchSuccessState(
    val browserSwitchSuccess: ReturnSuccess
) : PaymentUtils()
