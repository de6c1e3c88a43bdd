package com.cylanix.core.libs.wallet.logging;

import com.cylanix.core.libs.wallet.Route;
import com.cylanix.core.libs.wallet.utils.PaymentProvider;

/**
 * The wallet's log: events, the pages it opens and closes, and the payment providers' statuses.
 */
public interface LogWriter {
    void logEvent(String name, String message, boolean coreEventBusTracking);

    void logTopUpPage(Route page);

    void logTopUpAmount(Route page, Object value);

    void logPaymentStatus(PaymentProvider type, PaymentStatus status);
}
