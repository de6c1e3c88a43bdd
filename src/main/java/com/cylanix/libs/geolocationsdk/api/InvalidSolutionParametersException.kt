package com.cylanix.libs.geolocationsdk.api

/**
 * The solution parameters of a response are missing, blank or name no supported solution.
 */
class InvalidSolutionParametersException(message: String) : Exception(message)
