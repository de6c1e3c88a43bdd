/*
 * Gives typed access to a layout that holds three text views used as buttons for browsing, the
 * photo library and taking a photo. inflate creates the view tree, optionally using a parent for
 * layout parameters, and bind resolves each button by ID. A missing ID stops construction with a
 * NullPointerException naming that ID, and the root is cast to ConstraintLayout last. Callers
 * reach the buttons through the public final fields and the root through getRoot or getRootLayout.
 */
package com.telrofen.welcome_sdk.binding;

import androidx.viewbinding.ViewBindings;

public final class SelectDocumentSourceOptionsBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Public final fields are set once in the constructor and are non-null after bind succeeds.
     */
    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeTextView btnBrowse;

    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeTextView btnPhotoLibrary;

    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeTextView btnTakePhoto;

    /**
     * Private, so instances come only from bind, after every view has been checked.
     */
    private SelectDocumentSourceOptionsBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeTextView btnBrowse,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeTextView btnPhotoLibrary,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeTextView btnTakePhoto
    ) {
        this.rootView = rootView;
        this.btnBrowse = btnBrowse;
        this.btnPhotoLibrary = btnPhotoLibrary;
        this.btnTakePhoto = btnTakePhoto;
    }

    @androidx.annotation.NonNull
    public static SelectDocumentSourceOptionsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup parent) {
        // With attachToRoot false the view is not added to parent; parent, if given, only shapes
        // the root's layout parameters. If parent is null, root attributes that need a parent have
        // no effect.
        android.view.View layout = layoutInflater.inflate(com.telrofen.welcome_sdk.AppResources.layout.onboard_sdk_bottom_sheet_select_document_source_options, parent, false);
        return bind(layout);
    }

    @androidx.annotation.NonNull
    private static SelectDocumentSourceOptionsBinding bind(@androidx.annotation.NonNull android.view.View layout) {
        // Lookups run btnBrowse, btnPhotoLibrary, btnTakePhoto; the first one that returns null
        // ends bind, so later IDs are never checked in that case.
        int btnBrowse = com.telrofen.welcome_sdk.AppResources.id.btnBrowse;
        // A view found under this ID but not an IncodeTextView throws ClassCastException here
        // rather than the NullPointerException below.
        com.telrofen.welcome_sdk.views.IncodeTextView btnBrowseView = (com.telrofen.welcome_sdk.views.IncodeTextView) ViewBindings.findChildViewById(layout, btnBrowse);
        if (btnBrowseView == null) {
            // The resource name makes the error readable instead of showing a raw integer ID.
            final var missingId = layout.getResources().getResourceName(btnBrowse);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int btnPhotoLibrary = com.telrofen.welcome_sdk.AppResources.id.btnPhotoLibrary;
        com.telrofen.welcome_sdk.views.IncodeTextView btnPhotoLibraryView = (com.telrofen.welcome_sdk.views.IncodeTextView) ViewBindings.findChildViewById(layout, btnPhotoLibrary);
        if (btnPhotoLibraryView == null) {
            final var missingId = layout.getResources().getResourceName(btnPhotoLibrary);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int btnTakePhoto = com.telrofen.welcome_sdk.AppResources.id.btnTakePhoto;
        com.telrofen.welcome_sdk.views.IncodeTextView btnTakePhotoView = (com.telrofen.welcome_sdk.views.IncodeTextView) ViewBindings.findChildViewById(layout, btnTakePhoto);
        if (btnTakePhotoView == null) {
            final var missingId = layout.getResources().getResourceName(btnTakePhoto);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast happens only after all three buttons are found; a root of another type
        // fails here.
        return new SelectDocumentSourceOptionsBinding((androidx.constraintlayout.widget.ConstraintLayout) layout,
                btnBrowseView,
                btnPhotoLibraryView,
                btnTakePhotoView);
    }

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final android.view.View getRoot() {
        return getRootLayout();
    }
}
