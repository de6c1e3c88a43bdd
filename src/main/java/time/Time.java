/*
 * An immutable pair of a wall-clock millisecond timestamp and a monotonic nanoTime reading,
 * compared and hashed on both values.
 */
package time;

import com.google.android.datatransport.runtime.a_2;

public final class Time {
    public final long nanoTime;
    public final long timestamp;

    public Time(long timestamp, long nanoTime) {
        this.timestamp = timestamp;
        this.nanoTime = nanoTime;
    }

    /**
     * Reads the wall clock before nanoTime, so the two values come from two separate calls.
     */
    public Time() {
        this(System.currentTimeMillis(), System.nanoTime());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Time)) {
            return false;
        }
        Time time = (Time) obj;
        return this.timestamp == time.timestamp && this.nanoTime == time.nanoTime;
    }

    public int hashCode() {
        // Computes 31 * hash(timestamp) + hash(nanoTime), so Time objects that are equal also hash
        // alike, in line with equals.
        return (Long.hashCode(this.timestamp) * 31) + Long.hashCode(this.nanoTime);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Time(timestamp=").append(this.timestamp).append(", nanoTime=");
        return a_2.n(this.nanoTime, ")", sb);
    }
}
