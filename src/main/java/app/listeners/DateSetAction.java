/*
 * Date-set listener that routes a picked date by kind, with owner and extra typed per kind. Kind 0
 * takes a Calendar and an FDDateField, kind 1 a Calendar and a Function1 for IdInfoActivity.f0,
 * and any other kind an EditText and a KeyListener for IncodeFormItem.c.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.text.method.KeyListener;
import android.widget.DatePicker;
import android.widget.EditText;

import com.cylanix.formation.views.components.FDDateField;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoActivity;
import com.telrofen.welcome_sdk.views.IncodeFormItem;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

public final class DateSetAction implements DatePickerDialog.OnDateSetListener {

    public final Object extra;
    public final Object owner;
    public final int kind;

    public DateSetAction(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 0: {
                Calendar instance = (Calendar) owner;
                FDDateField field = (FDDateField) extra;
                // DatePicker months are zero-based, as Calendar's are, so the values go in
                // unchanged; the time of day already in the Calendar is kept, and the locale's
                // date format then renders the result into the field.
                instance.set(year, month, dayOfMonth);
                String text = DateFormat.getDateFormat(field.getContext()).format(instance.getTime());
                ((EditText) field.binding.contentView).setText(text);
                break;
            }
            case 1:
                IdInfoActivity.f0((Calendar) owner, (Function1) extra, view, year, month, dayOfMonth);
                break;
            default:
                IncodeFormItem.c((EditText) owner, (KeyListener) extra, view, year, month, dayOfMonth);
                break;
        }
    }

}
