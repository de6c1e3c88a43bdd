package analytics

/**
 * A fraud detection SDK that [ActivityCallbacks] opens, resumes and closes with the activities.
 */
interface SolraTecWrapper
