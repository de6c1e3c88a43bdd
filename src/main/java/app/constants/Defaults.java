/*
 * Publishes AccountMessageHandler.kind as Companion, implicitly public, static and final.
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

public interface Defaults {
   @NotNull
   AccountMessageHandler Companion = AccountMessageHandler.kind;
}
