/*
 * Focus listener whose kind picks how the owner reacts. Kind 0 forwards to
 * FDDateField.onFocusChanged, kind 1 marks the FDTextField activated exactly while it has focus,
 * kind 2 forwards to the survey ViewHolder, and any other kind treats owner as an EditText array
 * for DateSelector.E.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import apptentive.com.android.feedback.survey.viewmodel.SingleLineQuestionListItem;

import com.cylanix.formation.views.components.FDDateField;
import com.cylanix.formation.views.components.FDTextField;
import com.google.android.material.datepicker.DateSelector;

public final class FocusChangeAction implements View.OnFocusChangeListener {

    public final Object owner;
    public final int kind;

    public FocusChangeAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0:
                FDDateField.onFocusChanged((FDDateField) owner, hasFocus);
                break;
            case 1: {
                View textField = (FDTextField) owner;
                textField.setActivated(hasFocus);
                break;
            }
            case 2:
                SingleLineQuestionListItem.ViewHolder.a((SingleLineQuestionListItem.ViewHolder) owner, v, hasFocus);
                break;
            default:
                // owner is cast per kind, so an owner of the wrong type fails with
                // ClassCastException only when focus changes.
                DateSelector.E((EditText[]) owner, v, hasFocus);
                break;
        }
    }

}
