package hubactions

import actions.ObservableAction

/** The account hub was left: its modal ended. */
object BackAction : ObservableAction
