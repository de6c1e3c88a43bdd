/*
 * Holds one Factory, built with 17, exposed as queryParams.
 */
package app.params

import factories.Factory

internal class QueryParamsHolder {

    val queryParams = Factory(17)

}
