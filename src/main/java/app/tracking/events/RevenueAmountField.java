/*
 * EventField whose getName always returns the fixed key "revenue_amount".
 */
package app.tracking.events;

public final class RevenueAmountField extends EventField {
    @Override
    public final String getName() {
        return "revenue_amount";
    }
}
