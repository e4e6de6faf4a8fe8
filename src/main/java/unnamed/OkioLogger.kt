/*
 * Holds one shared java.util.logging logger named "okio.Okio".
 */
package unnamed

import java.util.logging.Logger

object OkioLogger {
  @JvmField
  val LOG = Logger.getLogger("okio.Okio")
}
