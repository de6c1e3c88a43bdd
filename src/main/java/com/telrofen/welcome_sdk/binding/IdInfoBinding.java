/*
 * Builds typed references to the form screen for reviewing identity document data: the editable
 * name, address and document number fields, the date fields, the sex radio buttons, a photo view
 * and a continue button. inflate calls inflateLayout, which inflates the layout with no parent and
 * passes the tree to bind. bind looks up twenty child ids one after another and constructs the
 * binding only once all of them are found; otherwise it throws, naming the first missing id. Only
 * part of the found views are exposed publicly, and the root is available through getRoot or
 * getRootLayout, which the caller must attach itself.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is non-null once an instance exists, because the private constructor is
 * reached only from bind after all twenty lookups have returned a view.
 */
public final class IdInfoBinding implements ViewBinding {
    /**
     * This is the inflated view itself after bind casts it, so the layout's root element must be a
     * ConstraintLayout or bind fails.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final IncodeEditText addressField;
    @NonNull
    private TextView addressLabel;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    private ConstraintLayout buttonContainer;
    /**
     * Typed as a text view, unlike the full name, address and document number fields, so only
     * text-view API is available on it without a cast; the same holds for expiryDateField.
     */
    @NonNull
    public final IncodeTextView dateOfBirthField;
    @NonNull
    private TextView dateOfBirthLabel;
    @NonNull
    public final IncodeEditText documentNumberField;
    @NonNull
    private TextView documentNumberLabel;
    @NonNull
    public final IncodeTextView expiryDateField;
    @NonNull
    private TextView expiryDateLabel;
    @NonNull
    private LinearLayout formContainer;
    @NonNull
    public final IncodeEditText fullNameField;
    @NonNull
    private TextView fullNameLabel;
    /**
     * The bound view must be exactly this custom image type, because bind casts the found view to
     * it.
     */
    @NonNull
    public final RoundedCornersFixedWidthSquareImage idPhotoView;
    @NonNull
    private NestedScrollView scrollView;
    /**
     * Both radio buttons are exposed alongside sexGroup, so callers can read or set a choice
     * through either the group or the individual buttons.
     */
    @NonNull
    public final RadioButton femaleButton;
    @NonNull
    public final RadioButton maleButton;
    @NonNull
    public final RadioGroup sexGroup;
    @NonNull
    private TextView sexLabel;
    @NonNull
    private IncodeTextView titleView;

