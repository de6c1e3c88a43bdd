/*
 * Shows the payment web view for one session. It reads a serialized map from the launching intent
 * and hands it to the view to start the flow. The view's return and cancel callbacks are passed to
 * the shared result handler in PaymentRouter, and the activity finishes after either. Missing data
 * is logged as a failure and the activity closes at once.
 */
package com.cylanix.core.libs.wallet.trustly

import android.os.Build
import android.os.Bundle
import base.Region2
import com.cylanix.core.libs.wallet.logging.Failed
import com.cylanix.core.libs.wallet.logging.LogWriter
import com.cylanix.core.libs.wallet.presenter.PaymentRouter
import com.cylanix.core.libs.wallet.usecase.ErrorResult
import com.cylanix.core.libs.wallet.usecase.SuccessResult
import com.cylanix.core.libs.wallet.utils.ErrorStatus
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import app.holder2.BadgeBinding
import java.util.HashMap
import org.koin.android.ext.android.get

internal class LightboxActivity : Region2() {

    lateinit var binding: BadgeBinding

    private val logger: LogWriter by lazy { get<LogWriter>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflatedBinding = BadgeBinding.inflate(layoutInflater)
        setContentView(inflatedBinding.root)
        binding = inflatedBinding

        val bundle = intent.getBundleExtra("ESTABLISH_DATA")
        // API 33 added the typed getSerializable overload; older versions use the deprecated
        // untyped one. Either way, an absent bundle, a missing key or a value that is not a
        // HashMap gives null.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getSerializable("ESTABLISH_DATA", HashMap::class.java) as? HashMap<*, *>
        } else {
            @Suppress("DEPRECATION")
            bundle?.getSerializable("ESTABLISH_DATA") as? HashMap<*, *>
        }

        if (data == null) {
            logger.logPaymentStatus(PaymentProvider.TRUSTLY, Failed("Establish data is null"))
            finish()
            return
        }

        binding.trustlyView.apply {
            establish(data)
            // If no result handler is registered, the safe call drops the event, but the activity
            // still finishes.
            onReturn = {
                PaymentRouter.trustlyResult?.handleEvent(SuccessResult(it))
                finish()
            }
            onCancel = {
                logger.logPaymentStatus(PaymentProvider.TRUSTLY, Failed(it))
                PaymentRouter.trustlyResult?.handleEvent(ErrorResult(ErrorStatus.CANCEL, it))
                finish()
            }
        }
    }

    /**
     * Android calls this when a stopped activity comes back to the foreground, and a page script
     * then moves the flow on to account selection.
     */
    override fun onRestart() {
        super.onRestart()
        binding.trustlyView.webView.loadUrl("javascript:Paywithmybank.proceedToChooseAccount();")
    }

    companion object
}
