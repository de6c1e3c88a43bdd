package pxcontract

import model.ConfigEmpty

/** The response held no PX challenge. */
object NoConfigNode : ConfigEmpty()
