/*
 * Stand-in for the Amplitude Experiment SDK's log level (experiment-android-client, not served):
 * the levels that the Experiment logger in LocationUpdateManager compares, lowest first.
 */
package com.amplitude.experiment.evaluation

enum class Level {
    VERBOSE,
    DEBUG,
    ERROR,
}
