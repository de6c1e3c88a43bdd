package app.json

/** Fills a parameter slot whose value the JSON did not give (see [ParameterMap]). */
internal object AbsentMarker
