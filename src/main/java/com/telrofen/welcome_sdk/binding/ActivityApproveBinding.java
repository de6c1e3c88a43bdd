/*
 * Inflates the approve screen layout and binds its five required child views into typed final
 * fields, giving callers one object that holds the whole tree. inflate builds the view tree
 * detached from any parent, then hands it to bind. bind looks up each child by id in a fixed order
 * and fails fast on the first one that is missing. The root view is a ConstraintLayout exposed
 * both as rootLayout and through getRoot, so both refer to the same object.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class ActivityApproveBinding implements ViewBinding {
    @NonNull
    public final IncodeButton tryAgainButton;
    @NonNull
    public final RoundedCornersFixedWidthSquareImage selfieImage;
    @NonNull
    public final ImageView stateImage;
    @NonNull
    public final RoundedCornersFixedWidthSquareImage stateContainerImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeTextView messageText;

    /**
     * Backing field for getRoot; bind sets it to the same ConstraintLayout it also stores in
     * rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityApproveBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull IncodeButton tryAgainButton,
            @NonNull RoundedCornersFixedWidthSquareImage selfieImage,
            @NonNull ImageView stateImage,
            @NonNull RoundedCornersFixedWidthSquareImage stateContainerImage,
            @NonNull ConstraintLayout rootLayout,
            @NonNull IncodeTextView messageText) {
        this.rootView = rootView;
        this.tryAgainButton = tryAgainButton;
        this.selfieImage = selfieImage;
        this.stateImage = stateImage;
        this.stateContainerImage = stateContainerImage;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @NonNull
    public static ActivityApproveBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree unattached, so the caller must set
        // getRoot as content or add it to a parent itself.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_approve, null, false);
        return bind(root);
    }

    @NonNull
    private static ActivityApproveBinding bind(@NonNull View rootView) {
        // i always holds the id of the view currently being looked up, so the exception below
        // names the first missing one; for example, if btnTryAgain and ivSelfie are found but
        // ivState is not, i is R.id.ivState when control falls through.
        int i = R.id.btnTryAgain;
        IncodeButton btnTryAgain = (IncodeButton) ViewBindings.findChildViewById(rootView, R.id.btnTryAgain);
        if (btnTryAgain != null) {
            i = R.id.ivSelfie;
            RoundedCornersFixedWidthSquareImage ivSelfie = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(
                    rootView, R.id.ivSelfie);
            if (ivSelfie != null) {
                i = R.id.ivState;
                ImageView ivState = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivState);
                if (ivState != null) {
                    i = R.id.ivStateContainer;
                    RoundedCornersFixedWidthSquareImage ivStateContainer = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(
                            rootView,
                            R.id.ivStateContainer);
                    if (ivStateContainer != null) {
                        // The root itself is cast rather than searched for; a layout whose root is
                        // not a ConstraintLayout throws ClassCastException here instead of the
                        // missing-view error.
                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                        i = R.id.tvMessage;
                        IncodeTextView tvMessage = (IncodeTextView) ViewBindings.findChildViewById(rootView, R.id.tvMessage);
                        if (tvMessage != null) {
                            // rootLayout is passed for both the rootView and rootLayout
                            // parameters, so the two fields hold one object.
                            return new ActivityApproveBinding(
                                    rootLayout,
                                    btnTryAgain,
                                    ivSelfie,
                                    ivState,
                                    ivStateContainer,
                                    rootLayout,
                                    tvMessage);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name in the form package:id/entry, so the message ends
        // with something like :id/ivState.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
