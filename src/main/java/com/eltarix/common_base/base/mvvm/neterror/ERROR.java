package com.eltarix.common_base.base.mvvm.neterror;

/**
 * Codes of the failures a request can end with, besides the server's own failure codes.
 */
public enum ERROR {
  /** An error not listed below. */
  UNKNOWN(1000, "未知错误"),
  /** The reply could not be parsed. */
  PARSE_ERROR(1001, "解析错误"),
  /** No connection to the server. */
  NETWORK_ERROR(1002, "网络错误"),
  /** The server answered with an HTTP error status. */
  HTTP_ERROR(1003, "协议出错"),
  /** The request timed out. */
  TIMEOUT_ERROR(1004, "连接超时"),
  /** The request came back without a usable reply. */
  CODE_ERROR(1005, "服务器返回数据异常");

  private final int key;
  private final String value;

  ERROR(int key, String value) {
    this.key = key;
    this.value = value;
  }

  public int getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }
}
