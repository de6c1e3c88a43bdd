package app.payments

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The page's PayPal parameters: every field but the payer's email is required, and the amount may be a number. */
class PayPalConfigParserTest {
    private val full = """{"walletUmPayPalAppSwitchEnabled":true,"flow":"checkout","intent":"sale","currency":"USD",""" +
        """"locale":"en_US","enableShippingAddress":false,"useraction":"commit","amount":10.5}"""

    @Test
    fun requiredFieldsAndAmount() {
        val params = PayPalConfigParser.fromJson(JSONObject(full))!!
        assertEquals("10.5", params.amount)
        assertEquals(true, params.appSwitchEnabled)
        assertEquals("commit", params.userAction)
        assertNull(params.userEmail)
        assertNull(PayPalConfigParser.fromJson(JSONObject(full).apply { remove("flow") }))
        assertNull(PayPalConfigParser.fromJson(JSONObject(full).put("amount", JSONObject.NULL)))
    }
}
