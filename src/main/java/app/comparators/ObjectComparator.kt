/*
 * Orders values for sorting with a rule chosen by kind, where each branch casts both arguments to
 * one type and compares them on a size, key, date or computed value. Several kinds hand the
 * comparison to helper calls on the library types. Kind 3 sorts descending, and any kind not
 * matched, including values above 15, compares android.util.Size areas.
 */
package app.comparators

import android.util.Size
import androidx.compose.foundation.lazy.layout.i0_2
import androidx.compose.foundation.lazy.t_2
import androidx.compose.runtime.O_2
import androidx.compose.ui.node.G_2
import com.braze.triggers.utils.b_2
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.contentcards.BrazeContentCardUtils
import java.io.File

class ObjectComparator(val kind: Int) : Comparator<Any?> {

  override fun compare(a: Any?, b: Any?): Int {
    when (kind) {
      0 -> {
        a as com.braze.triggers.actions.a_2
        b as com.braze.triggers.actions.a_2
        return b_2.a(a, b)
      }
      1 -> {
        a as ByteArray
        b as ByteArray

        // Length decides first, so a shorter array always sorts earlier; e.g. a 2-byte array
        // precedes any 3-byte one.
        if (a.size != b.size) return a.size - b.size

        for (i in a.indices) {
          val b1 = a[i]
          val b2 = b[i]
          // Bytes compare as signed values, so 0xFF (-1) sorts before 0x01.
          if (b1 != b2) return b1 - b2
        }
        return 0
      }
      2 -> {
        a as androidx.camera.core.impl.g_2
        b as androidx.camera.core.impl.g_2

        return a.a.compareTo(b.a)
      }
      3 -> { // descending
        a as i0_2
        b as i0_2

        return compareValues(b.a, a.a)
      }
      4 -> {
        a as t_2
        b as t_2

        return compareValues(a.a, b.a)
      }
      5 -> {
        a as O_2
        b as O_2

        return compareValues(a.b, b.b)
      }

      6 -> {
        a as G_2
        b as G_2

        val az = a.I.p.E
        val bz = b.I.p.E

        // Ties fall back to y().
        return if (az == bz) compareValues(a.y(), b.y()) else az.compareTo(bz)
      }
      7 -> {
        a as com.braze.models.cards.Card
        b as com.braze.models.cards.Card

        return BrazeFeedFragment.F(a, b)
      }
      8 -> {
        a as com.braze.models.cards.Card
        b as com.braze.models.cards.Card

        return BrazeContentCardUtils.b(a, b)
      }
      9 -> {
        return (a as Double).compareTo(b as Double)
      }
      10 -> {
        a as android.hardware.Camera.Size
        b as android.hardware.Camera.Size

        return com.telrofen.welcome_sdk.commons.utils.a_2.a(a, b)
      }
      11 -> {
        a as android.hardware.Camera.Size
        b as android.hardware.Camera.Size
        return com.telrofen.welcome_sdk.commons.utils.a_2.b(a, b)
      }
      12 -> {
        a as Pair<*, *>
        b as Pair<*, *>
        // Sorts by the span d() minus c(); e.g. c = 2, d = 7 gives 5, which precedes c = 0, d = 9
        // at 9.
        val lambdaA = (a.d() as Number).toInt() -
            (a.c() as Number).toInt()
        val lambdaB = (b.d() as Number).toInt() -
            (b.c() as Number).toInt()
        return lambdaA - lambdaB
      }
      13 -> {
        a as File
        b as File
        // Underscores are stripped and the rest is parsed as a Long; e.g. 12_34 becomes 1234,
        // while a name with other characters, such as a dot, parses to 0 and sorts with the zero
        // group.
        return (a.name.replace("_", "").toLongOrNull() ?: 0L).compareTo(b.name.replace("_", "").toLongOrNull() ?: 0L)
      }
      14 -> {
        a as io.sentry.O_2
        b as io.sentry.O_2
        // The v() comparison decides, and only on a tie is the s().b.a value compared.
        val apiOrderComparison = a.v().a(b.v())
        return if (apiOrderComparison != 0) apiOrderComparison
        else (a.s().b.a.compareTo(b.s().b.a))
      }
      15 -> {
        a as File
        b as File
        // Oldest first; File.lastModified returns 0 for a missing file, so missing files sort
        // first.
        return (a.lastModified()).compareTo(b.lastModified())
      }
      else -> {
        a as Size
        b as Size

        // Areas are multiplied as Long so large dimensions cannot overflow Int, and signum turns
        // the difference into -1, 0 or 1; e.g. 1920x1080 against 1280x720 gives 1.
        return java.lang.Long.signum((a.width.toLong() * a.height) - (b.width.toLong() * b.height))
      }
    }
  }
}
