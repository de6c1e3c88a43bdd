/*
 * Orders pairs of values for sorting, with the rule picked by kind when the comparator is built.
 * Each branch casts both arguments to the type that kind expects and compares one field, key or
 * value. Most kinds sort ascending; kinds 4, 11 and 16 put the larger value first. An argument of
 * the wrong type for the chosen kind fails at the cast, and a kind outside 0–20 always throws.
 */
package app.accessibility

import android.view.View
import androidx.core.view.ViewCompat
import app.solver.SolverVariable
import entries.NamedEntry
import prefs.PrefsHelper
import ranking.RankedItem
import sessions.SessionContainer
import sessions.SessionItem
import java.lang.reflect.Constructor

/**
 * kind is fixed at construction, so one instance always applies the same rule, and callers must
 * pass only elements of the type that kind casts to.
 */
class SortComparator(val kind: Int) : Comparator<Any?> {

  override fun compare(a: Any?, b: Any?): Int {
    when (kind) {
      0 -> {
        a as Session
        b as Session
        // Ascending by position; e.g. positions 3 and 7 give -4, so the first sorts earlier.
        return a.position - b.position
      }
      1 -> {
        a as IntArray
        b as IntArray
        // Only the first element is compared, so arrays with equal first elements compare equal,
        // and an empty array throws on index 0.
        return a[0] - b[0]
      }
      2 -> {
        // Names that match none of the known entries sort with order 0.
        var order1 = 0

        // Each name is tested against nameOf(1), nameOf(2) and nameOf(3) in that order, so if two
        // of those return the same name the lower index wins.
        when ((a as NamedEntry).name) {
          PrefsHelper.nameOf(1) -> {
            order1 = 1
          }

          PrefsHelper.nameOf(2) -> {
            order1 = 2
          }

          PrefsHelper.nameOf(3) -> {
            order1 = 3
          }
        }
        if (order1 != 0) {
          // The match index is replaced by its configured sort order; e.g. if sortOrderOf(3)
          // returns 1 and sortOrderOf(1) returns 2, the third name sorts before the first.
          order1 = PrefsHelper.sortOrderOf(order1)
        }
        var order2 = 0

        when ((b as NamedEntry).name) {
          PrefsHelper.nameOf(1) -> {
            order2 = 1
          }

          PrefsHelper.nameOf(2) -> {
            order2 = 2
          }

          PrefsHelper.nameOf(3) -> {
            order2 = 3
          }
        }
        if (order2 != 0) {
          order2 = PrefsHelper.sortOrderOf(order2)
        }

        // Unmatched names keep 0, so they sort before any matched name whose sort order is
        // positive.
        return compareValues(order1, order2)
      }
      3 -> {
        a as Comparable<Any?>

        // b is passed on without a cast, so a's compareTo alone decides how a null or foreign b is
        // handled.
        return a.compareTo(b)
      }
      4 -> {
        a as View
        b as View
        val vertA = ViewCompat.getZ(a)
        val vertB = ViewCompat.getZ(b)

        // Descending: the view with the larger Z sorts first.
        return if (vertA > vertB) {
          -1
        } else if (vertA < vertB) {
          1
        } else {
          0
        }
      }
      5 -> {
        a as Map.Entry<*, *>
        b as Map.Entry<*, *>
        val keyA = a.key as Int
        val keyB = b.key as Int

        // Both keys must be Int; any other key type fails the cast.
        return compareValues(keyA, keyB)
      }
      6 -> {
        a as Map.Entry<*, *>
        b as Map.Entry<*, *>
        val keyA = a.key as Int
        val keyB = b.key as Int

        return compareValues(keyA, keyB)
      }
      7 -> {
        a as androidx.room.util.e_2
        b as androidx.room.util.e_2
        return compareValues(a.a, b.a)
      }
      8 -> {
        a as androidx.room.util.i_2
        b as androidx.room.util.i_2
        return compareValues(a.a, b.a)
      }
      9 -> {
        // Both sides share the same fixed key.
        b as coil3.network.okhttp.internal.b_2
        a as coil3.network.okhttp.internal.b_2
        // The casts only reject wrong types; the result is always 0.
        return compareValues(2, 2)
      }
      10 -> {
        // Both sides share the same fixed key.
        b as RankedItem
        a as RankedItem
        return compareValues(0, 0)
      }
      11 -> {
        a as Map.Entry<*, *>
        b as Map.Entry<*, *>
        val a2 = (b.value) as Int
        val a1 = (a.value) as Int
        // Arguments are swapped, so larger values sort first; e.g. values 5 and 9 give
        // compareValues(9, 5) = 1, placing 9 earlier.
        return compareValues(a2, a1)
      }
      12 -> {
        a as SessionContainer
        b as SessionContainer
        return compareValues(a.order, b.order)
      }
      13 -> {
        a as SessionContainer
        b as SessionContainer
        return compareValues(a.order, b.order)
      }
      14 -> {
        a as SessionItem
        b as SessionItem
        return compareValues(a.order, b.order)
      }
      15 -> { // natural
        a as Comparable<Any?>

        // Unlike kind 3, b is cast as well, so a null or non-Comparable b fails here before
        // compareTo runs.
        return a.compareTo(b as Comparable<Any?>)
      }
      16 -> { // length
        b as Constructor<*>
        val bsize = b.parameterTypes.size
        val asize = (a as Constructor<*>).parameterTypes.size
        // Counts are swapped, so constructors with more parameters sort first; e.g. 3 parameters
        // against 1 yields -1.
        return compareValues(bsize, asize)
      }
      17 -> {
        a as io.sentry.android.replay.i_2
        b as io.sentry.android.replay.i_2
        return compareValues(a.b, b.b)
      }
      18 -> {
        a as io.sentry.rrweb.b_2
        b as io.sentry.rrweb.b_2
        return compareValues(a.b, b.b)
      }
      19 -> {
        a as io.sentry.rrweb.b_2
        b as io.sentry.rrweb.b_2
        return compareValues(a.b, b.b)
      }
      20 -> {
        a as SolverVariable
        b as SolverVariable
        return a.id - b.id
      }
      else -> {
        // Any kind outside 0–20 lands here and never returns: a null a throws the result of the
        // call on b, and anything else throws ClassCastException.
        if (a == null) {
          throw androidx.appcompat.view.menu.f_2.h(b)
        }
        throw ClassCastException()
      }
    }
  }
}
