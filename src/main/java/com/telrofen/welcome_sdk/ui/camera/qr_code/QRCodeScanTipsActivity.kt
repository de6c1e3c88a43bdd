/*
 * Shows the QR scanning tips screen and starts QRCodeScanActivity when the continue button is
 * tapped. The binding is lateinit, so safeOnCreate must set it before any click can reach
 * openQrScanner.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.binding.QrTipBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

class QRCodeScanTipsActivity : BaseActivity() {
    private lateinit var binding: QrTipBinding
    override val screenName: ScreenName
        get() = ScreenName.QR_TUTORIAL
    override val module: Modules
        get() = Modules.QR_SCAN

    public override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = QrTipBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        binding.continueButton.setOnClickListener { openQrScanner() }
    }

    private fun openQrScanner() {
        // Turning the button off stops repeated taps from starting more than one scanner before
        // this activity finishes.
        binding.continueButton.isEnabled = false
        startActivity(Intent(this, QRCodeScanActivity::class.java))
        // Finishing here takes the tips screen off the back stack, so pressing back in the scanner
        // does not come back to it.
        finish()
    }
}
