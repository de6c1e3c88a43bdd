/*
 * Inflates the signature form layout and binds its seven required child views into public final
 * fields: two buttons, a progress bar, a SignatureView and three text views. inflate produces a
 * detached tree and passes it to bind. bind checks each child in a fixed order and throws on the
 * first missing one, naming its id. The root ConstraintLayout is returned by both getRootLayout
 * and getRoot, typed in the first and as a plain View in the second.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.SignatureView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class SignatureFormBinding implements ViewBinding {
    @NonNull
    public final IncodeButton clearButton;
    @NonNull
    public final IncodeButton doneButton;
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final SignatureView signatureView;
    @NonNull
    public final IncodeTextView descriptionText;
    @NonNull
    public final IncodeTextView signHereText;
    @NonNull
    public final IncodeTextView titleText;

    /**
     * Root of the inflated tree; both accessors return it, and every bound child lives inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that all seven children
     * exist.
     */
    private SignatureFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull IncodeButton btnClear,
            @NonNull IncodeButton btnDone,
            @NonNull ProgressBar loader,
            @NonNull SignatureView signature,
            @NonNull IncodeTextView tvDescription,
            @NonNull IncodeTextView tvSignHere,
            @NonNull IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.clearButton = btnClear;
        this.doneButton = btnDone;
        this.loader = loader;
        this.signatureView = signature;
        this.descriptionText = tvDescription;
        this.signHereText = tvSignHere;
        this.titleText = tvTitle;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout so callers can use it without casting.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static SignatureFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns an unattached tree; the caller decides
        // where getRoot is placed.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_signature_form, null, false);
        return bind(root);
    }

    @NonNull
    private static SignatureFormBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up so the exception names the first view not found; for
        // example, if btnClear, btnDone and loader resolve but signature does not, i is
        // R.id.signature when the nested checks fall through.
        int i = R.id.btnClear;
        IncodeButton btnClear = (IncodeButton) ViewBindings.findChildViewById(rootView, R.id.btnClear);
        if (btnClear != null) {
            i = R.id.btnDone;
            IncodeButton btnDone = (IncodeButton) ViewBindings.findChildViewById(rootView, R.id.btnDone);
            if (btnDone != null) {
                i = R.id.loader;
                ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loader);
                if (loader != null) {
                    i = R.id.signature;
                    SignatureView signature = (SignatureView) ViewBindings.findChildViewById(rootView, R.id.signature);
                    if (signature != null) {
                        i = R.id.tvDescription;
                        IncodeTextView tvDescription = (IncodeTextView) ViewBindings.findChildViewById(rootView, R.id.tvDescription);
                        if (tvDescription != null) {
                            i = R.id.tvSignHere;
                            IncodeTextView tvSignHere = (IncodeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSignHere);
                            if (tvSignHere != null) {
                                i = R.id.tvTitle;
                                IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                if (tvTitle != null) {
                                    // The cast runs only after all seven children are found; a
                                    // root of another type throws ClassCastException here rather
                                    // than the missing-view exception.
                                    return new SignatureFormBinding(
                                            (ConstraintLayout) rootView,
                                            btnClear,
                                            btnDone,
                                            loader,
                                            signature,
                                            tvDescription,
                                            tvSignHere,
                                            tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name has the form
        // package:id/entry, for example ending in :id/signature.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
