/*
 * Wraps a delayed-onboarding database and a private files directory behind RxJava sources.
 * Creation zips a session insert with a flow insert and stores an onboarding row that points at
 * both new ids. Status changes load or take an onboarding entity, change it and write it back.
 * Cleanup either empties every table and the directory, or deletes each stored media, scan and
 * document file and clears its path. The directory name comes from the companion's decode routine,
 * resolved once on first use. Most returned sources do their work only when subscribed;
 * insertModels, saveOnboardingEntry and markAsSuccess act or mutate at call time.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.app.Application
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.DecodeCursor
import com.guard.runtime.reflect.MethodCache
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.utils.CompletionNotifier
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document.DocumentEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.media.MediaEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relation.FlowRecord
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relation.SessionRecord
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.scan.ScanEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.File
import java.lang.reflect.Method
import io.reactivex.Observable

/**
 * Holds no state besides the injected database and application and the lazily resolved directory,
 * so one instance can serve several callers.
 */
class DelayedOnboardingRepository(
    private val database: DelayedOnboardingDatabase,
    private val application: Application
) {

    /**
     * Runs on the first getCacheDir call only. The shift given to decode is 128 plus the sign of
     * the packed position (-1, 0 or 1). The decoded name is interned and used as a subfolder of
     * filesDir. The mkdirs result is ignored, so a folder that cannot be made still yields the
     * File.
     */
    private val cacheDirLazy = lazy {
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val decoded = arrayOfNulls<Any>(1)
        decode("", null, (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 128, null, decoded)
        val dir = File(application.filesDir, (decoded[0] as String).intern())
        if (!dir.exists()) dir.mkdirs()
        dir
    }

    private fun getCacheDir() = cacheDirLazy.value

    /**
     * Only builds the File object; nothing is created on disk. A prefix of "scan" at 12345 ms
     * gives "scan-12345", so two calls with the same prefix in the same millisecond return the
     * same path.
     */
    fun createTimestampedFile(prefix: String): File {
        val cacheDir = getCacheDir()
        return File(cacheDir, "$prefix-${System.currentTimeMillis()}")
    }

    /**
     * flatMapCompletable subscribes to the per-item work without keeping order. Each item deletes
     * its file first and then saves a copy whose filePath is null. A delete that fails is ignored,
     * while a failed update errors the whole Completable. An empty list completes at once.
     */
    private fun clearEntities(entities: List<MediaEntity>): Completable {
        return Observable.fromIterable(entities)
            .flatMapCompletable { entry ->
                Single.fromCallable {
                    deleteFile(entry.filePath)
                    entry
                }.flatMapCompletable { media ->
                    database.mediaDao().update(media.copy(filePath = null))
                }
            }
    }

    /**
     * Null or empty paths are skipped so that File("") is never deleted; the boolean from delete
     * is dropped.
     */
    private fun deleteFile(path: String?) {
        if (!path.isNullOrEmpty()) {
            File(path).delete()
        }
    }

    /**
     * Returns the DAO source unchanged; completeOnboarding uses the same lookup.
     */
    fun findOnboardingById(id: Long) =
        database.onboardingDao().findById(id)
    fun getAllOnboardings(): Single<List<DelayedOnboardingEntity>> =
        database.onboardingDao().getAll()

    /**
     * baseDir is written into the caller's entity right away, before the update is subscribed, so
     * the object changes even if the Completable never runs.
     */
    fun saveOnboardingEntry(baseDir: String, entry: SessionEntity): Completable {
        val sessionDao = database.sessionDao()
        entry.baseDir = baseDir
        return sessionDao.update(entry)
    }

    /**
     * fromCallable delays the CompletionNotifier.clear call, and the lazy directory lookup inside
     * it, until subscription.
     */
    private fun clearCacheCompletable(): Completable =
        Completable.fromCallable {
            CompletionNotifier.clear(getCacheDir())
        }

    /**
     * The record is changed when this is called, not when the update runs. status is set after
     * markFinished, so if markFinished also writes status, "SUCCESS" is the value that is saved.
     */
    fun markAsSuccess(record: DelayedOnboardingEntity): Completable =
        record
            .apply {
                markFinished()
                status = "SUCCESS"
            }
            .let { database.onboardingDao().update(it) }

    /**
     * Builds deleteAll sources for fourteen DAOs plus the directory clear and passes all fifteen
     * to Completable.g. The DAO methods are called here, when the Completable is built.
     */
    fun buildInitCompletable() = Completable.g(
        database.onboardingDao().deleteAll(),
        database.sessionDao().deleteAll(),
        database.flowDao().deleteAll(),
        database.resultDao().deleteAll(),
        database.scanDao().deleteAll(),
        database.stepDao().deleteAll(),
        database.answerDao().deleteAll(),
        database.attachmentDao().deleteAll(),
        database.mediaDao().deleteAll(),
        database.eventDao().deleteAll(),
        database.metadataDao().deleteAll(),
        database.statusDao().deleteAll(),
        database.uploadDao().deleteAll(),
        database.logDao().deleteAll(),
        clearCacheCompletable()
    )

    /**
     * Both new entities start with id 0. If the session insert yields 7 and the flow insert yields
     * 3, the stored row is DelayedOnboardingEntity(0, 7, 3, false, false, null). The Single emits
     * whatever onboardingDao.insert returns. If either insert fails, zip fails and no onboarding
     * row is written, though the other insert may already have happened.
     */
    fun createOnboarding(flowArgs: FlowConfig, sessionArgs: SessionConfig): Single<Long> {
        val flowEntity = FlowEntity(0L, flowArgs.flowTag)
        val sessionEntity = SessionEntity(
            0L,
            sessionArgs.interviewId,
            sessionArgs.configurationId,
            sessionArgs.validationModuleList,
            null,
            sessionArgs.queueName,
            sessionArgs.externalId,
            sessionArgs.externalCustomerId,
            sessionArgs.externalToken,
            ""
        )
        val source1 =
            database.sessionDao().insert(sessionEntity)
        val source2 = database.flowDao().insert(flowEntity)
        val combinedSingle = Single.zip(source1, source2, BiFunction<Long, Long, Pair<Long, Long>>(::Pair))
        val mappedCombined = combinedSingle.map { (sessionId, flowId) ->
            DelayedOnboardingEntity(0L, sessionId, flowId, false, false, null)
        }
        val onboardingDao = database.onboardingDao()
        return mappedCombined.flatMap(onboardingDao::insert)
    }

    /**
     * Unlike the other writes, this calls the DAO directly on the caller's thread and returns
     * nothing.
     */
    fun insertModels(models: Array<ModuleEntity>) {
        database.moduleDao().insertAll(*models)
    }

    /**
     * Same delete-then-clear pattern as clearEntities, here for document rows and their single
     * filePath.
     */
    private fun updateAllEntries(entries: List<DocumentEntity>): Completable =
        Observable.fromIterable(entries)
            .flatMapCompletable { instance ->
                Single.fromCallable {
                    deleteFile(instance.filePath)
                    instance
                }.flatMapCompletable { document ->
                    database.documentDao().update(document.copy(filePath = null))
                }
            }

    /**
     * Both scan paths are deleted before one update clears them together, so a row never keeps one
     * path while the other is cleared.
     */
    private fun updateEntries(entries: List<ScanEntity>): Completable =
        Observable.fromIterable(entries)
            .flatMapCompletable { entry ->
                Single.fromCallable {
                    deleteFile(entry.firstFilePath)
                    deleteFile(entry.secondFilePath)
                    entry
                }.flatMapCompletable { scan ->
                    database.scanDao().update(scan.copy(firstFilePath = null, secondFilePath = null))
                }
            }

    /**
     * The entity is marked only after the lookup emits; if the lookup fails, no update is
     * attempted.
     */
    fun completeOnboarding(id: Long): Completable =
        database.onboardingDao().findById(id)
            .flatMapCompletable { entity ->
                val onboardingDao = database.onboardingDao()
                entity.markCompleted()
                onboardingDao.update(entity)
            }

    /**
     * Builds three cleanup chains, for media, then scans, then documents, each from its DAO's
     * getAll, and joins them with c.
     */
    fun syncAll(): Completable =
        database.mediaDao().getAll()
            .flatMapCompletable { entities -> clearEntities(entities) }
            .c(
                database.scanDao().getAll()
                    .flatMapCompletable { entries -> updateEntries(entries) }
            )
            .c(
                database.documentDao().getAll()
                    .flatMapCompletable { files -> updateAllEntries(files) }
            )

    /**
     * id1 is looked up as a flow and id2 as a session. Maybe.zip emits a pair only when both
     * lookups emit; if either is empty, the result completes empty.
     */
    fun combineMaybes(id1: Long, id2: Long): Maybe<Pair<FlowRecord, SessionRecord>> {
        val source1 = database.flowDao().findById(id1)
        val source2 = database.sessionDao().findById(id2)
        return Maybe.zip(source1, source2, BiFunction<FlowRecord, SessionRecord, Pair<FlowRecord, SessionRecord>>(::Pair))
    }

    /**
     * Holds the data and the reflective helpers that decode uses to produce runtime strings.
     */
    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val alphabet: CharArray? = charArrayOf()
        private val keySeed = -1519801691
        private val useChars = true
        private val useBytes = true

        /**
         * Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing the
         * cause lets callers see the original exception, and the wrapper itself is rethrown only
         * when it has no cause.
         */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Builds a runtime method name from the encoded name bytes.
        private fun decodeName(seed: Byte, offset: Short, position: Short): String {
            // The output has 1 - seed*4 bytes. Each byte after the first is the previous value
            // plus the next source byte, so the output is a running sum over nameBytes. When
            // nameBytes is null, the start value and index are moved instead. With a seed of 0 the
            // array holds one byte and the loop returns after writing it. Bytes become chars by
            // their unsigned value.
            var value = 118 - offset
            var index = 4 - position * 3
            val source = nameBytes
            val count = seed * 4
            val result = ByteArray(1 - count)
            val last = 0 - count
            var i = 0
            if (source == null) {
                value += last
                index++
            }
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                i++
                value += source!![index]
                index++
            }
        }

        // Decodes an encoded string at runtime through the reflective method cache.
        private fun decode(byteData: String?, charData: String?, shift: Int, codes: IntArray?, out: Array<Any?>) {
            // ISO_8859_1 maps each char up to 255 to one byte, so the byte count matches the input
            // length.
            val chars = charData?.toCharArray()
            val bytes = byteData?.toByteArray(Charsets.ISO_8859_1)
            val cursor = DecodeCursor()
            // When alphabet is present, each symbol is first passed through a method resolved by
            // id and cached by MethodCache, and the results replace the table.
            var table = alphabet
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val symbol = table[i]
                    mapped[i] = unwrapping {
                        var method = MethodCache.lookup(315977898)
                        if (method == null) {
                            val seed: Byte = 0
                            method = MethodCache.resolve(
                                1529 - Color.red(0),
                                (63470 - Process.getGidForName("")).toChar(),
                                19 - ExpandableListView.getPackedPositionChild(0L),
                                -789808567,
                                decodeName(seed, seed.toShort(), seed.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, symbol.code) as Char
                    }
                }
                table = mapped
            }
            // The key is produced by another cached method applied to keySeed, and is subtracted
            // from every output char.
            val key = unwrapping {
                var method = MethodCache.lookup(1162198301)
                if (method == null) {
                    val seed: Byte = 0
                    val offset = (seed + 1).toByte()
                    method = MethodCache.resolve(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1609,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        KeyEvent.normalizeMetaState(0) + 19,
                        -2021869570,
                        decodeName(seed, offset.toShort(), (offset - 1).toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, keySeed) as Int
            }
            // Input is read from the end, so the output is reversed: position i takes input at
            // length-1-i. Bytes are signed, so values above 127 are negative before shift is added
            // to them.
            if (useBytes) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    val length = cursor.length
                    if (index >= length) {
                        out[0] = String(result)
                        return
                    }
                    // The loop never increments cursor.index itself; it moves forward only through
                    // the reflective call on the cursor that follows. The result is returned
                    // through out[0].
                    result[index] = (table!![bytes[length - 1 - index] + shift].code - key).toChar()
                    unwrapping {
                        var method = MethodCache.lookup(-1155171722)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodCache.resolve(
                                97 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                Color.alpha(0).toChar(),
                                17 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                2031906965,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
            }
            // Same reversed walk over chars, except that shift is subtracted from each char code
            // instead of added.
            if (useChars) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    val length = cursor.length
                    if (index >= length) {
                        out[0] = String(result)
                        return
                    }
                    result[index] = (table!![chars[length - 1 - index].code - shift].code - key).toChar()
                    unwrapping {
                        var method = MethodCache.lookup(-1155171722)
                        if (method == null) {
                            method = MethodCache.resolve(
                                97 - Color.red(0),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                -16777199 - Color.rgb(0, 0, 0),
                                2031906965,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
            }
            // Here the index is advanced directly, so the loop needs no reflective call to finish.
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                val length = cursor.length
                if (index >= length) {
                    break
                }
                // Each code has shift subtracted and indexes the table, and the key is then
                // subtracted from the char found there.
                result[index] = (table!![codes[length - 1 - index] - shift].code - key).toChar()
                cursor.index = index + 1
            }
            out[0] = String(result)
        }
    }

}
