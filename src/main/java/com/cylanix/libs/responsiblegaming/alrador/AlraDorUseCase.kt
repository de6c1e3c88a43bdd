/*
 * Runs a periodic reality check. It follows the account's session stream, fetches the user's
 * session time and check interval from the backend, and runs a countdown timer whose timeout leads
 * back into scheduling. Session changes and timer timeouts both end in scheduleFromServer. That
 * method counts how many whole intervals have passed and compares the count with the last one
 * recorded in shared preferences. It presents the modal when a new interval has completed, then
 * restarts the timer. initialize must run first because it creates the scope and timer that the
 * other entry points use, and the coroutines it launches share sessionState, serverIntervalMinutes
 * and modalShowing.
 */
package com.cylanix.libs.responsiblegaming.alrador

import account.model.HintUnset
import androidx.core.content.edit
import alrador.AlraDorApi
import alrador.AlraDorResponse
import app.cachekey.CacheKeys
import com.cylanix.libs.responsiblegaming.ResponsibleGamingPresenter
import com.cylanix.libs.responsiblegaming.network.OkHttpClientProvider
import com.cylanix.libs.responsiblegaming.utils.UmLogEntry
import com.cylanix.libs.loggerum.contract.LogLevel
import com.cylanix.libs.responsiblegaming.utils.ResponsibleGamingLoggerUm
import coreioc.CoreIoC
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import account.model.IAccount
import account.model.User
import app.auth.SessionOutcome
import app.config3.ConfigProvider
import com.cylanix.core.libs.account.Account
import logging.ConsoleLogger
import org.json.JSONObject
import retrofit2.Retrofit
import com.cylanix.libs.responsiblegaming.ResponsibleGamingModalType
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow

/**
 * Coordinates the reality check for a user's gaming session.
 *
 * This class manages the following:
 * 1. Listens for changes to the active user session.
 * 2. Retrieves the user's reality check data from the gaming backend.
 * 3. Runs a timer for the current reality check interval.
 * 4. Presents the reality check modal when an interval has completed.
 * 5. Presents the modal at most once per interval, tracked in preferences.
 */
