package com.sytenia.business.utils;

/**
 * Declares no members, so it has neither state nor behavior.
 */
public class Util {
}
