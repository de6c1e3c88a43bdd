package com.cylanix.libs.responsiblegaming.network

import app.config3.Environment
import env.baseUrl
import env.scheme

/**
 * The host of the config and tracking calls (the MSP service) in [environment], as a base URL; only a custom
 * environment names its host in this build (env.baseUrl), so any other fails with the environment named.
 */
fun getConfigHost(environment: Environment?): String =
    "${requireNotNull(environment) { "Error: Please set the environment on the config!" }.scheme}://${environment.baseUrl}/"
