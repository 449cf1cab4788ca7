package xyz.calretra.common.v2.gsonlite.stream;

/**
 * Utility holder with no instances; the private constructor blocks construction.
 */
public final class JsonScope {

  private JsonScope() {}
}
