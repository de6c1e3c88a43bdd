package elvizo

/**
 * The survey SDK as the page's bridge actions see it (app.elvizo.ElvizoPlugin): an event the page
 * engages may start a survey, and user properties let surveys target the person.
 */
interface Elvizo {
  fun engage(event: String)

  fun addUserProperties(properties: Map<String, String>)
}

/** The events side of the survey SDK; the wrapper singleton answers for it. */
interface ElvizoEvents : Elvizo

/** The surveys side of the survey SDK; the wrapper singleton answers for it. */
interface ElvizoSurveys

/** Starts the survey SDK once the app process is created (ElvizoApplicationLifecycleCallbackListener). */
interface ElvizoLifecycle {
  fun register()
}
