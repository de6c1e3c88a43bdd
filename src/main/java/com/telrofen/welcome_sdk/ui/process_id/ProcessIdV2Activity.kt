/*
 * Runs the ID-processing step behind a loading animation, for the ID category passed in the launch
 * intent. start stores the category under "extraIdCategory", and the activity reads it lazily.
 * processId starts once the content first composes. A no-network failure shows a message whose
 * retry calls processId again. Completion finishes the screen, as does any result delivered to
 * onActivityResult; publishResult runs only on RESULT_OK.
 */
package com.telrofen.welcome_sdk.ui.process_id

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.views.LoadingViews

internal class ProcessIdV2Activity : BaseActivity() {

    override val screenName: ScreenName = ScreenName.ID_PROCESS

    override val module: Modules = Modules.PROCESS_ID

    /**
     * Null when the extra is absent; the key must match the one start writes.
     */
    private val idCategory by lazy { intent.getSerializableExtra("extraIdCategory") as IdCategory? }

    /**
     * Built on first use with dependencies from Koin; the callbacks can refer back to viewModel
     * because they run only after the lazy value is set.
     */
    private val viewModel: ProcessIdViewModel by lazy {
        val incodeWelcome: IncodeWelcome = getKoin().get()
        val incodeWelcomeRepository: IncodeWelcomeRepository = getKoin().get()
        ProcessIdViewModel(
            incodeRepository = incodeWelcomeRepository,
            incodeWelcome = incodeWelcome,
            idCategory = idCategory,
            onNoNetwork = {
                showNoNetworkMessage { viewModel.processId() }
            },
            onComplete = { finish() }
        )
    }

    override fun closeScreen() {
        finish()
    }

    override fun isScreenCloseable(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            viewModel.publishResult()
        }
        // Runs for every resultCode, so a cancelled result also ends this screen, without
        // publishing.
        finish()
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContent(null) {
            AppTheme {
                // The Unit key runs processId once when this content enters composition, not on
                // each recomposition.
                LaunchedEffect(Unit) {
                    viewModel.processId()
                }
                LoadingViews.instance.showAnimationContent(
                    R.string.onboard_sdk_process_id_loading_title,
                    R.string.onboard_sdk_process_id_loading_subtitle
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, processId: ProcessId) {
            context.startActivity(
                Intent(context, ProcessIdV2Activity::class.java).apply {
                    putExtra("extraIdCategory", processId.idCategory)
                }
            )
        }
    }
}
