/*
 * Mutable holder for an integer error code, its message and the Throwable behind it.
 */
package unnamed;

public class ErrorInfo {

  public int code;

  public String message;

  public Throwable cause;

  public ErrorInfo(int code, String message, Throwable cause) {
    this.code = code;
    this.message = message;
    this.cause = cause;
  }
}
