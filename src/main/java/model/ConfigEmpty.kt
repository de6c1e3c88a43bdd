package model

import app.config4.ConfigNode

/** No retry: the failed response stands. */
open class ConfigEmpty : ConfigNode()
