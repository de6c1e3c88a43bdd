/*
 * Delivers a fetched workflow list to the listener when one exists; without a listener the list is
 * dropped, and the non-null assertion runs only inside the listener branch.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.Workflow
import com.telrofen.welcome_sdk.listeners.FetchWorkflowListener

internal class WorkflowsSuccessHandler(private val workflowListener: FetchWorkflowListener?) :
    Function1<List<Workflow>?, Unit> {
    override operator fun invoke(workflows: List<Workflow>?) {
        if (workflowListener != null) {
            workflowListener.onWorkflowsFetched(workflows!!)
        }
    }
}
