/*
 * Shows a biometric alert dialog built with Compose, with texts from BiometricAlertData in the
 * fragment arguments or from string resources. newInstance stores the data, and onCreateView reads
 * it back, picks a theme from the configured app domain and builds the screen. The host is kept as
 * PromptListener from onAttach until onDetach. While it is kept, dismissing the dialog reports a
 * failure through the host activity.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.cylanix.core.libs.accountbiometrics.R
import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.ioc.IocContainer
import app.config3.ConfigProvider
import app.compose.Brand
import com.cylanix.core.libs.accountcommon.toProductKey
import ioc.CoreIoCFactory
import theme.ComposeThemeProvider

/**
 * Fragment to display biometric prompt in Material Design
 */
class BiometricsPromptDialogFragment : DialogFragment() {

  /**
   * Set only when the host context implements PromptListener; while it is null, dismissal reports
   * nothing.
   */
  var callbacks: PromptListener? = null

  companion object {
    private const val ALERT_DATA_KEY = "ALERT_DATA_KEY"

    fun newInstance(biometricAlertData: BiometricAlertData?): BiometricsPromptDialogFragment =
        BiometricsPromptDialogFragment()
            .apply {
              // Kept in the arguments so it comes back when the fragment is recreated; a null
              // value leads to all default texts and a hidden positive button.
              arguments = Bundle().apply { putSerializable(ALERT_DATA_KEY, biometricAlertData) }
            }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    callbacks = context as? PromptListener
  }

  /**
   * Lays out the texts and buttons in a column padded 24 dp at the sides and 32 dp on top, with no
   * bottom padding.
   */
  @Composable
  fun PromptScreen(brand: Brand, title: String, description: String, positiveButton: String, negativeButton: String, showPositiveButton: Boolean) {
    Column(
        modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp)
    ) {
      Text(text = title)
      Text(text = description)

      if (showPositiveButton) {
        // The positive button opens the system prompt to store the credentials; the negative one
        // reports a failure. Both clear callbacks first, so onDismiss reports nothing more.
        Button(onClick = { PromptDismissAction(this@BiometricsPromptDialogFragment, 1).invoke() }) {
          with(PromptButtonContent(
                kind = 0,
                label = positiveButton
              )) { Content() }
        }
      }

      TextButton(onClick = { PromptDismissAction(this@BiometricsPromptDialogFragment, 0).invoke() }) {
        with(PromptButtonContent(
              kind = 1,
              label = negativeButton
            )) { Content() }
      }
    }
  }


  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    // API 33 and later use the typed lookup; older versions use the deprecated one with a safe
    // cast, so a value of another type becomes null.
    val alertData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      arguments?.getSerializable(ALERT_DATA_KEY, BiometricAlertData::class.java)
    } else {
      @Suppress("DEPRECATION")
      (arguments?.getSerializable(ALERT_DATA_KEY) as? BiometricAlertData)
    }

    // A null or blank field falls back to a resource string, e.g. a title of "  " shows the
    // default title.
    val title = alertData?.title?.takeUnless { it.isBlank() }
        ?: getString(R.string.account_biometrics_management_biometric_alert_title_default)
    val description = alertData?.description?.takeUnless { it.isBlank() }
        ?: getString(R.string.account_biometrics_management_biometric_alert_description_default)
    val positiveButton = alertData?.positiveButton?.takeUnless { it.isBlank() }
        ?: getString(R.string.account_biometrics_management_biometric_primary_button_default)
    val negativeButton = alertData?.negativeButton?.takeUnless { it.isBlank() }
        ?: getString(R.string.account_biometrics_management_biometric_secondary_button_default)
    // The button is hidden unless the data enables it.
    val showPositiveButton = alertData?.isPositiveButtonVisible ?: false
    val iocContainer = CoreIoCFactory.getAppContainer() as IocContainer
    // env is null when the resolved provider is null or has no current config, and toProductKey
    // then gets null.
    val env =
        (iocContainer.resolve(ConfigProvider::class.java) as CoreConfig?)?.getCurrentConfig()?.appDomain
    val theme = ComposeThemeProvider.getTheme(env.toProductKey())

    return ComposeView(requireContext()).apply {
      // The composition is disposed when the fragment's view lifecycle is destroyed, not when the
      // view leaves the window.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        PromptScreen(
            brand = theme,
            title = title,
            description = description,
            positiveButton = positiveButton,
            negativeButton = negativeButton,
            showPositiveButton = showPositiveButton,
        )
      }
    }
  }

  override fun onDetach() {
    super.onDetach()
    callbacks = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Runs for any dismissal while callbacks is set, such as a back press, and calls onFailure on
    // the host activity's biometricPromptListener.
    callbacks?.let { listener ->
      (listener as BiometricsPromptActivity).biometricPromptListener.onFailure()
    }
  }

  // Expand the width of the popup
  override fun onResume() {
    super.onResume()
    dialog?.window?.attributes?.apply {
      width = ViewGroup.LayoutParams.MATCH_PARENT
      height = ViewGroup.LayoutParams.WRAP_CONTENT
      // Assigning the attributes back makes the window apply the new width and height.
      dialog?.window?.attributes = this
    }
  }


}
