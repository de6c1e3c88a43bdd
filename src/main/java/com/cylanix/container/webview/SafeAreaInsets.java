/*
 * Immutable group of four integer insets for the left, top, right and bottom edges. They are
 * compared field by field and hashed with a multiply-by-31 chain, so equal insets always produce
 * equal hashes.
 */
package com.cylanix.container.webview;

public final class SafeAreaInsets {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public SafeAreaInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafeAreaInsets)) {
            return false;
        }
        // Checks stop at the first edge that differs; the order changes only the work done, never
        // the result.
        SafeAreaInsets safeAreaInsets = (SafeAreaInsets) obj;
        if (this.left != safeAreaInsets.left) {
            return false;
        }
        if (this.top != safeAreaInsets.top) {
            return false;
        }
        if (this.right != safeAreaInsets.right) {
            return false;
        }
        return this.bottom == safeAreaInsets.bottom;
    }

    @Override
    public final int hashCode() {
        // Equals ((left*31 + top)*31 + right)*31 + bottom, and int overflow wraps. For insets (1,
        // 2, 3, 4) that is ((31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.bottom) + ((Integer.hashCode(this.left) * 31 + Integer.hashCode(this.top)) * 31 + Integer.hashCode(this.right)) * 31;
    }

    @Override
    public final String toString() {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        StringBuilder s = new StringBuilder("SafeAreaInsets(left=").append(left).append(", top=").append(top).append(", right=");
        s.append(right);
        s.append(", bottom=");
        s.append(bottom);
        s.append(")");
        return s.toString();
    }
}
