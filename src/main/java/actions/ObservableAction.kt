package actions

/** An action of the account hub that its host observes, emitted on the flow of the hub's app domain. */
interface ObservableAction