internal class AlraDorUseCase(
    val coreIoC: CoreIoC,
    private val presenter: ResponsibleGamingPresenter,
    private val parentScope: CoroutineScope,
    private val retrofitFactory: OkHttpClientProvider,
    private val prefs: CacheKeys,
    private val logger: ConsoleLogger,
) : AlraDorListener, IAlraDor {

    /* -------------------------------------------------------------------------
     * Coroutines infrastructure
     * ---------------------------------------------------------------------- */

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Main.immediate runs a launched block at once when the caller is already on the main thread,
     * instead of posting it.
     */
    private val uiDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate

    /** Main coroutine scope for the use case (created on initialize). */
    var scope: CoroutineScope? = null

    /** Job for observing session changes. */
    private var observerJob: Job? = null

    /* -------------------------------------------------------------------------
     * Injectable dependencies (Lazy/Factories)
     * ---------------------------------------------------------------------- */

    private val timerFactory: (CoroutineScope) -> AlraDorTimer = { AlraDorTimer(it) }
    /**
     * Invoked anew at every log site, and each site skips logging when this returns null.
     */
    private val loggerProvider =
        { ResponsibleGamingLoggerUm.getLoggerUm(coreIoC) }
    /**
     * Both lazies resolve and cast on first use, so a wrong type fails with ClassCastException
     * then, not at construction.
     */
    private val configProvider = lazy { AlraDorFunction(this, 2).invoke() as ConfigProvider }
    private val accountProvider = lazy { AlraDorFunction(this, 3).invoke() as IAccount }

    /* -------------------------------------------------------------------------
     * Reality-check state
     * ---------------------------------------------------------------------- */

    private var serverIntervalMinutes: Int? = null
    /**
     * Stays null until initialize creates it from the scope. Until then, scheduling leaves no
     * timer running.
     */
    private var timer: AlraDorTimer? = null

    /** Current session/user snapshot – encapsulates session and user tracking state. */
    private val sessionState = SessionCtx()

    /* -------------------------------------------------------------------------
     * PUBLIC API
     * ---------------------------------------------------------------------- */

    /**
     * Starts the session observer, the first backend fetch and the timer.
     * Ignored when already running.
     */
    override fun initialize() {
        // running is set only below, so the body runs at most once per instance and later calls
        // only log.
        if (running) {
            logger.debug("AlraDor", "Reality Check already running; ignoring initialize")
            return
        }
        running = true

        // Create scope manually without launching yet
        val parentCtx = parentScope.coroutineContext
        // Cancels an earlier scope, if any, so its coroutines stop before the replacement is
        // built.
        scope?.cancel(null)
        // Keeps the parent's context but swaps its Job for a SupervisorJob child of the parent's
        // Job. Cancelling the parent still cancels this scope, while one failing child leaves its
        // siblings running. IO is only the default, since the launches below pass the main
        // dispatcher.
        scope = parentCtx
            .minusKey(Job)
            .let {
                val parentJob = parentCtx[Job]
                it + SupervisorJob(parentJob)
            }
            .let { it + ioDispatcher }
            .let { CoroutineScope(it) }

        // Create timer using the scope
        timer = timerFactory.invoke(scope!!)

        // 1) listen for session changes
        scope?.let { activeScope ->
            observerJob?.cancel(null)
            // A null id, from a value that is not a SessionOutcome or has no session, reaches
            // handleSessionChange and is handled as a session end.
            observerJob = activeScope.launch(uiDispatcher) {
                ((accountProvider.value as Account).sessionFlow() ?: emptyFlow())
                    .onEach { state ->
                        handleSessionChange(sessionId = (state as? SessionOutcome)?.session?.sessionId)
                    }
                    .collect()
            }
        }

        // 2) seed the first backend fetch
        scope?.let { activeScope ->
            activeScope.launch(uiDispatcher) {
                // Prefers the cached user id. Otherwise it asks the account, and a failed result
                // or a non-User value gives null, which skips the fetch.
                val userId = sessionState.userId ?: (accountProvider.value.getUserAsync(
                    HintUnset,
                    configProvider.value.getCurrentConfig()?.appDomain,
                ).await().getOrNull() as? User)?.userId

                if (userId != null) {
                    // An existing session id is kept. A throwing session lookup yields null
                    // instead of failing this coroutine.
                    sessionState.sessionId = sessionState.sessionId ?: runCatching {
                        accountProvider.value.getSessionAsync(HintUnset, null).await()
                    }.getOrNull()?.sessionId
                    sessionState.userId = userId
                    // This seeding fetch only aligns the timer and never shows the modal.
                    scheduleFromServer(allowModal = false)
                }
            }
        }

        // 3) kick off the session if we already know there is one
        scope?.let { activeScope ->
            activeScope.launch(uiDispatcher) {
                sessionState.sessionId?.let { handleSessionChange(it) }
            }
        }

        logger.debug("AlraDor", "Reality Check Initialized")
    }

    /**
     * Does nothing before initialize has run. Otherwise it refetches timing without allowing the
     * modal.
     */
    override fun resume() {
        if (!running) return
        if (scope == null) {
            initialize()
        } else {
            // lightweight refresh of server timing
            scope!!.launch(uiDispatcher) {
                scheduleFromServer(allowModal = false)
            }
        }
    }

    /* -------------------------------------------------------------------------
     * PRIVATE – session-change handling
     * ---------------------------------------------------------------------- */

    private suspend fun handleSessionChange(sessionId: String?) {
        if (!running) return

        // A null id means the session ended. The timer is stopped and zeroed, the modal flag
        // cleared, and the user's stored shown-interval entries deleted.
        if (sessionId == null) {
            timer?.job?.cancel(null)
            timer?.job = null
            timer?.elapsedSeconds = 0
            modalShowing = false
            // Matches two key prefixes: one from sha256Hex (or hashKey when that returns null) and
            // the legacy hashKey form. Prefix matching removes entries for every session and
            // interval length of this user.
            sessionState.userId?.let { uid ->
                val hashedUserId =
                    "rc:last:u${CacheKeys.sha256Hex(uid) ?: CacheKeys.hashKey(uid)}:"
                val legacyHashedId =
                    "rc:last:u${CacheKeys.hashKey(uid)}:"
                val allKeys = prefs.preferences.all.keys
                val toRemove = allKeys.filter {
                    it.startsWith(hashedUserId) || it.startsWith(legacyHashedId)
                }
                prefs.preferences.edit {
                    toRemove.forEach { remove(it) }
                }
            }
            sessionState.sessionId = null
            sessionState.userId = null
            return
        }

        // A new session id drops the cached user so it is looked up again below. A repeated id
        // keeps it.
        if (sessionId != sessionState.sessionId) {
            sessionState.sessionId = sessionId
            sessionState.userId = null
        }

        if (sessionState.userId == null) {
            val appDomain = configProvider.value.getCurrentConfig()?.appDomain
            val userHint = (accountProvider.value.getUserAsync(
                HintUnset,
                appDomain,
            ).await().getOrNull() as? User)?.userId
            sessionState.userId = userHint
        }

        // If the lookup also gave nothing, the failure is logged and reported, and no timer is
        // started for this session.
        if (sessionState.userId == null) {
            logger.debug(
                "AlraDor",
                "Reality Check: could not resolve user for session: $sessionId"
            )
            reportFailure("Observable session not available")
            return
        }

        scheduleFromServer(allowModal = true)
    }

    /* -------------------------------------------------------------------------
     * PRIVATE – timer callback (timeout)
     * ---------------------------------------------------------------------- */

    private fun onTimeout() {
        // Does nothing when no scope exists. Otherwise it schedules on the main dispatcher with
        // the modal allowed.
        scope?.let { activeScope ->
            activeScope.launch(uiDispatcher) { scheduleFromServer(allowModal = true) }
        }
    }

    /* -------------------------------------------------------------------------
     * PRIVATE – scheduling
     * ---------------------------------------------------------------------- */

    private suspend fun scheduleFromServer(allowModal: Boolean) {
        // Snapshots user and session before the network call. They are compared again afterwards
        // to detect a session change during the fetch.
        val target = sessionState.userId?.let { SessionSnap(it, sessionState.sessionId) }
        if (target == null) {
            logger.debug("AlraDor", "Reality Check skipped: user unknown")
            return
        }

        val response = fetchAlraDor(target.userId)
        // A failed fetch restarts the timer from 0. For example, a stored 15-minute interval gives
        // a 900-second retry.
        if (response == null) {
            logger.debug("AlraDor", "Reality Check API call failed for user: ${target.userId}")
            // Retry after the last known interval, or after one minute when none is known yet
            timer?.configureAndStart((serverIntervalMinutes ?: 1) * 60, 0) { onTimeout() }
            return
        }

        // Stored before the timer check, so later failure retries use the latest interval.
        serverIntervalMinutes = response.alraDorInterval
        val activeTimer = timer ?: return

        val intervalMinutes = response.alraDorInterval
        // Example: interval 15 → 900 s. sessionTimeSeconds 2000 gives 2 completed intervals and
        // 200 s into the third. Negative time counts as 0, and an interval of 0 or less yields 0
        // and 0 instead of dividing by zero.
        val intervalSeconds = intervalMinutes * 60
        val elapsedSeconds = response.sessionTimeSeconds.coerceAtLeast(0)
        val (completedIntervals, secondsIntoInterval) = if (intervalSeconds <= 0) {
            0 to 0
        } else {
            (elapsedSeconds / intervalSeconds) to (elapsedSeconds % intervalSeconds)
        }

        // -1 means nothing is recorded. The key is built from interval length, user and session,
        // so a new interval length starts a fresh count.
        var lastShownInterval: Int
        if (intervalMinutes <= 0) {
            prefs.logger.debug(
                "RGPrefs",
                "getLastShownInterval called with invalid intervalMinutes=$intervalMinutes"
            )
            lastShownInterval = -1
        } else {
            val key = CacheKeys.cacheKey(intervalMinutes, target.userId, target.sessionId)
            lastShownInterval = prefs.preferences.getInt(key, -1)
            if (lastShownInterval == -1) {
                // Move a value stored under the legacy key to the current key
                val legacyKey = "rc:last:u" + CacheKeys.hashKey(target.userId) + ":s" +
                    CacheKeys.hashKey(target.sessionId ?: "nosession") + ":m" + intervalMinutes
                // The legacy key uses hashKey for both ids, with "nosession" for a null session. A
                // hit is moved to the current key, so it is read from the legacy key only once.
                lastShownInterval = prefs.preferences.getInt(legacyKey, -1)
                if (lastShownInterval != -1) {
                    prefs.preferences.edit {
                        remove(legacyKey)
                        putInt(key, lastShownInterval)
                    }
                }
            }
        }

        // Only act on the result if the session did not change while fetching
        if (sessionState.userId == target.userId && sessionState.sessionId == target.sessionId) {
            // An unrecorded value counts as 0, so the first modal needs one completed interval.
            // Stored -1 with 2 completed is due; stored 2 with 2 completed is not.
            val shownInterval = lastShownInterval.coerceAtLeast(0)
            val intervalDue = completedIntervals > shownInterval
            val shouldShow = allowModal && !modalShowing && intervalDue

            // The stored count is left unchanged here. intervalDue stays false until completed
            // intervals exceed it.
            if (shownInterval > completedIntervals) {
                reportFailure("Stored interval ahead of expected interval")
            }

            if (shouldShow) {
                if (intervalMinutes <= 0) {
                    prefs.logger.debug(
                        "RGPrefs",
                        "Ignored setLastShownInterval with intervalMinutes=$intervalMinutes"
                    )
                } else {
                    // The interval is recorded before presenting, and the catch below does not
                    // undo it. So a failed presentation is not retried within the same interval.
                    val key = CacheKeys.cacheKey(intervalMinutes, target.userId, target.sessionId)
                    prefs.preferences.edit {
                        putInt(key, completedIntervals)
                    }
                }
                // Set before presenting so an overlapping check sees a modal in progress and skips
                // showing another.
                modalShowing = true
                try {
                    presenter.presentAlraDorModal(
                        response.sessionTimeMinutes,
                        response.amountWagered,
                        { AlraDorFunction(this, 0).invoke() },
                        { AlraDorFunction(this, 1).invoke() },
                    )
                    loggerProvider()?.let {
                        ResponsibleGamingLoggerUm
                            .log(it, MODAL_PRESENTED_EVENT as UmLogEntry)
                    }
                } catch (e: Throwable) {
                    // Clearing the flag lets later checks present again once a newer interval
                    // completes.
                    modalShowing = false
                    logger.debug(
                        "AlraDor",
                        "Failed to present Reality Check Modal: ${e.message ?: e.toString()}"
                    )
                    reportFailure(e.message ?: e.toString())
                }
            } else if (allowModal && !modalShowing && !intervalDue) {
                // 0 completed means the first interval is still running. Otherwise the stored
                // count already covers the completed intervals.
                val reason = if (completedIntervals == 0) {
                    "Interval has not yet completed"
                } else {
                    "Already displayed for this interval"
                }
                loggerProvider()?.let {
                    ResponsibleGamingLoggerUm
                        .log(it, MODAL_SUPPRESSED_EVENT as UmLogEntry, mapOf("message" to reason))
                }
            }

            // Restart from the interval start right after the modal was shown
            val startAt = if (shouldShow) 0 else secondsIntoInterval
            // After a modal the timer starts from 0 instead of the server offset, so the next
            // check comes a full interval later.
            activeTimer.configureAndStart(intervalSeconds, startAt) { onTimeout() }
        } else {
            // The session changed during the fetch, so there is no modal and no stored update. The
            // timer is still realigned to the fetched interval.
            activeTimer.configureAndStart(intervalSeconds, secondsIntoInterval) { onTimeout() }
        }
    }

    /* -------------------------------------------------------------------------
     * PRIVATE – Network fetch
     * ---------------------------------------------------------------------- */

    @Suppress("SwallowedException")
    private suspend fun fetchAlraDor(userId: String): AlraDorResponse? {
        loggerProvider()?.let {
            ResponsibleGamingLoggerUm
                .log(it, REQUEST_STARTED_EVENT as UmLogEntry)
        }

        // Retrofit and the API are built on every call. An exception from building or from the
        // call itself yields null.
        val response = runCatching {
            Retrofit.Builder()
                .client(retrofitFactory.getOkHttpClient())
                .baseUrl(retrofitFactory.getClient().getBaseUrl())
                .build()
                .create(AlraDorApi::class.java)
                .getAlraDor(userId)
        }.getOrNull()

        if (response == null) {
            loggerProvider()?.let {
                ResponsibleGamingLoggerUm
                    .log(it, RESPONSE_ERROR_EVENT as UmLogEntry)
            }
            return null
        }

        // raw() is the underlying OkHttp response. A non-2xx status is logged with its code and
        // returns null.
        val raw = response.raw()
        val code = raw.code

        if (!raw.isSuccessful) {
            loggerProvider()?.let {
                ResponsibleGamingLoggerUm
                    .log(it, RESPONSE_ERROR_EVENT as UmLogEntry, mapOf("code" to code))
            }
            return null
        }

        loggerProvider()?.let {
            ResponsibleGamingLoggerUm
                .log(it, RESPONSE_SUCCESS_EVENT as UmLogEntry, mapOf("code" to code))
        }

        // A failed body read is treated like a missing body.
        val rawBody = runCatching { response.body()?.string() }.getOrNull()

        // A blank or missing body, a missing required field or a wrong type throws inside
        // runCatching and gives null. Only amount_wagered is optional, defaulting to 0.0.
        val parsed = runCatching {
            rawBody?.takeIf { it.isNotBlank() }?.let {
                JSONObject(it).let { json ->
                    val interval = json.getInt("reality_check_interval")
                    val minutes = json.getInt("session_time_minutes")
                    val seconds = json.getInt("session_time_seconds")
                    val wagered = json.optDouble("amount_wagered", 0.0)
                    val startTime = json.getString("session_start_time")
                    AlraDorResponse(
                        alraDorInterval = interval,
                        sessionTimeMinutes = minutes,
                        sessionTimeSeconds = seconds,
                        amountWagered = wagered,
                        sessionStartTime = startTime
                    )
                }
            }
        }.getOrNull()

        // Callers treat null like a failed request and retry after the known interval.
        if (parsed == null) {
            loggerProvider()?.let {
                ResponsibleGamingLoggerUm
                    .log(it, PARSE_ERROR_EVENT as UmLogEntry, ResponsibleGamingLoggerUm.captureCallerInfo())
            }
        }

        return parsed
    }

    private fun reportFailure(message: String) {
        loggerProvider()?.let {
            ResponsibleGamingLoggerUm
                .log(it, ERROR_EVENT as UmLogEntry, mapOf("message" to message))
        }
    }

    /**
     * Mutable holder that the observer, the seeding coroutine and scheduling all read and write.
     */
    private data class SessionCtx(
        var sessionId: String? = null,
        var userId: String? = null,
    )

    /** Whether the reality check modal is currently presented. */
    @Volatile
    var modalShowing = false

    /** Guard-flag that ensures idempotent start. */
    @Volatile
    private var running = false

    /* -------------------------------------------------------------------------
     * PRIVATE – refresh, modal and session seeding
     * ---------------------------------------------------------------------- */

    fun refresh() {
        // No dispatcher is given, so this runs on the scope's IO dispatcher. The modal is not
        // allowed, and nothing happens before initialize.
        scope?.launch {
            scheduleFromServer(allowModal = false)
        }
    }

    /**
     * runCatching covers only starting the coroutine. The modal's completion, normal or failed,
     * goes to the invokeOnCompletion handler.
     */
    fun present() {
        runCatching {
            scope?.launch {
                val modal = presenter.presentModal(
                    ResponsibleGamingModalType.REALITY_CHECK,
                    configProvider.value.getCurrentConfig()?.appDomain,
                    true,
                    true
                )
                modal.invokeOnCompletion { AlraDorErrorHandler(this@AlraDorUseCase).invoke(it) }
            }
        }.onFailure {
            // If starting the launch throws, this falls back to a refresh without the modal.
            scope?.launch {
                scheduleFromServer(allowModal = false)
            }
        }
    }

    /**
     * Unlike the observer in initialize, this one drops repeated ids and skips null ids, so a
     * session end is not handled here.
     */
    private fun startSessionObserver() {
        scope?.launch {
            // A missing session flow is treated as one that never emits
            ((accountProvider.value as Account).sessionFlow() ?: emptyFlow())
                .distinctUntilChangedBy { (it as? SessionOutcome)?.session?.sessionId }
                .collect { accountSession ->
                    (accountSession as? SessionOutcome)?.session?.sessionId?.let { sessionId ->
                        handleSessionChange(sessionId = sessionId)
                    }
                }
        }
    }

    private fun seedExistingSession() {
        scope?.launch {
            // Failures while loading the current session are ignored
            val accountSession = runCatching {
                accountProvider.value.getSessionAsync(HintUnset, null).await()
            }.getOrNull()
            // Only a non-null current session id reaches handleSessionChange. That call may show
            // the modal.
            accountSession?.sessionId?.let { sessionId ->
                handleSessionChange(sessionId = sessionId)
            }
        }
    }

    /**
     * Each lazy entry is built on first use and reused afterwards.
     */
    private companion object {
        /* Logger events: ValueProvider indexes 5 to 8 and 2 to 4 (that dispatcher stays out of the build) */
        val REQUEST_STARTED_EVENT by lazy { UmLogEntry(LogLevel.INFO, "Reality Check configuration requested from /reality_check") }
        val RESPONSE_SUCCESS_EVENT by lazy { UmLogEntry(LogLevel.INFO, "Reality Check configuration fetch successful from /reality_check") }
        val RESPONSE_ERROR_EVENT by lazy { UmLogEntry(LogLevel.WARN, "Reality Check configuration fetch failure from /reality_check") }
        val PARSE_ERROR_EVENT by lazy { UmLogEntry(LogLevel.ERROR, "Reality Check configuration flow failure") }
        val MODAL_PRESENTED_EVENT by lazy { UmLogEntry(LogLevel.INFO, "Reality Check Modal Viewed") }
        val MODAL_SUPPRESSED_EVENT by lazy { UmLogEntry(LogLevel.INFO, "Reality Check triggered and not displayed") }
        val ERROR_EVENT by lazy { UmLogEntry(LogLevel.ERROR, "Reality Check setup or trigger failure") }
    }
}
