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
 * [IHub] that forwards every call to [AccountPlugin].
 */
internal class SentryHubFacade private constructor() : IHub {

    override fun getLastEventId(): SentryId {
        return AccountPlugin.lastEventId()
    }

    override fun isEnabled(): Boolean {
        return AccountPlugin.isEnabled()
    }

    override fun addBreadcrumb(breadcrumb: Breadcrumb, hint: Hint?) {
        AccountPlugin.addBreadcrumb(breadcrumb, hint)
    }

    override fun captureEvent(event: SentryEvent, hint: Hint?): SentryId {
        return AccountPlugin.captureEvent(event, hint)
    }

    override fun captureException(throwable: Throwable, hint: Hint?): SentryId {
        return AccountPlugin.captureException(throwable, hint)
    }

    override fun captureMessage(message: String, level: SentryLevel): SentryId {
        return AccountPlugin.captureMessage(message, level)
    }

    override fun captureTransaction(
        transaction: SentryTransaction,
        traceContext: TraceContext?,
        hint: Hint?,
        profilingTraceData: ProfilingTraceData?
    ): SentryId {
        // Unlike most members here, this goes to the hub returned by AccountPlugin.hub() rather
        // than to a static AccountPlugin helper.
        return AccountPlugin.hub().captureTransaction(
            transaction, traceContext, hint, profilingTraceData
        )
    }
    /**
     * The isRestarting flag is not passed on, so a restarting close and a final close both reach
     * AccountPlugin.close().
     */
    override fun close(isRestarting: Boolean) { this.close() }
    /**
     * A fresh empty Hint is passed rather than null, so AccountPlugin always receives a non-null
     * hint from this overload.
     */
    override fun addBreadcrumb(breadcrumb: Breadcrumb) = addBreadcrumb(breadcrumb, Hint())
    override fun captureEnvelope(envelope: SentryEnvelope ,hint: Hint?): SentryId = AccountPlugin.hub().captureEnvelope(envelope, hint)
    override fun captureEvent(event: SentryEvent) = captureEvent(event, Hint())
    override fun captureException(throwable: Throwable) = captureException(throwable, Hint())
    /**
     * Messages captured without a level are sent at INFO.
     */
    override fun captureMessage(message: String) = captureMessage(message, SentryLevel.INFO)
    /**
     * With no trace context, this goes through the three-argument overload and ends at the
     * four-argument one with null profiling data.
     */
    override fun captureTransaction(transaction: SentryTransaction, hint: Hint?) = captureTransaction(transaction, null as TraceContext?, hint)
    override fun captureTransaction(transaction: SentryTransaction, traceContext: TraceContext?) =
        captureTransaction(transaction, traceContext, null as Hint?)
    override fun close() { AccountPlugin.close() }
    override fun startTransaction(transactionContext: TransactionContext, transactionOptions: TransactionOptions): ITransaction {
        return AccountPlugin.startTransaction(
            transactionContext, transactionOptions
        )
    }
    /**
     * Default TransactionOptions are used when the caller passes none.
     */
    override fun startTransaction(transactionContext: TransactionContext) =
        startTransaction(transactionContext, TransactionOptions())
    /**
     * This goes through two overloads. The message becomes a Breadcrumb, and then an empty Hint is
     * added.
     */
    override fun addBreadcrumb(message: String) { addBreadcrumb(Breadcrumb(message)) }
    override fun captureEvent(event: SentryEvent, hint: Hint?, callback: ScopeCallback): SentryId {
        return AccountPlugin.captureEvent(
                event, hint, callback
            )
    }
    override fun captureException(throwable: Throwable, hint: Hint?, callback: ScopeCallback) =
        AccountPlugin.captureException(throwable, hint, callback)
    override fun captureMessage(message: String, level: SentryLevel, callback: ScopeCallback) =
        AccountPlugin.captureMessage(message, level, callback)
    /**
     * An empty Hint is supplied, so the callback version of captureEvent still receives a non-null
     * hint.
     */
    override fun captureEvent(event: SentryEvent, callback: ScopeCallback) = captureEvent(event, Hint(), callback)
    override fun captureException(throwable: Throwable, callback: ScopeCallback) =
        captureException(throwable, Hint(), callback)
    /**
     * As with the other message overloads, the level defaults to INFO when the caller gives none.
     */
    override fun captureMessage(message: String, callback: ScopeCallback) =
        captureMessage(message, SentryLevel.INFO, callback)
    override fun captureTransaction(transaction: SentryTransaction, traceContext: TraceContext?, hint: Hint?) =
        captureTransaction(transaction, traceContext, hint, null)
    override fun startTransaction(name: String, operation: String) =
        startTransaction(name, operation, TransactionOptions())
    override fun addBreadcrumb(message: String, type: String) {
        val breadcrumb = Breadcrumb(message)
        // The type is assigned to f before forwarding, and the shorter overload then supplies a
        // fresh Hint.
        breadcrumb.f = type
        addBreadcrumb(breadcrumb)
    }
    companion object {
        /**
         * Created eagerly, and the constructor is private, so getInstance() always returns this
         * one instance. It keeps no state of its own, since every call is forwarded.
         */
        private val instance = SentryHubFacade()
        fun getInstance(): SentryHubFacade {
            return instance
        }
    }

