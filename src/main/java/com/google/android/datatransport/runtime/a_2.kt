/*
 * Top-level helpers with no shared state, grouped by what they do: integer arithmetic, sums that
 * include protobuf varint sizes, SQL statements prepared with placeholders, a protobuf field
 * descriptor, Compose group switching, string building, list copying and additions to Room
 * TableInfo maps and sets. The JvmName annotation makes Java callers see them as static methods of
 * class a_2. Helpers that take a StringBuilder, map or set mutate the caller's object. All Int
 * arithmetic wraps on overflow without error.
 */
@file:JvmName("a_2")

package com.google.android.datatransport.runtime

import androidx.compose.runtime.Composer
import androidx.room.util.TableInfo
import com.google.android.gms.internal.clearcut.zzbn
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import io.reactivex.subjects.PublishSubject
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.jvm.internal.ReflectionFactory
import org.koin.ext.getFullName
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.collection.LongSparseArray

/**
 * Squares a*b+c; for a=2, b=3, c=1 that is 7, so the result is 49.
 */
fun A(a: Int, b: Int, c: Int): Int {
    val res1 = (a * b + c)
    return res1 * res1
}

/**
 * Adds the unsigned varint byte count of a to c+d+f; a=300 needs 2 bytes, so B(300,1,1,1) is 5,
 * and any negative a counts as 5 bytes.
 */
fun B(a: Int, c: Int, d: Int, f: Int): Int {
    return CodedOutputStream.computeUInt32SizeNoTag(a) + c + d + f
}

/**
 * Same computation as B.
 */
fun C(a: Int, c: Int, d: Int, f: Int): Int {
    return CodedOutputStream.computeUInt32SizeNoTag(a) + c + d + f
}

/**
 * Same computation as B.
 */
fun D(a: Int, c: Int, d: Int, f: Int): Int {
    return CodedOutputStream.computeUInt32SizeNoTag(a) + c + d + f
}

/**
 * Like B with one addend fewer; a=0 takes 1 byte, so the result is 1+d+f.
 */
fun a(a: Int, d: Int, f: Int): Int {
    return CodedOutputStream.computeUInt32SizeNoTag(a) + d + f
}

fun b(a: Int, c: Int, d: Int, f: Int): Int {
    return zzbn.zzt(a) + c + d + f
}

/**
 * Scales the square of a*b+c by d and adds f; for a=1, b=2, c=1, d=2, f=1 that is 9*2+1=19.
 */
fun c(a: Int, b: Int, c: Int, d: Int, f: Int): Int {
    val res1 = a * b + c
    return res1 * res1 * d + f
}

/**
 * Binds one sparse-array key to SQL parameter a and returns b+j; i must be below values.size().
 */
fun d(
    values: LongSparseArray<*>,
    i: Int,
    bundle: SQLiteStatement,
    a: Int,
    b: Int,
    j: Int
): Int {
    // The key at position i is bound, not its value, and SQLite parameter indices start at 1.
    bundle.bindLong(a, values.keyAt(i))
    return b + j
}

/**
 * Appends one comma-separated placeholder per array entry, then segment, and prepares the whole
 * text; a size of 3 adds "?,?,?". The caller owns the returned statement and the now-longer
 * builder.
 */
fun e(bundle: LongSparseArray<*>, builder: StringBuilder, segment: String, subject: String, module: SQLiteConnection): SQLiteStatement {
    appendPlaceholders(builder, bundle.size())
    builder.append(segment)
    val sql = builder.toString()
    return module.prepare(sql)
}

/**
 * Same as e, with the count given directly; i=0 appends no placeholders.
 */
fun f(builder: StringBuilder, i: Int, suffix: String, subject: String, module: SQLiteConnection): SQLiteStatement {
    appendPlaceholders(builder, i)
    builder.append(suffix)
    val sql = builder.toString()
    return module.prepare(sql)
}

/**
 * Attaches a protobuf tag, the field number, to the descriptor being built.
 */
fun g(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    val protobufBuilder = AtProtobuf.builder()
    protobufBuilder.tag(tag)
    val protobuf = protobufBuilder.build()
    return builder.withProperty(protobuf).build()
}

/**
 * Each call returns a new subject, which delivers only items emitted after a subscriber joins.
 */
fun h(subject: String): PublishSubject<Any> {
    val subject1 = PublishSubject.create<Any>()
    return subject1
}

/**
 * Closes the current node or replace group, chosen by b, and only then opens replace group a,
 * keeping groups balanced; returns the value remembered at the new position.
 */
fun i(a: Int, bundle: Composer, b: Boolean): Any? {
    if (b) bundle.endNode() else bundle.endReplaceGroup()
    bundle.startReplaceGroup(a)
    return bundle.rememberedValue()
}

/**
 * Returns type(value); any exception from type propagates.
 */
