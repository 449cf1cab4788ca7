package com.eltarix.yfb;

public class BR {
  /**
   * These ids must match the entries in DataBinderMapperImpl.InnerBrLookup.
   */
  public static final int _all = 0;

  public static final int model = 1;
}
