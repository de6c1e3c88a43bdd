package app.config4

/**
 * What the PX handling of a failed request settles on: headers to retry with ([model.ConfigHeaders]) or
 * no retry ([model.ConfigEmpty] and its kinds, [ConfigBase]).
 */
abstract class ConfigNode
