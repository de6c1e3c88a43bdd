package app.factories

/**
 * The names under which the factories cast the providers that they are handed before calling
 * get(): each is the one provider type of the graph, app.inject.ScopedProvider.
 */
typealias AccountMessageHandler = app.inject.ScopedProvider<*>

typealias PXStorageKey = app.inject.ScopedProvider<*>

typealias DropdownAdapter = app.inject.ScopedProvider<*>

typealias AccountUser = app.inject.ScopedProvider<*>

typealias LinkActionUseCase = app.inject.ScopedProvider<*>
