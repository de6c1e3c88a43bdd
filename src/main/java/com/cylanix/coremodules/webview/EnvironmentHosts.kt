package com.cylanix.coremodules.webview

import app.config3.AppDomain
import app.config3.CustomEnvironment
import app.config3.Environment
import java.net.URI

/*
 * Host names of the app's environments, for web view sources given as a path and for cookie
 * domains. The first commit held these in an R8-merged helper class that the tree does not have.
 * A custom environment names its own web host; the host table of the product's own environments is
 * not in the tree, so asking for one of those fails with the environment or domain named.
 */

/** Whether [appDomain] is served from the shared "cpe" hosts. */
fun usesSharedHost(appDomain: AppDomain): Boolean = hostTableMissing(appDomain)

/** The host of [environment] under the shared "cpe" hosts. */
fun environmentHost(environment: Environment): String = hostTableMissing(environment)

/** The host (and port) of a custom environment's web endpoint. */
fun customHost(environment: CustomEnvironment): String = URI(environment.web).authority ?: ""

/** The host of [appDomain] in [environment]; a custom environment gives its own web host. */
fun domainHost(appDomain: AppDomain, environment: Environment, isProductHost: Boolean): String =
    if (environment is CustomEnvironment) customHost(environment) else hostTableMissing("$appDomain in $environment")

/** The host of [host] for [region]. */
fun regionHost(host: String, region: String?): String = hostTableMissing("$host for region $region")

private fun hostTableMissing(what: Any): Nothing =
    throw IllegalStateException("No host is known for $what: only custom environments name their hosts in this build")
