package base

import androidx.appcompat.app.AppCompatActivity

/** The base of the wallet's own payment screens (the Trustly lightbox): an AppCompat activity. */
open class Region2 : AppCompatActivity()
