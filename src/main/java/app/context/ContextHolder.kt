package app.context

/** What holds an app context for lazily made values (LazyContextHolder). */
interface ContextHolder
