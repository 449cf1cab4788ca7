package com.eltarix.moudle_subscribe;

public class BR {
  /**
   * Id 0 is reserved by data binding to signal that every bound property changed.
   */
  public static final int _all = 0;

  public static final int model = 1;
}
