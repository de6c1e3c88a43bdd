package account

/** The account module's event sender, as the unified-module Koin definitions bind it. */
interface EventLogger
