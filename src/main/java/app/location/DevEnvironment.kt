package app.location

import app.environment.EnvironmentType

/** The container's development environments, which LocationEnforcer maps to the geolocation SDK's. */
class DevEnvironment : EnvironmentType("Dev")

class DevStackEnvironment(val stackName: String) : EnvironmentType("DevStack")
