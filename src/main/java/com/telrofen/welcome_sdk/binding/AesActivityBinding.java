/*
 * Inflates the AES signing screen and binds twenty looked-up views into one holder; the last of
 * these is an included upload section, kept as a nested binding. The public inflate calls
 * inflateInternal, which inflates the layout and hands the root to bindViews. bindViews looks each
 * child up by id in a fixed order. It then either builds the holder through the private
 * constructor or throws, naming the first id it could not find. The buttons, checkboxes, state
 * containers, document list, some titles and the upload binding are public fields. The divider,
 * the two images, the progress bar and the two result texts are kept private.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class AesActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final Button btnContinueAndFinish;

    @NonNull
    public final CheckBox checkBoxSignGenerateCert;

    @NonNull
    public final CheckBox checkBoxSignLegalBinding;

    @NonNull
    public final CheckBox checkBoxTermsAndConditions;

    @NonNull
    private IncodeDividerView divider;

    @NonNull
    public final ConstraintLayout failLayout;

    @NonNull
    private ImageView imgFail;

    @NonNull
    private ImageView imgSuccess;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    private ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvDocuments;

    @NonNull
    public final ScrollView signatureLayout;

    @NonNull
    public final ConstraintLayout successLayout;

    @NonNull
    public final IncodeTextView txtAesConfirmDocumentsListTitle;

    @NonNull
    public final IncodeTextView txtAesConfirmTitle;

    @NonNull
    private IncodeTextView txtAesFail;

    @NonNull
    private IncodeTextView txtAesSuccess;

    @NonNull
    public final IncodeTextView txtSigning;

    /**
     * Holds the binding that AesUploadBinding.bind built from the view found under upload_layout,
     * not that view itself.
     */
    @NonNull
    public final AesUploadBinding uploadLayout;

    /**
     * Inflates without a parent and without attaching, so the returned view is the layout's own
     * root, which bindViews then casts to ConstraintLayout.
     */
    @NonNull
    private static AesActivityBinding inflateInternal(@NonNull LayoutInflater inflater) {
        return bindViews(inflater.inflate(AppResources.layout.onboard_sdk_activity_aes, null, false));
    }

    @NonNull
    private static AesActivityBinding bindViews(@NonNull View rootView) {
        // Updated before every lookup, so that when a lookup fails and the block is left with
        // break, the throw below reports exactly that id.
        int id;
        missingId:
        {
            // Lookups run top to bottom and stop at the first miss. Later ids are never searched,
            // so a layout missing several views reports only the earliest one in this order.
            id = AppResources.id.btnContinue;
            Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = AppResources.id.btnContinueAndFinish;
            Button btnContinueAndFinish = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnContinueAndFinish == null) {
                break missingId;
            }
            id = AppResources.id.checkBoxSignGenerateCert;
            CheckBox checkBoxSignGenerateCert = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSignGenerateCert == null) {
                break missingId;
            }
            id = AppResources.id.checkBoxSignLegalBinding;
            CheckBox checkBoxSignLegalBinding = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSignLegalBinding == null) {
                break missingId;
            }
            id = AppResources.id.checkBoxTermsAndConditions;
            CheckBox checkBoxTermsAndConditions = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTermsAndConditions == null) {
                break missingId;
            }
            id = AppResources.id.divider;
            IncodeDividerView divider = (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The layout id uses underscores while the field uses camel case; the lookup goes by
            // the id, and the field name does not have to match it.
            id = AppResources.id.fail_layout;
            ConstraintLayout failLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (failLayout == null) {
                break missingId;
            }
            id = AppResources.id.imgFail;
            ImageView imgFail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgFail == null) {
                break missingId;
            }
            id = AppResources.id.imgSuccess;
            ImageView imgSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSuccess == null) {
                break missingId;
            }
            id = AppResources.id.loading_layout;
            LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = AppResources.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = AppResources.id.rvDocuments;
            // Each cast assumes the view under that id has the stated type. A mismatch throws
            // ClassCastException rather than the missing-view error below.
            RecyclerView rvDocuments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvDocuments == null) {
                break missingId;
            }
            id = AppResources.id.signature_layout;
            ScrollView signatureLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (signatureLayout == null) {
                break missingId;
            }
            id = AppResources.id.success_layout;
            ConstraintLayout successLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (successLayout == null) {
                break missingId;
            }
            id = AppResources.id.txtAesConfirmDocumentsListTitle;
            IncodeTextView txtAesConfirmDocumentsListTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAesConfirmDocumentsListTitle == null) {
                break missingId;
            }
            id = AppResources.id.txtAesConfirmTitle;
            IncodeTextView txtAesConfirmTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAesConfirmTitle == null) {
                break missingId;
            }
            id = AppResources.id.txtAesFail;
            IncodeTextView txtAesFail = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAesFail == null) {
                break missingId;
            }
            id = AppResources.id.txtAesSuccess;
            IncodeTextView txtAesSuccess = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtAesSuccess == null) {
                break missingId;
            }
            id = AppResources.id.txtSigning;
            IncodeTextView txtSigning = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSigning == null) {
                break missingId;
            }
            id = AppResources.id.upload_layout;
            // Looked up as a plain View with no cast, because typed access to this section comes
            // from AesUploadBinding.bind on the next step.
            View uploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadLayout == null) {
                break missingId;
            }
            // Runs only after all nineteen direct views were found. Any exception thrown inside
            // bind is not caught here and passes up to the caller of inflate.
            AesUploadBinding uploadLayoutBinding = AesUploadBinding.bind(uploadLayout);
            // Arguments follow the constructor's parameter order exactly. Swapping two views of
            // the same type, such as the two buttons or the three checkboxes, would still compile
            // but bind the wrong widgets.
            return new AesActivityBinding((ConstraintLayout) rootView, btnContinue, btnContinueAndFinish,
                    checkBoxSignGenerateCert, checkBoxSignLegalBinding, checkBoxTermsAndConditions, divider,
                    failLayout, imgFail, imgSuccess, loadingLayout, progressBar, rvDocuments, signatureLayout,
                    successLayout, txtAesConfirmDocumentsListTitle, txtAesConfirmTitle, txtAesFail, txtAesSuccess,
                    txtSigning, uploadLayoutBinding);
        }
        // Reached only by a break. Example: if every view through rvDocuments is found but
        // signature_layout is not, id still holds AppResources.id.signature_layout. The message is
        // then the prefix followed by that id's full resource name, and the seven remaining
        // lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private, so bindViews is the only producer. It stores the references without further checks,
     * relying on bindViews having found every view.
     */
    private AesActivityBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button btnContinue,
                               @NonNull Button btnContinueAndFinish, @NonNull CheckBox checkBoxSignGenerateCert,
                               @NonNull CheckBox checkBoxSignLegalBinding,
                               @NonNull CheckBox checkBoxTermsAndConditions, @NonNull IncodeDividerView divider,
                               @NonNull ConstraintLayout failLayout, @NonNull ImageView imgFail,
                               @NonNull ImageView imgSuccess, @NonNull LinearLayout loadingLayout,
                               @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDocuments,
                               @NonNull ScrollView signatureLayout, @NonNull ConstraintLayout successLayout,
                               @NonNull IncodeTextView txtAesConfirmDocumentsListTitle,
                               @NonNull IncodeTextView txtAesConfirmTitle, @NonNull IncodeTextView txtAesFail,
                               @NonNull IncodeTextView txtAesSuccess, @NonNull IncodeTextView txtSigning,
                               @NonNull AesUploadBinding uploadLayout) {
        this.rootLayout = rootLayout;
        this.btnContinue = btnContinue;
        this.btnContinueAndFinish = btnContinueAndFinish;
        this.checkBoxSignGenerateCert = checkBoxSignGenerateCert;
        this.checkBoxSignLegalBinding = checkBoxSignLegalBinding;
        this.checkBoxTermsAndConditions = checkBoxTermsAndConditions;
        this.divider = divider;
        this.failLayout = failLayout;
        this.imgFail = imgFail;
        this.imgSuccess = imgSuccess;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.rvDocuments = rvDocuments;
        this.signatureLayout = signatureLayout;
        this.successLayout = successLayout;
        this.txtAesConfirmDocumentsListTitle = txtAesConfirmDocumentsListTitle;
        this.txtAesConfirmTitle = txtAesConfirmTitle;
        this.txtAesFail = txtAesFail;
        this.txtAesSuccess = txtAesSuccess;
        this.txtSigning = txtSigning;
        this.uploadLayout = uploadLayout;
    }

    /**
     * The only public way to create this holder. Each call inflates a fresh view tree, so two
     * calls yield independent widgets.
     */
    @NonNull
    public static AesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater);
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same ConstraintLayout as getRootLayout, typed as View to satisfy the ViewBinding
     * interface.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return getRootLayout();
    }
}
