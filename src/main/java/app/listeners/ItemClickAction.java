/*
 * Forwards a dropdown list click to FDDropdownField.onItemSelected, passing only the clicked
 * position; the view and row id are ignored.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.cylanix.formation.views.components.FDDropdownField;

public final class ItemClickAction implements AdapterView.OnItemClickListener {

    public final FDDropdownField owner;

    public ItemClickAction(FDDropdownField owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FDDropdownField.onItemSelected(owner, position);
    }

}
