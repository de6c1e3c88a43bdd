package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.data.remote.beans.Workflow

/** The workflows fetched, or why they could not be (WorkflowsSuccessHandler, WorkflowsErrorHandler). */
interface FetchWorkflowListener {
    fun onWorkflowsFetched(workflows: List<Workflow>)

    fun onError(error: Throwable)
}
