package com.cylanix.container

import app.bridge.ContainerPlugin
import logging.Logger

/**
 * The unified-module plugins that the page reaches through the container, with the one logger
 * that their web view wrappers share.
 */
class HubUMResources(
    val resources: List<ContainerPlugin>,
    val logger: Logger,
)
