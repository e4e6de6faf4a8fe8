package farm.chicken.protocol

import farm.chicken.App

/**
 * Server messages that name one of the app's strings are shown as that string; others as they are.
 */
object Strings {
    fun getMessageString(message: String?): String? {
        if (message.isNullOrEmpty()) return message
        val app = App.instance
        val id = app.resources.getIdentifier(message, "string", app.packageName)
        return if (id != 0) app.getString(id) else message
    }
}
