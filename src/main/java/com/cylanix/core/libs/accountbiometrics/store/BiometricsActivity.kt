package com.cylanix.core.libs.accountbiometrics.store

import android.content.Context
import android.content.Intent
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptActivity
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptMode

/**
 * Opens the biometric prompt screen in [BiometricsPromptMode] mode; its result comes back through
 * the shared [com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptResultListener].
 */
internal object BiometricsActivity {
    fun start(context: Context, mode: BiometricsPromptMode) {
        context.startActivity(
            Intent(context, BiometricsPromptActivity::class.java)
                .putExtra("INPUT_KEY", mode)
                // The context may be the application's, which needs a new task
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
