/*
 * Interface declaring no methods; implementing it adds no behavior.
 */
package com.cylanix.core.libs.velbevo;

public interface VelbeVoCallback {
}
