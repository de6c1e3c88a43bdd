/*
 * One View.OnClickListener class whose kind picks the click action and the type that target is
 * cast to. Kinds 0 to 3 act on form components directly: they toggle an FDAccordion, open or close
 * an FDDropdownField popup, open an FDFixedBanner link, or focus an FDTextField and raise the soft
 * keyboard. Kinds 4 to 28 forward target and the clicked view to a static method on the class
 * named in the cast. Every other kind forwards a DatePickerDialog to IncodeFormItem.d. A kind
 * paired with a target of another type fails with ClassCastException when clicked.
 */
package app.listeners

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.cylanix.formation.views.components.FDAccordion
import com.cylanix.formation.views.components.FDDropdownField
import com.cylanix.formation.views.components.FDFixedBanner
import com.cylanix.formation.views.components.FDIcon
import com.cylanix.formation.views.components.FDTextField
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker
import com.telrofen.welcome_sdk.ui.approve.ApproveActivity
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanTipsActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadFragment
import com.telrofen.welcome_sdk.ui.captcha.CaptchaActivity
import com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressFragment
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity
import com.telrofen.welcome_sdk.ui.name.NameActivity
import com.telrofen.welcome_sdk.ui.permissions.AudioPermissionMandatoryDialog
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryDialog
import com.telrofen.welcome_sdk.ui.phone_number.OtpFragment
import com.telrofen.welcome_sdk.ui.phone_number.PhoneNumberFragment
import com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialDocumentScanActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceChatFragment
import com.telrofen.welcome_sdk.views.IncodeFormItem
import apptentive.com.android.feedback.link.view.NavigateTolinkActivity
import apptentive.com.android.feedback.messagecenter.view.ImagePreviewActivity
import apptentive.com.android.feedback.survey.viewmodel.SurveyFooterListItem
import androidx.appcompat.content.res.AppCompatResources

@Suppress("UNCHECKED_CAST")
internal class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val accordion = target as FDAccordion
                accordion.expanded = !accordion.expanded
            }

            1 -> {
                val dropdown = target as FDDropdownField
                val dropdownPopup = dropdown.dropdownPopup
                // expanded is the dropdown's own record of whether the popup is showing. This
                // listener both reads and updates it, so each branch must end by setting it, or
                // the next tap would repeat the same branch.
                if (dropdown.expanded) {
                    // Closing dismisses the popup, puts back the closed chevron drawable and
                    // resets the field colours.
                    dropdownPopup.dismiss()
                    val chevron = dropdown.binding.first as FDIcon
                    chevron.setImageDrawable(AppCompatResources.getDrawable(dropdown.context, 2131231153))
                    dropdown.resetColors()
                    dropdown.expanded = false
                } else {
                    // Opening needs a non-null clicked view, since the !! throws otherwise. That
                    // view is both the popup's anchor and the source of its width, so the list
                    // lines up with the field.
                    dropdownPopup.setAnchorView(view!!)
                    // A new ItemClickAction bound to this dropdown is set on every open.
                    dropdownPopup.setOnItemClickListener(ItemClickAction(dropdown))
                    dropdownPopup.setModal(true)
                    dropdownPopup.width = view.width
                    dropdownPopup.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    dropdownPopup.setBackgroundDrawable(AppCompatResources.getDrawable(dropdown.context, android.R.color.transparent))
                    // show() comes before postShow(), so the postShow work acts on a popup that is
                    // already displayed.
                    dropdownPopup.show()
                    dropdownPopup.postShow()
                    val chevron = dropdown.binding.first as FDIcon
                    chevron.setImageDrawable(AppCompatResources.getDrawable(dropdown.context, 2131231159))
                    val errorText = dropdown.error
                    // Hint colour and stroke go back to their defaults only when there is no error
                    // text, so an error state keeps its styling while the list is open.
                    if (errorText == null || errorText.length <= 0) {
                        val binding = dropdown.binding
                        (binding.fifth as TextView).setTextColor(dropdown.hintColor)
                        (binding.target as MaterialCardView).strokeColor = dropdown.defaultStrokeColorValue
                    }
                    // Set last, after the popup is shown, so expanded becomes true only once
                    // opening has run without throwing.
                    dropdown.expanded = true
                }
            }

            2 -> {
                val banner = target as FDFixedBanner
                // The banner's linkUrl is parsed and sent with ACTION_VIEW from the banner's own
                // context, so any app that handles the URI may open it.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(banner.linkUrl)
                banner.context.startActivity(intent)
            }

            3 -> {
                val textField = target as FDTextField
                (textField.binding.first as EditText).requestFocus()
                val context = textField.context
                val inputMethodManager =
                    ContextCompat.getSystemService(context, InputMethodManager::class.java) as InputMethodManager
                inputMethodManager.showSoftInput(textField.editText, 1)
            }

            // From kind 4 on, the listener only forwards. The called method decides what the click
            // does and receives the clicked view, which may be null.
            4 -> DefaultInAppMessageModalViewFactory.b(target as DefaultInAppMessageModalViewFactory, view)
            5 -> InAppMessageModalView.h(target as InAppMessageModalView, view)
            6 -> NavigateTolinkActivity.R(target as NavigateTolinkActivity, view)
            7 -> ImagePreviewActivity.Q(target as ImagePreviewActivity, view)
            8 -> SurveyFooterListItem.ViewHolder.a(target as SurveyFooterListItem.ViewHolder, view)
            9 -> DefaultInAppMessageViewWrapper.s(target as DefaultInAppMessageViewWrapper, view)
            10 -> MaterialDatePicker.C(target as MaterialDatePicker<*>, view)
            11 -> ApproveActivity.m0(target as ApproveActivity, view)
            12 -> QRCodeScanTipsActivity.d0(target as QRCodeScanTipsActivity, view)
            13 -> VideoUploadFragment.B(target as VideoUploadFragment, view)
            14 -> CaptchaActivity.e0(target as CaptchaActivity, view)
            15 -> EKYBActivity.d0(target as EKYBActivity, view)
            16 -> EmailAddressFragment.B(target as EmailAddressFragment, view)
            17 -> GeolocationActivity.e0(target as GeolocationActivity, view)
            18 -> MachineLearningConsentActivity.d0(target as MachineLearningConsentActivity, view)
            19 -> NameActivity.d0(target as NameActivity, view)
            20 -> AudioPermissionMandatoryDialog.C(target as AudioPermissionMandatoryDialog, view)
            21 -> PermissionsMandatoryDialog.C(target as PermissionsMandatoryDialog, view)
            22 -> OtpFragment.C(target as OtpFragment, view)
            23 -> PhoneNumberFragment.B(target as PhoneNumberFragment, view)
            24 -> TutorialBackActivity.f0(target as TutorialBackActivity, view)
            25 -> TutorialDocumentScanActivity.f0(target as TutorialDocumentScanActivity, view)
            26 -> TutorialSelfieActivity.f0(target as TutorialSelfieActivity, view)
            27 -> VideoConferenceChatFragment.C(target as VideoConferenceChatFragment, view)
            // Kind 28 casts target to IncodeFormItem, while every kind above 28 casts it to a
            // DatePickerDialog and passes it to IncodeFormItem.d instead.
            28 -> IncodeFormItem.e(target as IncodeFormItem, view)
            else -> IncodeFormItem.d(target as DatePickerDialog, view)
        }
    }
}
