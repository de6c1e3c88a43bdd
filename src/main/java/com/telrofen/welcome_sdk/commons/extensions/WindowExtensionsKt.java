/*
 * Sets the given activity's window to show over the lock screen. The activity must not be null:
 * the call is made on it directly, so null throws NullPointerException.
 */
package com.telrofen.welcome_sdk.commons.extensions;

import org.jetbrains.annotations.Nullable;

import androidx.appcompat.app.AppCompatActivity;

public final class WindowExtensionsKt {
   private static int A = 0;
   private static int B = 1;

   public static final void applyShowWhenLocked(@Nullable AppCompatActivity activity) {
      int i = B + 51;
      A = i % 128;
      // B is never reassigned in this class, so i is always 1 + 51 = 52, which is even, and the
      // flag is always true.
      boolean showWhenLocked = i % 2 == 0;
      activity.setShowWhenLocked(showWhenLocked);
   }
}
