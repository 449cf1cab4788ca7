package com.eltarix.module_more;

public class BR {
  /**
   * Id 0 stands for all variables; model is the only named one.
   */
  public static final int _all = 0;

  public static final int model = 1;
}
