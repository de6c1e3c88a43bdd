/*
 * Builds the summary screen. It inflates the layout, builds a SummaryItemList from the shared
 * DoctorAppState summary data and doctor session, and shows its items through a SummaryAdapter.
 * Clicks go to a SummaryItemClickListener that reads the shared scrollToPositions set.
 */
package app.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.session.DoctorAppState
import app.session.actions.SummaryItemList
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity
import java.util.HashSet

class SummaryFragment : Fragment() {
	
	companion object {
		/**
		 * Shared by every fragment instance; the click listener smooth-scrolls only to positions
		 * in this set.
		 */
		val scrollToPositions = HashSet<Int>()
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflate the layout for this fragment
		val view = inflater.inflate(R.layout.fragment_summary, container, false)
		val listView = view.findViewById<View>(R.id.sessionPlanListView) as ListView
		
		// DoctorAppState.instance and its doctorSession must be set before the view is created, or
		// the !! throws.
		val sessionPlanItemList = SummaryItemList(DoctorAppState.instance!!.summaryData, DoctorAppState.instance!!.doctorSession!!)
		val adapter = SummaryAdapter(PXDoctorActivity.i1!!, 0, sessionPlanItemList.items)
		adapter.listView = listView
		
		listView.adapter = adapter
		// The listener gets the same SummaryItemList the adapter shows, so click positions index
		// the same items.
		listView.onItemClickListener = SummaryItemClickListener(sessionPlanItemList, listView)
		val backgroundImageView = view.findViewById<View>(R.id.sessionPlanBackgroundImage) as ImageView
		backgroundImageView.setImageBitmap(DoctorAppState.instance!!.bitmapLoader.loadBitmap("table_background_bottom"))
		return view
	}
	
	
}
