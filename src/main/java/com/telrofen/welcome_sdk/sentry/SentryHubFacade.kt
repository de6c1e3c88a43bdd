/*
 * Implements Sentry's IHub as one shared object with no state of its own; every call is handed to
 * the static Sentry API or to the hub returned by Sentry.getCurrentHub(). Shorter overloads fill
 * in defaults (a fresh Hint, SentryLevel.INFO, new TransactionOptions, or null trace context and
 * profiling data) and pass them to a fuller overload, so a default is changed only in the overload
 * that supplies it. Values such as options, span or last event id are read from Sentry on each
 * call, so they reflect whichever hub is current at that moment.
 */
package com.telrofen.welcome_sdk.sentry

import io.sentry.BaggageHeader
import io.sentry.Breadcrumb
import io.sentry.CheckIn
import io.sentry.Hint
import io.sentry.IHub
import io.sentry.ISentryClient
import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.ProfilingTraceData
import io.sentry.ScopeCallback
import io.sentry.SentryEnvelope
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SentryReplayEvent
import io.sentry.SentryTraceHeader
import io.sentry.TraceContext
import io.sentry.TransactionContext
import io.sentry.TransactionOptions
import io.sentry.UserFeedback
import io.sentry.metrics.MetricsApi
import io.sentry.protocol.SentryId
import io.sentry.protocol.SentryTransaction
import io.sentry.protocol.User
import io.sentry.transport.RateLimiter

/**
 * [IHub] that forwards every call to [Sentry].
 */
internal class SentryHubFacade private constructor() : IHub {

    override fun getLastEventId(): SentryId {
        return Sentry.getLastEventId()
    }

    override fun isEnabled(): Boolean {
        return Sentry.isEnabled()
    }

    override fun addBreadcrumb(breadcrumb: Breadcrumb, hint: Hint?) {
        Sentry.addBreadcrumb(breadcrumb, hint)
    }

    override fun captureEvent(event: SentryEvent, hint: Hint?): SentryId {
        return Sentry.captureEvent(event, hint)
    }

    override fun captureException(throwable: Throwable, hint: Hint?): SentryId {
        return Sentry.captureException(throwable, hint)
    }

    override fun captureMessage(message: String, level: SentryLevel): SentryId {
        return Sentry.captureMessage(message, level)
    }

