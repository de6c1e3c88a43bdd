/*
 * Computes a fixed, ordered set of class ids once, when the object is initialised, and exposes it
 * as builtInClassIds.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import names.ClassId
import names.QualifiedName

public object BuiltInClassIds {

  public val builtInClassIds: LinkedHashSet<ClassId>

  // Class ids of the numeric primitive types, followed by three further built-in names
  init {
    val entries = PrimitiveType.a as Iterable<PrimitiveType>
    // Sizes the list exactly when the entries form a Collection, and otherwise starts with a
    // capacity of 10.
    val destination = ArrayList<QualifiedName>(if (entries is Collection<*>) entries.size else 10)
    for (item in entries) {
      val value = BuiltInNames.packageName
      destination.add(value.child(item.f()))
    }
    val firstExtra = PrimitiveInds.firstExtra
    // Each + returns a new list and leaves the earlier one unchanged.
    val list1 = destination + firstExtra.toQualifiedName()
    val secondExtra = PrimitiveInds.secondExtra
    val list2 = list1 + secondExtra.toQualifiedName()
    val thirdExtra = PrimitiveInds.thirdExtra
    val arrayList = list2 + thirdExtra.toQualifiedName()
    // A LinkedHashSet keeps the list's order and drops any repeated id.
    val classIds = LinkedHashSet<ClassId>()
    for (f in arrayList) {
      classIds.add(ClassId.fromName(f))
    }
    builtInClassIds = classIds
  }

}
