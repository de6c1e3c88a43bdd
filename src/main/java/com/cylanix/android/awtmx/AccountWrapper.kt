package com.cylanix.android.awtmx

/** The profiler that the account's device-profiling factory builds from a Context. */
typealias AccountWrapper = AWTmx
