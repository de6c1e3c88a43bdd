package app.biometrics.data

/**
 * The biometrics graph's clock holder ([app.biometrics.di.Services.clockHolder]); nothing reads
 * a member of it yet.
 */
class ClockHolder
