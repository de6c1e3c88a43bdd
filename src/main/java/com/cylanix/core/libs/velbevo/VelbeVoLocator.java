package com.cylanix.core.libs.velbevo;

/**
 * Helper class to retrieve the modal presenter.
 */
public final class VelbeVoLocator {

  /**
   * Returns the lazily created shared presenter.
   */
  public static VelbeVo getInstance() {
    // Each call reads VelbeVo.instance, so all callers share the same value.
    return VelbeVo.Companion.getInstance();
  }
}
