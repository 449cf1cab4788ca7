package com.sytenia.business;

/**
 * Binding variable ids; 0 (_all) stands for every variable.
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
