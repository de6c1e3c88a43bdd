/*
 * Handles taps on summary rows. Header and hidden rows are ignored; any other row is redrawn
 * through SummaryAdapter.updateItem, and the list then scrolls smoothly to it if its position is
 * listed in SummaryFragment.scrollToPositions.
 */
package app.debug

import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import app.session.actions.SummaryItemList
import com.evreren.mobile_sdk.doctor_app.model.g_2

class SummaryItemClickListener(val sessionPlanItemsList: SummaryItemList, val listView: ListView) : AdapterView.OnItemClickListener {
	
	override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
		val planItem = sessionPlanItemsList.items[position]
		if (planItem.type == g_2.HEADER) {
			return
		}
		if (planItem.isHidden) {
			return
		}
		
		val hasPrerequisites = planItem.type.c().isNotEmpty()
		// Group selection is cleared only when planItem.type.c() is non-empty and the status is
		// exactly 2.
		val prerequisitesCompleted = planItem.getStatus() == 2
		val clearGroupSelection = hasPrerequisites && prerequisitesCompleted
		// the list must be backed by a SummaryAdapter
		listView.adapter as SummaryAdapter
		SummaryAdapter.updateItem(view, position, true, clearGroupSelection, true)
		
		//scroll smoothly to the items we select
		if (SummaryFragment.scrollToPositions.contains(position)) {
			listView.smoothScrollToPosition(position)
		}
		
	}
}
