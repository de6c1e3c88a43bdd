package model

import app.config4.ConfigNode

/** A solved challenge: the request is retried with these headers. */
class ConfigHeaders(val headers: Map<String, String>) : ConfigNode()
