/*
 * Binds the CURP-entry layout, rooted in a ConstraintLayout, to typed references for a continue
 * button, a generate control, a CURP edit field, an error text, a no-CURP text and a title.
 * inflate inflates the layout against an optional parent without attaching it. It then calls the
 * private bind, which looks up the six children in order and throws at the first missing one.
 * Every child except tvTitle is a public field.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class EnterCurpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton btnContinue;

    /**
     * Declared as IncodeTextView, so bind casts the btnGenerate view to that type and throws
     * ClassCastException if the layout uses an unrelated class.
     */
    @NonNull
    public final IncodeTextView btnGenerate;

    @NonNull
    public final IncodeEditText editTextCurp;

    @NonNull
    private IncodeTextView tvTitle;

    @NonNull
    public final IncodeTextView tvError;

    @NonNull
    public final IncodeTextView tvNoCurp;

    /**
     * Parameter order differs from the field declarations: tvTitle comes last here, matching the
     * order in which bind looks views up.
     */
    private EnterCurpBinding(@NonNull ConstraintLayout rootView,
                             @NonNull IncodeButton btnContinue,
                             @NonNull IncodeTextView btnGenerate,
                             @NonNull IncodeEditText editTextCurp,
                             @NonNull IncodeTextView tvError,
                             @NonNull IncodeTextView tvNoCurp,
                             @NonNull IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnGenerate = btnGenerate;
        this.editTextCurp = editTextCurp;
        this.tvError = tvError;
        this.tvNoCurp = tvNoCurp;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    private static EnterCurpBinding bind(@NonNull View rootView) {
        // Assigned before each lookup; if tvError is present but tvNoCurp is not, the throw
        // reports tvNoCurp's resource name.
        int id;
        id = AppResources.id.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (btnContinue != null) {
            id = AppResources.id.btnGenerate;
            IncodeTextView btnGenerate = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate != null) {
                id = AppResources.id.editTextCurp;
                IncodeEditText editTextCurp = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
                if (editTextCurp != null) {
                    id = AppResources.id.tvError;
                    IncodeTextView tvError = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvError != null) {
                        id = AppResources.id.tvNoCurp;
                        IncodeTextView tvNoCurp = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvNoCurp != null) {
                            id = AppResources.id.tvTitle;
                            IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // The root is cast only here, after all six lookups, so a root
                                // that is not a ConstraintLayout fails with ClassCastException
                                // instead of the missing-view error.
                                return new EnterCurpBinding((ConstraintLayout) rootView, btnContinue, btnGenerate,
                                        editTextCurp, tvError, tvNoCurp, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static EnterCurpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout parameters; the caller must add
        // the returned root itself.
        View rootView = inflater.inflate(AppResources.layout.onboard_sdk_fragment_enter_curp, parent, false);

        return bind(rootView);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
