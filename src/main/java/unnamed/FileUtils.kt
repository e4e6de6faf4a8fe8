/*
 * Extension helpers that read a whole file as text, UTF-8 by default, or replace its contents with
 * a byte array; use closes the stream even on failure.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

object FileUtils {
    @JvmStatic
    fun File.readText(charset: Charset = Charsets.UTF_8): String =
        InputStreamReader(
                FileInputStream(this),
                charset
        ).use { it.readText() }

    @JvmStatic
    @Throws(IOException::class)
    fun File.writeBytes(array: ByteArray) =
        FileOutputStream(this).use { it.write(array) }
}
