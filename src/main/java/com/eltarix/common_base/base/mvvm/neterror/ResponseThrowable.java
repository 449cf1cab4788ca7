package com.eltarix.common_base.base.mvvm.neterror;

/**
 * A failed request: the server's failure code and message, or one of the {@link ERROR} codes when
 * the request itself failed.
 */
public class ResponseThrowable extends Exception {
  public int code;
  public String errMsg;

  public ResponseThrowable(int code, String errMsg) {
    super(errMsg);
    this.code = code;
    this.errMsg = errMsg;
  }

  public ResponseThrowable(ERROR error, Throwable cause) {
    super(error.getValue(), cause);
    this.code = error.getKey();
    this.errMsg = error.getValue();
  }
}
