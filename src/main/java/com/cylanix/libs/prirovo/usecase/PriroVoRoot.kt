/*
 * Holds a CoreIoC and an empty companion object for extensions.
 */
package com.cylanix.libs.prirovo.usecase

import coreioc.CoreIoC

internal class PriroVoRoot(private val coreIoC: CoreIoC) {
  companion object
}
