/*
 * Holds one static string field that any code can read or replace.
 */
package unnamed;

public class SharedState {

  public static String sTag;
}
