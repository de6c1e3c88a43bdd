/*
 * Gives typed access to the views of the photo-review screen. inflate hands the LayoutInflater to
 * inflateLayout, which inflates onboard_sdk_activity_review_photo with no parent and passes the
 * root to bind. bind looks up eight child views by id, one after another, and either builds the
 * binding through the private constructor or throws NullPointerException naming the first id it
 * could not find. Callers then read the public final fields and place the root from getRoot on
 * screen.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class ReviewPhotoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the inflated layout. bind casts the inflated view to ConstraintLayout, so the
     * layout's top element must be a ConstraintLayout or inflation fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton btnContinue;

    @NonNull
    public final IncodeButton btnScanAgain;

    /**
     * Private and non-final, unlike the public view fields, so only this class can reach it. bind
     * still requires it, so removing this guideline from the layout makes inflation throw.
     */
    @NonNull
    private Guideline buttonsGuideline;

    @NonNull
    private Guideline guideline2;

    @NonNull
    public final ImageView imageView;

    @NonNull
    private IncodeTextView title;

    @NonNull
    public final IncodeTextView tvHint1;

    @NonNull
    public final IncodeTextView tvHint2;

    /**
     * Only public way to get an instance. Each call inflates a new view tree, so two calls give
     * two independent bindings.
     */
    @NonNull
    public static ReviewPhotoBinding inflate(@NonNull final LayoutInflater inflater) {
        ReviewPhotoBinding binding = inflateLayout(inflater);
        return binding;
    }

    @NonNull
    private static ReviewPhotoBinding bind(@NonNull final View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null and the nested ifs
        // fall through, id still holds that view's id. For example, if btnContinue and
        // btnScanAgain are found but buttonsGuideline is not, id is left at buttonsGuideline and
        // the message names it.
        int id = com.telrofen.welcome_sdk.AppResources.id.btnContinue;
        IncodeButton _btnContinue = null;
        _btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (_btnContinue != null) {
            id = com.telrofen.welcome_sdk.AppResources.id.btnScanAgain;
            IncodeButton _btnScanAgain = null;
            _btnScanAgain = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
            if (_btnScanAgain != null) {
                id = com.telrofen.welcome_sdk.AppResources.id.buttonsGuideline;
                Guideline _buttonsGuideline = null;
                _buttonsGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (_buttonsGuideline != null) {
                    id = com.telrofen.welcome_sdk.AppResources.id.guideline2;
                    Guideline _guideline2 = null;
                    _guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (_guideline2 != null) {
                        id = com.telrofen.welcome_sdk.AppResources.id.imageView;
                        ImageView _imageView = null;
                        _imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (_imageView != null) {
                            id = com.telrofen.welcome_sdk.AppResources.id.title;
                            IncodeTextView _title = null;
                            _title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                            if (_title != null) {
                                id = com.telrofen.welcome_sdk.AppResources.id.tvHint1;
                                IncodeTextView _tvHint1 = null;
                                _tvHint1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (_tvHint1 != null) {
                                    id = com.telrofen.welcome_sdk.AppResources.id.tvHint2;
                                    IncodeTextView _tvHint2 = null;
                                    _tvHint2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (_tvHint2 != null) {
                                        // Arguments are positional and several share a type (two
                                        // IncodeButtons, two Guidelines, three IncodeTextViews).
                                        // Reordering them still compiles but wires the wrong views
                                        // to the fields.
                                        ReviewPhotoBinding binding = new ReviewPhotoBinding((ConstraintLayout) rootView, 
                                                _btnContinue, _btnScanAgain, _buttonsGuideline, _guideline2, 
                                                _imageView, _title, _tvHint1, _tvHint2);
                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id left
        // by that lookup into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout held in rootView, typed as a plain View as the
        // ViewBinding interface requires.
        return getRootLayout();
    }

    private ReviewPhotoBinding(@NonNull final ConstraintLayout rootView, 
                               @NonNull final IncodeButton btnContinue, 
                               @NonNull final IncodeButton btnScanAgain, 
                               @NonNull final Guideline buttonsGuideline, 
                               @NonNull final Guideline guideline2, 
                               @NonNull final ImageView imageView, 
                               @NonNull final IncodeTextView title, 
                               @NonNull final IncodeTextView tvHint1, 
                               @NonNull final IncodeTextView tvHint2) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnScanAgain = btnScanAgain;
        this.buttonsGuideline = buttonsGuideline;
        this.guideline2 = guideline2;
        this.imageView = imageView;
        this.title = title;
        this.tvHint1 = tvHint1;
        this.tvHint2 = tvHint2;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    private static ReviewPhotoBinding inflateLayout(@NonNull final LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached, so the caller must
        // attach the root. The root element's layout params are not resolved against any parent
        // here.
        final View root = inflater.inflate(com.telrofen.welcome_sdk.AppResources.layout.onboard_sdk_activity_review_photo, null, false);
        return bind(root);
    }
}
