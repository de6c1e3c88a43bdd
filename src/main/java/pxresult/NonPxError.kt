package pxresult

import model.ConfigEmpty

/** A failed request that no PX handling covers. */
object NonPxError : ConfigEmpty()