    override fun bindClient(sentryClient: ISentryClient) {
        AccountPlugin.bindClient(sentryClient)
    }

    override fun captureCheckIn(checkIn: CheckIn): SentryId {
        return AccountPlugin.captureCheckIn(checkIn)
    }

    override fun captureReplay(replay: SentryReplayEvent, hint: Hint?): SentryId {
        return AccountPlugin.hub().captureReplay(replay, hint)
    }

    override fun captureUserFeedback(userFeedback: UserFeedback) {
        AccountPlugin.captureUserFeedback(userFeedback)
    }

    override fun clearBreadcrumbs() {
        AccountPlugin.clearBreadcrumbs()
    }

    /**
     * The clone comes straight from the underlying hub, so it is not a SentryHubFacade and its
     * calls do not pass through AccountPlugin.
     */
    override fun clone(): IHub {
        return AccountPlugin.hub().clone()
    }

    override fun configureScope(callback: ScopeCallback) {
        AccountPlugin.configureScope(callback)
    }

    override fun continueTrace(sentryTrace: String?, baggage: List<String>?): TransactionContext? {
        return AccountPlugin.continueTrace(sentryTrace, baggage)
    }

    override fun endSession() {
        AccountPlugin.endSession()
    }

    override fun flush(timeoutMillis: Long) {
        AccountPlugin.flush(timeoutMillis)
    }

    override fun getBaggage(): BaggageHeader? {
        return AccountPlugin.baggage()
    }

    @Deprecated("Deprecated in Java")
    override fun traceHeaders(): SentryTraceHeader? {
        return AccountPlugin.traceHeaders()
    }

    /**
     * Options, rate limiter, span and transaction are read live from the underlying hub on every
     * call, never cached here.
     */
    override fun getOptions(): SentryOptions {
        return AccountPlugin.hub().options
    }

    override fun getRateLimiter(): RateLimiter? {
        return AccountPlugin.hub().rateLimiter
    }

    override fun getSpan(): ISpan? {
        return AccountPlugin.hub().span
    }

    override fun getTraceparent(): SentryTraceHeader? {
        return AccountPlugin.traceparent()
    }

    override fun getTransaction(): ITransaction? {
        return AccountPlugin.hub().transaction
    }

    override fun isCrashedLastRun(): Boolean? {
        return AccountPlugin.isCrashedLastRun()
    }

    override fun isHealthy(): Boolean {
        return AccountPlugin.isHealthy()
    }

    override fun metrics(): MetricsApi {
        return AccountPlugin.hub().metrics()
    }

    override fun popScope() {
        AccountPlugin.popScope()
    }

    override fun pushScope() {
        AccountPlugin.pushScope()
    }

    override fun removeExtra(key: String) {
        AccountPlugin.removeExtra(key)
    }

    override fun removeTag(key: String) {
        AccountPlugin.removeTag(key)
    }

    @Deprecated("Deprecated in interface 'IHub'")
    override fun reportFullDisplayed() { this.reportFullyDisplayed() }

    override fun reportFullyDisplayed() {
        AccountPlugin.reportFullyDisplayed()
    }

    override fun setExtra(key: String, value: String) {
        AccountPlugin.setExtra(key, value)
    }

    override fun setFingerprint(fingerprint: List<String>) {
        AccountPlugin.setFingerprint(fingerprint)
    }

    override fun setLevel(level: SentryLevel?) {
        AccountPlugin.setLevel(level)
    }

    override fun setSpanContext(
        throwable: Throwable,
        span: ISpan,
        transactionName: String
    ) {
        AccountPlugin.hub().setSpanContext(throwable, span, transactionName)
    }

    override fun setTag(key: String, value: String) {
        AccountPlugin.setTag(key, value)
    }

    override fun setTransaction(transaction: String?) {
        AccountPlugin.setTransaction(transaction)
    }

    override fun setUser(user: User?) {
        AccountPlugin.setUser(user)
    }

    override fun startSession() {
        AccountPlugin.startSession()
    }

    override fun withScope(callback: ScopeCallback) {
        AccountPlugin.withScope(callback)
    }
}
