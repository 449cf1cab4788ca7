package com.eltarix.module_publish;

public class BR {
  /**
   * Id 0 stands for every bindable property at once.
   */
  public static final int _all = 0;

  public static final int model = 1;
}
