/*
 * Interface declaring two abstract no-argument void methods.
 */
package com.datadog.android.core.internal.data.upload;

public interface n_2 {
    public abstract void e();
    public abstract void h();
}
