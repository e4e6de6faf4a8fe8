/*
 * Builds request bodies and reads lists out of answers. Each reader takes the array under its key,
 * and Gson turns every element into the given type.
 */
package farm.chicken.protocol

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * Request bodies and the lists read from the server's answers.
 */
object Methods {
    private val gson = Gson()

    private fun <T> list(json: JSONObject?, key: String, type: Class<T>): List<T> {
        // A null answer or a missing key gives an empty array, so readers return an empty list.
        val array = json?.optJSONArray(key) ?: JSONArray()
        // Each element goes through its JSON text, so for the task flags a JSON true becomes
        // Boolean true.
        return (0 until array.length()).map { gson.fromJson(array.get(it).toString(), type) }
    }

    fun getEggsResult(json: JSONObject?): List<Apis.Egg> = list(json, "eggs", Apis.Egg::class.java)

    fun sellEggs(type: String): JSONObject = JSONObject().put("type", type)

    fun news(): JSONObject = JSONObject()

    fun getNewsResult(json: JSONObject): List<Apis.News> = list(json, "news", Apis.News::class.java)

    fun getExHistoryResult(json: JSONObject): List<Apis.Payout> = list(json, "history", Apis.Payout::class.java)

    fun payOut(alias: String, address: String, amount: String): JSONObject =
        JSONObject().put("alias", alias).put("address", address).put("amount", amount)

    fun getBirdsResult(json: JSONObject): List<Apis.Bird> = list(json, "birds", Apis.Bird::class.java)

    /** Done flags of the three tasks: local egg, smash egg, find chicken. */
    fun getTasksResult(json: JSONObject): List<Boolean> = list(json, "tasks", Boolean::class.javaObjectType)
}
