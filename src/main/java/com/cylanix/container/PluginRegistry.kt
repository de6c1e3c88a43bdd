/*
 * Pairs a mutable list of untyped plugin objects with a logger.
 */
package com.cylanix.container

class PluginRegistry(
    val plugins: ArrayList<Any>,
    val logger: logging.Logger
)
