/*
 * Wraps an already inflated upload screen whose root is a ConstraintLayout, holding typed
 * references to its child views so callers skip repeated lookups. The static bind method finds
 * each required child by resource id in a fixed order, stops at the first one that is absent and
 * throws, and otherwise passes every view to the private constructor. Callers use the public view
 * fields directly and reach the root through getRoot. There is no inflate method, so the caller
 * inflates the layout and passes its root to bind.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class AesUploadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeTextView addDocTv;

    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final IncodeButton continueBtn;

    @NonNull
    public final IncodeTextView contractNameTv;

    @NonNull
    private IncodeDividerView divider1;

    @NonNull
    private IncodeDividerView divider2;

    @NonNull
    public final ImageView documentIcon;

    @NonNull
    public final IncodeTextView removeDocTv;

    @NonNull
    private IncodeTextView subtitle;

    @NonNull
    private IncodeTextView title;

    private AesUploadBinding(@NonNull ConstraintLayout rootView,
                             @NonNull IncodeTextView addDocTv,
                             @NonNull ConstraintLayout container,
                             @NonNull IncodeButton continueBtn,
                             @NonNull IncodeTextView contractNameTv,
                             @NonNull IncodeDividerView divider1,
                             @NonNull IncodeDividerView divider2,
                             @NonNull ImageView documentIcon,
                             @NonNull IncodeTextView removeDocTv,
                             @NonNull IncodeTextView subtitle,
                             @NonNull IncodeTextView title) {
        this.rootView = rootView;
        this.addDocTv = addDocTv;
        this.container = container;
        this.continueBtn = continueBtn;
        this.contractNameTv = contractNameTv;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.documentIcon = documentIcon;
        this.removeDocTv = removeDocTv;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Private, so outside this class the root is only reachable as a plain View through getRoot.
     */
    @NonNull
    private ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Returns a binding only when all nine child lookups succeed; a found view of a different
     * widget class fails its cast with ClassCastException rather than reaching the null check.
     */
    @NonNull
    public static AesUploadBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; each step assigns it before its check, so at the
        // throw it names the first view that was not found.
        int id;
        id = AppResources.id.aesUploadAddDocTv;
        // findChildViewById searches the descendants of the root, not the root itself, and returns
        // null when no view has that id.
        IncodeTextView addDocTv = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
        if (addDocTv != null) {
            // The root itself is the container; this cast requires a ConstraintLayout root and
            // runs right after the first lookup succeeds.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = AppResources.id.aesUploadContinueBtn;
            IncodeButton continueBtn = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
            if (continueBtn != null) {
                id = AppResources.id.aesUploadContractNameTv;
                IncodeTextView contractNameTv = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                if (contractNameTv != null) {
                    id = AppResources.id.aesUploadDivider1;
                    IncodeDividerView divider1 = (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
                    if (divider1 != null) {
                        id = AppResources.id.aesUploadDivider2;
                        IncodeDividerView divider2 = (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
                        if (divider2 != null) {
                            id = AppResources.id.aesUploadDocumentIcon;
                            ImageView documentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (documentIcon != null) {
                                id = AppResources.id.aesUploadRemoveDocTv;
                                IncodeTextView removeDocTv = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (removeDocTv != null) {
                                    id = AppResources.id.aesUploadSubtitle;
                                    IncodeTextView subtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle != null) {
                                        id = AppResources.id.aesUploadTitle;
                                        IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (title != null) {
                                            // rootView and container are the same root object.
                                            return new AesUploadBinding((ConstraintLayout) rootView, addDocTv, container,
                                                    continueBtn, contractNameTv, divider1, divider2, documentIcon,
                                                    removeDocTv, subtitle, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if addDocTv and continueBtn are found but contractNameTv is not, id still holds
        // aesUploadContractNameTv and the message ends with its resource name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
