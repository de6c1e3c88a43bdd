/*
 * Runs the authentication step of a flow. executeStep first calls updateContext, which checks
 * cancellation and records the step, then runs the flow from the given FlowFactory and returns its
 * result. Every caught exception is rethrown as AuthProcessException tagged with
 * StepCode.AUTHENTICATION.
 */
package app.auth2;

import app.capture.CaptureTransport;
import app.flow2.FlowFactory;

import com.torrinix.sdk.core.a_2;
import com.torrinix.sdk.mobileauth.AuthProcessException;
import com.torrinix.sdk.mobileauth.ErrorCode;
import com.torrinix.sdk.mobileauth.StepCode;
import com.torrinix.sdk.mobileauth.internal.AuthLocalException;

import io.sentry.internal.debugmeta.c_2;

import java.util.concurrent.ExecutionException;

public final class AuthExecutor {

    public static final a_2 logger = new a_2("auth");

    public final CaptureTransport transport;

    public final MainHandlerHolder listener;

    public final FlowFactory retryPolicy;

    /**
     * Only stores its collaborators; the static methods below read none of these fields.
     */
    public AuthExecutor(CaptureTransport captureTransport, MainHandlerHolder mainHandlerHolder, FlowFactory flowFactory) {
        Object[] objArr = new Object[0];
        logger.d("AuthExecutor::ctor(): ", objArr);
        this.transport = captureTransport;
        this.listener = mainHandlerHolder;
        this.retryPolicy = flowFactory;
    }

    public static Object executeStep(FlowFactory flowFactory, c_2 debugMetaLoader, AuthContext authContext) throws AuthProcessException {
        StepCode stepCode = StepCode.AUTHENTICATION;
        try {
            updateContext(authContext);
            logger.d("AuthExecutor::executeStep(): " + stepCode);
            return flowFactory.runFlow(debugMetaLoader, authContext).getResult();
        } catch (ExecutionException e) {
            // Unwrapping the cause makes the AuthProcessException carry the flow's own failure
            // rather than the ExecutionException wrapper.
            throw new AuthProcessException(stepCode, e.getCause());
        } catch (InterruptedException e2) {
            // Catching the interrupt clears the thread's flag, so it is set again for code further
            // up the stack.
            Thread.currentThread().interrupt();
            throw new AuthProcessException(stepCode, e2);
        } catch (Exception e3) {
            throw new AuthProcessException(stepCode, e3);
        }
    }

    public static void updateContext(AuthContext authContext) throws AuthLocalException {
        StepCode stepCode = StepCode.AUTHENTICATION;
        logger.d("AuthExecutor::updateContext(): " + stepCode);
        // A cancelled context stops here with ErrorCode.GENERIC_TIMEOUT, and currentStep keeps its
        // old value.
        if (authContext.cancelled) {
            throw new AuthLocalException(ErrorCode.GENERIC_TIMEOUT);
        }
        authContext.currentStep = stepCode;
    }
}
