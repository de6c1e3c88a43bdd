/*
 * Provides three shared LogMode instances, built alike, usable wherever a PaymentStatus value is
 * expected.
 */
package com.cylanix.core.libs.wallet.logging;

public final class LogMode extends PaymentStatus {
    public static final LogMode primary = new LogMode();
    public static final LogMode secondary = new LogMode();
    public static final LogMode tertiary = new LogMode();
}
