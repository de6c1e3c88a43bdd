/*
 * Turns one work id into an Observable of matching entries. observeWorkInfoById builds a query
 * object listing that id and all six states, and each subscription calls observeWorkQuery with its
 * own emitter. observeWorkQuery writes a SELECT over workspec with bound arguments. It has Room's
 * invalidation tracker rerun that query whenever the WorkTag, WorkProgress or WorkSpec tables
 * change, and routes the results through a WorkInfoRefresher to an observer. The observer emits
 * entries whose id matches, completes the stream when an entry's check passes, and is removed on
 * cancellation.
 */
package com.telrofen.welcome_sdk.commons.services

import T2.WorkManager
import Z2.QueryCallable
import Z2.WorkDatabase
import Z2.WorkSpecMappers
import androidx.room.RoomDatabase
import androidx.work.F_2
import androidx.work.G_2
import androidx.work.H_2
import androidx.work.WorkInfo
import androidx.sqlite.db.SimpleSQLiteQuery
import Cb.PreferenceUtils
import E.AndroidScopeAccess
import a3.WorkInfoRefresher
import je.WorkQueryBuilder
import java.util.UUID
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

object WorkInfoQueries {
    /**
     * Only delegates to observeWorkQuery; the Observable.create below calls it once per
     * subscriber.
     */
    @JvmStatic
    fun queryWorkInfo(
        workManager: G_2,
        query: H_2,
        workId: UUID,
        subscriber: ObservableEmitter<F_2>
    ) {
        observeWorkQuery(workManager, query, workId, subscriber)
    }


    @JvmStatic
    fun observeWorkInfoById(
        workManager: G_2, id: UUID
    ): Observable<F_2> {
        val ids = arrayListOf(id)
        val builder = WorkQueryBuilder(0)
        val idList = ArrayList<UUID>()
        builder.ids = idList
        val uniqueWorkNames = ArrayList<String>()
        builder.uniqueWorkNames = uniqueWorkNames
        val tags = ArrayList<String>()
        builder.tags = tags
        val states = ArrayList<WorkInfo.State>()
        builder.states = states
        idList.addAll(ids)
        states.addAll(
            listOf(
                WorkInfo.State.ENQUEUED,
                WorkInfo.State.RUNNING,
                WorkInfo.State.SUCCEEDED,
                WorkInfo.State.BLOCKED,
                WorkInfo.State.FAILED,
                WorkInfo.State.CANCELLED
            )
        )
        // With one id and six states added above, this check cannot fail here; it only guards
        // against an empty query.
        if (idList.isEmpty() && uniqueWorkNames.isEmpty() && tags.isEmpty() && states.isEmpty()) {
            throw IllegalArgumentException("Must specify ids, uniqueNames, tags or states when building a WorkQuery")
        }
        val query = H_2(builder)
        // Nothing is queried until subscription, and each subscriber gets its own database
        // observation.
        return Observable.create { emitter ->
            queryWorkInfo(workManager, query, id, emitter)
        }
    }

    // Builds the work spec query and emits every matching work info; completes once it is finished.
    @JvmStatic
    private fun observeWorkQuery(
        workManager: G_2,
        query: H_2,
        workId: UUID,
        subscriber: ObservableEmitter<F_2>
    ) {
        val workManagerImpl = workManager as WorkManager
        val workDatabase: WorkDatabase = workManagerImpl.database.workDatabase()
        val arguments: MutableList<Any> = mutableListOf()
        // Clauses are added in the order states, ids, tags, names, and arguments are added in the
        // same order so they line up with the placeholders; for example one state and one id give
        // WHERE state IN (…) AND id IN (…) with arguments [state code, id string].
        val where = StringBuilder("SELECT * FROM workspec")
        if (query.d.isNotEmpty()) {
            where.append(" WHERE state IN (")
            PreferenceUtils.appendPlaceholders(query.d.size, where)
            where.append(")")
            query.d.forEach {
                arguments.add(AndroidScopeAccess.stateToInt(it))
            }
        }
        // Each later clause opens with AND if any earlier list was non-empty and with WHERE
        // otherwise, so the first filter present starts the WHERE clause.
        if (query.a.isNotEmpty()) {
            where.append(if (query.d.isNotEmpty()) " AND" else " WHERE")
            where.append(" id IN (")
            PreferenceUtils.appendPlaceholders(query.a.size, where)
            where.append(")")
            query.a.forEach {
                // Ids are bound by their string form.
                arguments.add(it.toString())
            }
        }
        if (query.c.isNotEmpty()) {
            where.append(if (query.d.isNotEmpty() || query.a.isNotEmpty()) " AND" else " WHERE")
            where.append(" id IN (SELECT work_spec_id FROM worktag WHERE tag IN (")
            PreferenceUtils.appendPlaceholders(query.c.size, where)
            where.append("))")
            arguments.addAll(query.c)
        }
        if (query.b.isNotEmpty()) {
            where.append(if (query.d.isNotEmpty() || query.a.isNotEmpty() || query.c.isNotEmpty()) " AND" else " WHERE")
            where.append(" id IN (SELECT work_spec_id FROM workname WHERE name IN (")
            PreferenceUtils.appendPlaceholders(query.b.size, where)
            where.append("))")
            arguments.addAll(query.b)
        }
        where.append(";")

        val workQuery = SimpleSQLiteQuery(where.toString(), arguments.toTypedArray())

        // Any invalidation of the three listed tables reruns the query through QueryCallable;
        // false means it is not run inside a transaction.
        val tracker = (workDatabase.database as RoomDatabase).invalidationTracker
        val tableNames = arrayOf("WorkTag", "WorkProgress", "WorkSpec")
        val asyncCallable = QueryCallable(workDatabase, workQuery)
        val trackingLiveData = tracker.createLiveData(tableNames, false, asyncCallable)

        val mapper = WorkSpecMappers.WORK_INFO_MAPPER
        val taskExecutor = workManagerImpl.taskExecutor
        // A new lock is made on each call, so only this subscription's WorkInfoRefresher uses it.
        val lock = Any()
        val recentValues = androidx.lifecycle.H_2()
        recentValues.l(trackingLiveData, WorkInfoRefresher(taskExecutor, lock, mapper, recentValues))

        // A null or empty list emits nothing; each entry whose id equals workId is emitted in list
        // order, and onComplete follows any such entry whose b.a() returns true.
        val onWorkInfos: (Any?) -> Unit = { value ->
            val workInfos = value as List<F_2>?
            if (!workInfos.isNullOrEmpty()) {
                for (workInfo in workInfos) {
                    if (workInfo.a == workId) {
                        subscriber.onNext(workInfo)
                        if (workInfo.b.a()) {
                            subscriber.onComplete()
                        }
                    }
                }
            }
        }
        val observer = WorkInfoObserverAdapter(onWorkInfos)
        // Disposing the subscription, or its completion, removes the observer and with it the
        // database observation.
        subscriber.setCancellable { recentValues.removeObserver(observer) }
        // The observer is attached only after the cancel action is set, so any value that arrives
        // at once can already end the stream cleanly.
        recentValues.f(observer)
    }

}
