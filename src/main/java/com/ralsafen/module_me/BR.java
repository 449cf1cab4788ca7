package com.ralsafen.module_me;

/**
 * Each value must equal the matching key registered in InnerBrLookup.
 */
public class BR {
    public static final int _all = 0;

    public static final int model = 1;
}