    /**
     * The argument order must match the call in bind exactly. Several neighbouring parameters
     * share a type, such as the TextView labels, the three IncodeEditText fields or the two
     * RadioButtons, so a swapped argument would still compile and silently put views into the
     * wrong fields.
     */
    private IdInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull IncodeEditText addressField, @NonNull TextView addressLabel, @NonNull IncodeButton continueButton, @NonNull ConstraintLayout buttonContainer, @NonNull IncodeTextView dateOfBirthField, @NonNull TextView dateOfBirthLabel, @NonNull IncodeEditText documentNumberField, @NonNull TextView documentNumberLabel, @NonNull IncodeTextView expiryDateField, @NonNull TextView expiryDateLabel, @NonNull LinearLayout formContainer, @NonNull IncodeEditText fullNameField, @NonNull TextView fullNameLabel, @NonNull RoundedCornersFixedWidthSquareImage idPhotoView, @NonNull NestedScrollView scrollView, @NonNull RadioButton femaleButton, @NonNull RadioButton maleButton, @NonNull RadioGroup sexGroup, @NonNull TextView sexLabel, @NonNull IncodeTextView titleView) {
        this.rootLayout = rootLayout;
        this.addressField = addressField;
        this.addressLabel = addressLabel;
        this.continueButton = continueButton;
        this.buttonContainer = buttonContainer;
        this.dateOfBirthField = dateOfBirthField;
        this.dateOfBirthLabel = dateOfBirthLabel;
        this.documentNumberField = documentNumberField;
        this.documentNumberLabel = documentNumberLabel;
        this.expiryDateField = expiryDateField;
        this.expiryDateLabel = expiryDateLabel;
        this.formContainer = formContainer;
        this.fullNameField = fullNameField;
        this.fullNameLabel = fullNameLabel;
        this.idPhotoView = idPhotoView;
        this.scrollView = scrollView;
        this.femaleButton = femaleButton;
        this.maleButton = maleButton;
        this.sexGroup = sexGroup;
        this.sexLabel = sexLabel;
        this.titleView = titleView;
    }

    @NonNull
    private static IdInfoBinding bind(@NonNull View view) {
        // id is reassigned just before each lookup, so at the throw it still holds the id whose
        // lookup returned null.
        int id = AppResources.id.address;
        // The search goes through the whole subtree under the root, so views nested inside
        // formContainer, buttonContainer or the scroll view are found just like direct children; a
        // view of the wrong class makes the cast throw ClassCastException instead of the
        // missing-view error.
        IncodeEditText addressField = (IncodeEditText) ViewBindings.findChildViewById(view, id);
        if (addressField != null) {
            id = AppResources.id.addressLabel;
            TextView addressLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (addressLabel != null) {
                id = AppResources.id.btnContinue;
                IncodeButton continueButton = (IncodeButton) ViewBindings.findChildViewById(view, id);
                if (continueButton != null) {
                    id = AppResources.id.buttonContainer;
                    ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (buttonContainer != null) {
                        id = AppResources.id.dateOfBirth;
                        IncodeTextView dateOfBirthField = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                        if (dateOfBirthField != null) {
                            id = AppResources.id.dateOfBirthLabel;
                            TextView dateOfBirthLabel = (TextView) ViewBindings.findChildViewById(view, id);
                            if (dateOfBirthLabel != null) {
                                id = AppResources.id.documentNumber;
                                IncodeEditText documentNumberField = (IncodeEditText) ViewBindings.findChildViewById(view, id);
                                if (documentNumberField != null) {
                                    id = AppResources.id.documentNumberLabel;
                                    TextView documentNumberLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (documentNumberLabel != null) {
                                        id = AppResources.id.expiryDate;
                                        IncodeTextView expiryDateField = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                        if (expiryDateField != null) {
                                            id = AppResources.id.expiryDateLabel;
                                            TextView expiryDateLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (expiryDateLabel != null) {
                                                id = AppResources.id.formContainer;
                                                LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (formContainer != null) {
                                                    id = AppResources.id.fullName;
                                                    IncodeEditText fullNameField = (IncodeEditText) ViewBindings.findChildViewById(view, id);
                                                    if (fullNameField != null) {
                                                        id = AppResources.id.fullNameLabel;
                                                        TextView fullNameLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (fullNameLabel != null) {
                                                            id = AppResources.id.idPhoto;
                                                            RoundedCornersFixedWidthSquareImage idPhotoView = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(view, id);
                                                            if (idPhotoView != null) {
                                                                // This id differs in naming style from the others
                                                                // but is resolved the same way, and it must name a
                                                                // NestedScrollView for the cast to succeed.
                                                                id = AppResources.id.onboard_sdk_nestedscrollview;
                                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                                                if (scrollView != null) {
                                                                    id = AppResources.id.rbFemale;
                                                                    RadioButton femaleButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                                                                    if (femaleButton != null) {
                                                                        id = AppResources.id.rbMale;
                                                                        RadioButton maleButton = (RadioButton) ViewBindings.findChildViewById(view, id);
                                                                        if (maleButton != null) {
                                                                            id = AppResources.id.rgSex;
                                                                            RadioGroup sexGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                                                            if (sexGroup != null) {
                                                                                id = AppResources.id.sexLabel;
                                                                                TextView sexLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (sexLabel != null) {
                                                                                    id = AppResources.id.tvTitle;
                                                                                    IncodeTextView titleView = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (titleView != null) {
                                                                                        // Reached only after all twenty lookups have
                                                                                        // succeeded; the root is cast last, so a missing
                                                                                        // child is reported before a wrong root type would
                                                                                        // be.
                                                                                        return new IdInfoBinding((ConstraintLayout) view, addressField, addressLabel, continueButton,
                                                                                                buttonContainer, dateOfBirthField, dateOfBirthLabel, documentNumberField,
                                                                                                documentNumberLabel, expiryDateField, expiryDateLabel, formContainer,
                                                                                                fullNameField, fullNameLabel, idPhotoView, scrollView, femaleButton,
                                                                                                maleButton, sexGroup, sexLabel, titleView);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls out of the nesting to here. For example, if rbMale were the first
        // id missing from the layout, id would equal rbMale and the message would end with that
        // entry's resource name; views later in the order are not checked at all.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * This is the only public factory; bind is private, so an already inflated view cannot be
     * bound from outside this class.
     */
    @NonNull
    public static IdInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    @NonNull
    private static IdInfoBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned tree is detached and the root's
        // layout_ attributes are not applied as layout parameters yet, so the caller must attach
        // getRoot to its container.
        return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_id_info, null, false));
    }

    /**
     * Returns the same instance as getRoot, typed as ConstraintLayout so layout-specific API needs
     * no cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Fulfils the ViewBinding contract by delegating to getRootLayout, so both methods return
        // the identical object.
        return getRootLayout();
    }
}
