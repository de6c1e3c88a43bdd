package com.cylanix.libs.location.errorlauncher.ui

import app.geolocation.result.Troubleshooter

/**
 * Holds the troubleshooter items shown in a lazy list.
 */
data class TroubleshootersList(
    val items: ArrayList<Troubleshooter>
)
