/*
 * Shows a full-screen dialog with one action: the open-settings button reports the click to
 * listener and then dismisses the dialog. Callers build it with newInstance and must set listener
 * first, since an unset lateinit listener throws on the click.
 */
package com.telrofen.welcome_sdk.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.binding.AudioPermissionsMandatoryBinding

class AudioPermissionMandatoryDialog : DialogFragment() {

    private lateinit var binding: AudioPermissionsMandatoryBinding
    lateinit var listener: PermissionsMandatoryContract.View

    override fun getTheme() = AppResources.style.onboard_sdk_FullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and
        // container passed in go unused.
        binding = AudioPermissionsMandatoryBinding.inflate(layoutInflater).also {
            it.btnOpenSettings.setOnClickListener {
                listener.onBtnOpenSettingsClicked()
                dismiss()
            }
        }
        return binding.rootScrollView
    }

    companion object {
        fun newInstance(): AudioPermissionMandatoryDialog {
            return AudioPermissionMandatoryDialog()
        }
    }
}
