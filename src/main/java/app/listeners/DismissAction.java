/*
 * When the dropdown's popup closes, puts back the field's icon drawable, calls refreshState and
 * then clears isExpanded.
 */
package app.listeners;

import android.widget.PopupWindow;

import com.cylanix.formation.views.components.FDDropdownField;
import com.cylanix.formation.views.components.FDIcon;

public final class DismissAction implements PopupWindow.OnDismissListener {

    public final FDDropdownField owner;

    public DismissAction(FDDropdownField owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        ((FDIcon) owner.binding.contentView).setImageDrawable(
                androidx.appcompat.content.res.AppCompatResources.getDrawable(owner.getContext(), 2131231153));
        // refreshState runs while isExpanded is still true; the flag is cleared only afterwards.
        owner.refreshState();
        owner.isExpanded = false;
    }

}