fun j(
    type: (Any?) -> Any?,
    functionName: String,
    subject: Any,
    subjectName: String,
    value: Any?
): Any? {
    val result = type.invoke(value)
    return result
}

/**
 * i is the builder's initial capacity, not text: classLiteral="Foo" and a=3 give "Foo3", and a
 * negative i throws.
 */
fun k(i: Int, a: Int, classLiteral: String): String {
    val builder = StringBuilder(i)
    builder.append(classLiteral)
    builder.append(a)
    return builder.toString()
}

/**
 * i sets capacity only, so the result equals helperPackage.
 */
fun l(i: Int, helperPackage: String, subject: String): String {
    val sb = StringBuilder(i)
    sb.append(helperPackage)
    return sb.toString()
}

/**
 * bundle is capacity; the order is a, i, classLiteral, service, so ("x", "y", 1, 2) gives "x1y2".
 */
fun m(bundle: Int, a: String, classLiteral: String, i: Int, service: Int): String {
    return StringBuilder(bundle).append(a).append(i).append(classLiteral).append(service).toString()
}

/**
 * Appends to the caller's builder, so the result includes any text it already held.
 */
fun n(d: Long, a: String, module: StringBuilder): String {
    module.append(d)
    module.append(a)
    return module.toString()
}

/**
 * Starts from classLiteral and appends each TableInfo through its toString.
 */
fun o(classLiteral: String, builder: TableInfo, segment: String, subject: TableInfo): String {
    return StringBuilder(classLiteral).append(builder).append(segment).append(subject).toString()
}

/**
 * Mutates the caller's builder, which keeps the four appended strings.
 */
fun p(initialComponent: StringBuilder, a: String, second: String, bundle: String, module: String): String {
    initialComponent.append(a)
    initialComponent.append(second)
    initialComponent.append(bundle)
    initialComponent.append(module)
    return initialComponent.toString()
}

/**
 * Appends the KClass's string form to the caller's builder.
 */
fun q(
    helper: ReflectionFactory,
    module: Class<*>,
    builder: StringBuilder
): String {
    val typeName = helper.getOrCreateKotlinClass(module)
    builder.append(typeName)
    return builder.toString()
}

/**
 * Appends the name Koin's getFullName gives for the class, then the single char.
 */
fun r(
    helper: ReflectionFactory,
    a: Class<*>,
    bundle: StringBuilder,
    module: Char
): String {
    val raw = helper.getOrCreateKotlinClass(a)
    val clean = raw.getFullName()
    bundle.append(clean)
    bundle.append(module)
    return bundle.toString()
}

/**
 * Returns the builder unfinished so the caller can keep appending.
 */
fun s(key: String, serializedIdentifier: String, a: String): StringBuilder {
    return StringBuilder(key).append(serializedIdentifier).append(a)
}

/**
 * condition is appended as "true" or "false", between classLiteral and helperPackage.
 */
fun t(condition: Boolean, key: String, a: String, classLiteral: String, helperPackage: String): StringBuilder {
    return StringBuilder(key).append(a).append(classLiteral).append(condition).append(helperPackage)
}

/**
 * Copies the list before adding, so field_map stays unchanged and value goes last.
 */
fun u(value: String, field_map: List<Any?>): ArrayList<Any?> {
    val copy = ArrayList<Any?>(field_map)
    copy.add(value)
    return copy
}

/**
 * Same as u, appending the Class object itself.
 */
fun v(
    field_map: List<Any?>,
    customElement: Class<*>
): ArrayList<Any?> {
    val list = ArrayList<Any?>(field_map)
    list.add(customElement)
    return list
}

/**
 * put replaces any column already stored under key; the returned set is new, empty and unrelated
 * to map, and a negative capacity throws.
 */
fun w(
    map: HashMap<String, TableInfo.Column>,
    key: String,
    value: TableInfo.Column,
    capacity: Int
): HashSet<Any?> {
    map.put(key, value)
    return HashSet<Any?>(capacity)
}

/**
 * Re-putting an existing key keeps its first insertion position in the LinkedHashMap.
 */
fun x(
    map: LinkedHashMap<String, TableInfo.Column>,
    key: String,
    value: TableInfo.Column
): LinkedHashSet<Any?> {
    map.put(key, value)
    val set = LinkedHashSet<Any?>()
    return set
}

/**
 * A foreign key equal to one already in the set is ignored; the returned set is always new and
 * empty.
 */
fun y(
    map: LinkedHashSet<TableInfo.ForeignKey>,
    foreignKey: TableInfo.ForeignKey
): LinkedHashSet<Any?> {
    map.add(foreignKey)
    return LinkedHashSet<Any?>()
}

/**
 * The message is concatenated even when the logger drops records at this level.
 */
fun z(
    level: String,
    classLiteral: String,
    logger: Logger,
    module: Level
) {
    logger.log(module, StringBuilder(level).append(classLiteral).toString())
}
