/*
 * Binds a scrollable form layout, rooted in a ScrollView, to typed references for a continue
 * button, gender and state spinners, three name edit fields, a birth-date text and a title.
 * inflate inflates it against an optional parent without attaching it. The private bind then looks
 * up the eight children in a fixed order, throws at the first one missing, and builds the binding
 * only when all are found. Every child except tvTitle is public. The root is exposed typed through
 * getRootScrollView and untyped through getRoot.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeSpinner;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class GenerateCurpBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final IncodeButton btnContinue;

    /**
     * Both spinners share the IncodeSpinner type; bind looks up gender before state.
     */
    @NonNull
    public final IncodeSpinner dropDownGender;

    @NonNull
    public final IncodeSpinner dropDownState;

    @NonNull
    public final IncodeEditText editTextFirstLastName;

    @NonNull
    public final IncodeEditText editTextName;

    @NonNull
    public final IncodeEditText editTextSecondLastName;

    /**
     * The birth date is held in a text view rather than an edit field, so bind casts it to
     * IncodeTextView.
     */
    @NonNull
    public final IncodeTextView textViewBirthDate;

    @NonNull
    private IncodeTextView tvTitle;

    /**
     * Private and reached only from bind, which passes a view only after its null check succeeds.
     */
    private GenerateCurpBinding(@NonNull ScrollView rootView,
                                @NonNull IncodeButton btnContinue,
                                @NonNull IncodeSpinner dropDownGender,
                                @NonNull IncodeSpinner dropDownState,
                                @NonNull IncodeEditText editTextFirstLastName,
                                @NonNull IncodeEditText editTextName,
                                @NonNull IncodeEditText editTextSecondLastName,
                                @NonNull IncodeTextView textViewBirthDate,
                                @NonNull IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.dropDownGender = dropDownGender;
        this.dropDownState = dropDownState;
        this.editTextFirstLastName = editTextFirstLastName;
        this.editTextName = editTextName;
        this.editTextSecondLastName = editTextSecondLastName;
        this.textViewBirthDate = textViewBirthDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Same object as getRootScrollView, widened to View for the ViewBinding interface.
        return getRootScrollView();
    }

    @NonNull
    public static GenerateCurpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot false means a given parent supplies layout parameters only, and the caller
        // attaches the root.
        View rootView = inflater.inflate(AppResources.layout.onboard_sdk_fragment_generate_curp, parent, false);

        return bind(rootView);
    }

    @NonNull
    private static GenerateCurpBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the exception names the first missing view;
        // with only tvTitle absent, all seven earlier checks pass and the message ends with
        // tvTitle's resource name.
        int id;
        id = AppResources.id.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (btnContinue != null) {
            id = AppResources.id.dropDownGender;
            IncodeSpinner dropDownGender = (IncodeSpinner) ViewBindings.findChildViewById(rootView, id);
            if (dropDownGender != null) {
                id = AppResources.id.dropDownState;
                IncodeSpinner dropDownState = (IncodeSpinner) ViewBindings.findChildViewById(rootView, id);
                if (dropDownState != null) {
                    id = AppResources.id.editTextFirstLastName;
                    IncodeEditText editTextFirstLastName = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
                    if (editTextFirstLastName != null) {
                        id = AppResources.id.editTextName;
                        IncodeEditText editTextName = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
                        if (editTextName != null) {
                            id = AppResources.id.editTextSecondLastName;
                            IncodeEditText editTextSecondLastName = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
                            if (editTextSecondLastName != null) {
                                id = AppResources.id.textViewBirthDate;
                                IncodeTextView textViewBirthDate = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (textViewBirthDate != null) {
                                    id = AppResources.id.tvTitle;
                                    IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        // The ScrollView cast is deferred to this point, so a
                                        // wrong root type is noticed only after every child has
                                        // been found.
                                        return new GenerateCurpBinding((ScrollView) rootView, btnContinue, dropDownGender,
                                                dropDownState, editTextFirstLastName, editTextName,
                                                editTextSecondLastName, textViewBirthDate, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported, because the lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public ScrollView getRootScrollView() {
        return rootView;
    }
}
