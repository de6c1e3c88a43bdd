/*
 * Inflates the layout resource onboard_sdk_activity_qr_scan and binds its children into typed
 * fields, so callers reach each view without their own findViewById calls. Control runs from
 * inflate through inflateLayout to bind, which looks up every child by id and either hands all of
 * them to the private constructor or throws a NullPointerException naming the first id it could
 * not find. The root view is cast to ConstraintLayout and stored twice, as rootView behind
 * getRootView and getRoot and as the public rootLayout. Instances can only come from inflate,
 * since bind and the constructor are private.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class QrScanBinding implements ViewBinding {

    /**
     * Sole public way to build this binding; the returned root has no parent, so the caller must
     * attach getRoot() itself, for example with setContentView or addView, before anything is
     * shown.
     */
    @NonNull
    public static QrScanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateLayout(layoutInflater);
    }

    /**
     * Returns the root captured at construction, the same object as rootLayout.
     */
    @NonNull
    public final ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Satisfies ViewBinding by delegating to getRootView, so getRoot() and rootLayout point to one
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return getRootView();
    }

    @NonNull
    public final IncodeButton needHelpButton;
    @NonNull
    public final IncodeButton tryAgainButton;
    @NonNull
    public final IncodeTextView statusText;
    @NonNull
    public final IncodeTextView feedbackTopMessage;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    private ImageView closeButton;
    @NonNull
    public final VignetteView vignette;
    @NonNull
    public final View scanWindowOverlay;
    @NonNull
    public final View scanWindowBackground;
    @NonNull
    private FrameLayout cameraPreview;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout modalScreensContainer;
    @NonNull
    public final FlashingBorderView flashingBorder;

    /**
     * Inflates with a null parent and attachToRoot false, so the layout's root comes back detached
     * and no LayoutParams are built for it from its XML attributes until some parent adds it.
     */
    @NonNull
    private static QrScanBinding inflateLayout(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.onboard_sdk_activity_qr_scan, null, false));
    }

    // Looks up every child view; the id of the first missing one is reported in the exception.
    @NonNull
    private static QrScanBinding bind(@NonNull View view) {
        // findChildViewById searches the root's descendants and returns null rather than throwing,
        // which is why each result is checked before the next lookup; the lookups follow the
        // alphabetical order of their id names, so the reported id is the first absent one in that
        // order, not in layout order.
        int id = R.id.btnClose;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = R.id.btnNeedHelp;
            IncodeButton needHelpButton = (IncodeButton) ViewBindings.findChildViewById(view, id);
            if (needHelpButton != null) {
                id = R.id.btnTryAgain;
                IncodeButton tryAgainButton = (IncodeButton) ViewBindings.findChildViewById(view, id);
                if (tryAgainButton != null) {
                    id = R.id.camera_preview;
                    FrameLayout cameraPreview = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (cameraPreview != null) {
                        id = R.id.feedbackTopMessage;
                        IncodeTextView feedbackTopMessage = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                        if (feedbackTopMessage != null) {
                            id = R.id.modalScreensContainer;
                            FrameLayout modalScreensContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (modalScreensContainer != null) {
                                // The root itself is cast, not looked up; a layout whose root is
                                // not a ConstraintLayout fails here with ClassCastException, after
                                // the six lookups above have already succeeded.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                id = R.id.scanWindowBackground;
                                // Kept as a plain View with no cast, so any view type carrying
                                // this id is accepted.
                                View scanWindowBackground = ViewBindings.findChildViewById(view, id);
                                if (scanWindowBackground != null) {
                                    id = R.id.scanWindowOverlay;
                                    View scanWindowOverlay = ViewBindings.findChildViewById(view, id);
                                    if (scanWindowOverlay != null) {
                                        id = R.id.tvStatus;
                                        IncodeTextView statusText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                        if (statusText != null) {
                                            id = R.id.vignette;
                                            VignetteView vignette = (VignetteView) ViewBindings.findChildViewById(view, id);
                                            if (vignette != null) {
                                                id = R.id.vignetteFlashingBorder;
                                                FlashingBorderView flashingBorder = (FlashingBorderView) ViewBindings.findChildViewById(view, id);
                                                if (flashingBorder != null) {
                                                    // The root is passed twice, filling both rootView
                                                    // and rootLayout.
                                                    return new QrScanBinding(rootLayout, closeButton, needHelpButton, tryAgainButton, cameraPreview, feedbackTopMessage, modalScreensContainer, rootLayout, scanWindowBackground, scanWindowOverlay, statusText, vignette, flashingBorder);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; getResourceName turns the id into its
        // full package:id/entry name. Example: if tvStatus is missing, every earlier lookup
        // succeeded, id holds R.id.tvStatus, and the message ends with that entry name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only stores the references; bind has already rejected every null.
     */
    private QrScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
            @NonNull IncodeButton needHelpButton, @NonNull IncodeButton tryAgainButton,
            @NonNull FrameLayout cameraPreview, @NonNull IncodeTextView feedbackTopMessage,
            @NonNull FrameLayout modalScreensContainer, @NonNull ConstraintLayout rootLayout,
            @NonNull View scanWindowBackground, @NonNull View scanWindowOverlay, @NonNull IncodeTextView statusText,
            @NonNull VignetteView vignette, @NonNull FlashingBorderView flashingBorder) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.needHelpButton = needHelpButton;
        this.tryAgainButton = tryAgainButton;
        this.cameraPreview = cameraPreview;
        this.feedbackTopMessage = feedbackTopMessage;
        this.modalScreensContainer = modalScreensContainer;
        this.rootLayout = rootLayout;
        this.scanWindowBackground = scanWindowBackground;
        this.scanWindowOverlay = scanWindowOverlay;
        this.statusText = statusText;
        this.vignette = vignette;
        this.flashingBorder = flashingBorder;
    }
}