    override fun captureTransaction(
        transaction: SentryTransaction,
        traceContext: TraceContext?,
        hint: Hint?,
        profilingTraceData: ProfilingTraceData?
    ): SentryId {
        // Unlike most members here, this goes to the hub returned by Sentry.getCurrentHub() rather
        // than to a static Sentry call.
        return Sentry.getCurrentHub().captureTransaction(
            transaction, traceContext, hint, profilingTraceData
        )
    }
    /**
     * The isRestarting flag is not passed on, so a restarting close and a final close both reach
     * Sentry.close().
     */
    override fun close(isRestarting: Boolean) { this.close() }
    /**
     * A fresh empty Hint is passed rather than null, so Sentry always receives a non-null
     * hint from this overload.
     */
    override fun addBreadcrumb(breadcrumb: Breadcrumb) = addBreadcrumb(breadcrumb, Hint())
    /**
     * Goes to the current hub, and a null hint is passed on as null rather than replaced.
     */
    override fun captureEnvelope(envelope: SentryEnvelope ,hint: Hint?): SentryId = Sentry.getCurrentHub().captureEnvelope(envelope, hint)
    override fun captureEvent(event: SentryEvent) = captureEvent(event, Hint())
    override fun captureException(throwable: Throwable) = captureException(throwable, Hint())
    /**
     * A message captured without a level is reported at INFO.
     */
    override fun captureMessage(message: String) = captureMessage(message, SentryLevel.INFO)
    /**
     * The cast on null makes Kotlin choose the three-argument overload below; the call then runs
     * (t, h) -> (t, null, h) -> (t, null, h, null) and ends at the current hub.
     */
    override fun captureTransaction(transaction: SentryTransaction, hint: Hint?) = captureTransaction(transaction, null as TraceContext?, hint)
    /**
     * Unlike the event and exception overloads, a missing hint stays null here instead of becoming
     * a fresh Hint.
     */
    override fun captureTransaction(transaction: SentryTransaction, traceContext: TraceContext?) =
        captureTransaction(transaction, traceContext, null as Hint?)
    /**
     * Both close overloads end here, so any close shuts down the global Sentry instance.
     */
    override fun close() { Sentry.close() }
    /**
     * Transactions are started through the static API, not through the current hub.
     */
    override fun startTransaction(transactionContext: TransactionContext, transactionOptions: TransactionOptions): ITransaction {
        return Sentry.startTransaction(
            transactionContext, transactionOptions
        )
    }
    /**
     * Supplies default TransactionOptions and then reaches the two-argument startTransaction
     * above.
     */
    override fun startTransaction(transactionContext: TransactionContext) =
        startTransaction(transactionContext, TransactionOptions())
    /**
     * Runs Breadcrumb(message), then the one-argument overload, which adds a fresh Hint and
     * forwards to Sentry.addBreadcrumb.
     */
    override fun addBreadcrumb(message: String) { addBreadcrumb(Breadcrumb(message)) }
    /**
     * The ScopeCallback is forwarded unchanged, so scope changes made in it are applied by Sentry
     * for this one capture.
     */
    override fun captureEvent(event: SentryEvent, hint: Hint?, callback: ScopeCallback): SentryId {
        return Sentry.captureEvent(
                event, hint, callback
            )
    }
    override fun captureException(throwable: Throwable, hint: Hint?, callback: ScopeCallback) =
        Sentry.captureException(throwable, hint, callback)
    override fun captureMessage(message: String, level: SentryLevel, callback: ScopeCallback) =
        Sentry.captureMessage(message, level, callback)
    /**
     * Supplies a fresh Hint and then forwards to the scoped captureEvent above.
     */
    override fun captureEvent(event: SentryEvent, callback: ScopeCallback) = captureEvent(event, Hint(), callback)
    override fun captureException(throwable: Throwable, callback: ScopeCallback) =
        captureException(throwable, Hint(), callback)
    /**
     * Uses the same INFO default as the message overload without a callback.
     */
    override fun captureMessage(message: String, callback: ScopeCallback) =
        captureMessage(message, SentryLevel.INFO, callback)
    /**
     * Adds null profiling data and then reaches the four-argument captureTransaction.
     */
    override fun captureTransaction(transaction: SentryTransaction, traceContext: TraceContext?, hint: Hint?) =
        captureTransaction(transaction, traceContext, hint, null)
    /**
     * Passes new TransactionOptions to the three-argument startTransaction, which is not
     * overridden in this class.
     */
    override fun startTransaction(name: String, operation: String) =
        startTransaction(name, operation, TransactionOptions())
    override fun addBreadcrumb(message: String, type: String) {
        val breadcrumb = Breadcrumb(message)
        // The type is set before forwarding, and the shorter overload then supplies a
        // fresh Hint.
        breadcrumb.type = type
        addBreadcrumb(breadcrumb)
    }
    /**
     * The constructor is private, so callers must get the shared object here.
     */
    companion object {
        /**
         * Created when the companion is initialised, so every getInstance call returns this same
         * object.
         */
        private val instance = SentryHubFacade()
        fun getInstance(): SentryHubFacade {
            return instance
        }
    }

    override fun bindClient(sentryClient: ISentryClient) {
        Sentry.bindClient(sentryClient)
    }

    override fun captureCheckIn(checkIn: CheckIn): SentryId {
        return Sentry.captureCheckIn(checkIn)
    }

    /**
     * Replays are sent through the current hub, with the hint passed on unchanged.
     */
    override fun captureReplay(replay: SentryReplayEvent, hint: Hint?): SentryId {
        return Sentry.getCurrentHub().captureReplay(replay, hint)
    }

    override fun captureUserFeedback(userFeedback: UserFeedback) {
        Sentry.captureUserFeedback(userFeedback)
    }

    override fun clearBreadcrumbs() {
        Sentry.clearBreadcrumbs()
    }

    /**
     * The clone comes straight from the underlying hub, so it is not a SentryHubFacade and its
     * calls do not pass through Sentry.
     */
    override fun clone(): IHub {
        return Sentry.getCurrentHub().clone()
    }

    override fun configureScope(callback: ScopeCallback) {
        Sentry.configureScope(callback)
    }

    override fun continueTrace(sentryTrace: String?, baggage: List<String>?): TransactionContext? {
        return Sentry.continueTrace(sentryTrace, baggage)
    }

    override fun endSession() {
        Sentry.endSession()
    }

    /**
     * Sentry's flush blocks the calling thread until queued events are sent or timeoutMillis runs
     * out.
     */
    override fun flush(timeoutMillis: Long) {
        Sentry.flush(timeoutMillis)
    }

    override fun getBaggage(): BaggageHeader? {
        return Sentry.getBaggage()
    }

    @Deprecated("Deprecated in Java")
    override fun traceHeaders(): SentryTraceHeader? {
        return Sentry.traceHeaders()
    }

    /**
     * Read from the current hub on each call, so a client bound later through bindClient can
     * change what is returned.
     */
    override fun getOptions(): SentryOptions {
        return Sentry.getCurrentHub().options
    }

    override fun getRateLimiter(): RateLimiter? {
        return Sentry.getCurrentHub().rateLimiter
    }

    /**
     * Null when the current hub has no active span.
     */
    override fun getSpan(): ISpan? {
        return Sentry.getCurrentHub().span
    }

    override fun getTraceparent(): SentryTraceHeader? {
        return Sentry.getTraceparent()
    }

    /**
     * Null when no transaction is bound to the current scope.
     */
    override fun getTransaction(): ITransaction? {
        return Sentry.getCurrentHub().transaction
    }

    override fun isCrashedLastRun(): Boolean? {
        return Sentry.isCrashedLastRun()
    }

    override fun isHealthy(): Boolean {
        return Sentry.isHealthy()
    }

    override fun metrics(): MetricsApi {
        return Sentry.getCurrentHub().metrics()
    }

    /**
     * Removes the scope that was added by the latest pushScope, so calls should come in
     * push-then-pop pairs.
     */
    override fun popScope() {
        Sentry.popScope()
    }

    /**
     * Every scope added here needs a matching popScope, or later data stays on the pushed scope.
     */
    override fun pushScope() {
        Sentry.pushScope()
    }

    override fun removeExtra(key: String) {
        Sentry.removeExtra(key)
    }

    override fun removeTag(key: String) {
        Sentry.removeTag(key)
    }

    /**
     * The deprecated name forwards to reportFullyDisplayed, so both names end at
     * Sentry.reportFullyDisplayed().
     */
    @Deprecated("Deprecated in interface 'IHub'")
    override fun reportFullDisplayed() { this.reportFullyDisplayed() }

    override fun reportFullyDisplayed() {
        Sentry.reportFullyDisplayed()
    }

    override fun setExtra(key: String, value: String) {
        Sentry.setExtra(key, value)
    }

    override fun setFingerprint(fingerprint: List<String>) {
        Sentry.setFingerprint(fingerprint)
    }

    override fun setLevel(level: SentryLevel?) {
        Sentry.setLevel(level)
    }

    override fun setSpanContext(
        throwable: Throwable,
        span: ISpan,
        transactionName: String
    ) {
        // Goes through the current hub, which links the throwable to the span and transaction name
        // for later events.
        Sentry.getCurrentHub().setSpanContext(throwable, span, transactionName)
    }

    override fun setTag(key: String, value: String) {
        Sentry.setTag(key, value)
    }

    override fun setTransaction(transaction: String?) {
        Sentry.setTransaction(transaction)
    }

    override fun setUser(user: User?) {
        Sentry.setUser(user)
    }

    override fun startSession() {
        Sentry.startSession()
    }

    /**
     * Sentry applies the callback to a temporary scope, so its changes do not persist after the
     * call.
     */
    override fun withScope(callback: ScopeCallback) {
        Sentry.withScope(callback)
    }
}
