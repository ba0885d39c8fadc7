/*
 * Converts between org.json trees and plain Kotlin values in both directions. fromJson and toJson
 * recurse through nested objects and arrays: JSONObject becomes an insertion-ordered map,
 * JSONArray becomes a list, and the reverse. Any other value passes through unchanged. The object
 * also holds a URL-decoding helper and thin wrappers around URLUtil and display metrics.
 */
package io.bidmachine.util

import android.content.Context
import android.util.DisplayMetrics
import android.webkit.URLUtil
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {
    val DEFAULT_FLAG = 0
    private val LOWER_CASE_DIGITS = "0123456789abcdef".toCharArray()
    private val UPPER_CASE_DIGITS = "0123456789ABCDEF".toCharArray()

    /**
     * Convert a parsed json object into it's Java native
     * Object/List/Map/String/Boolean/Number equivalent.
     *
     * @param jsonObject a JSONObject/JSONArray/Object/List/Map
     * @return a Java native Object/List/Map equivalent
     */
    fun fromJson(jsonObject: Any?): Any? {
        return when (jsonObject) {
            // The JSONObject.NULL sentinel becomes Kotlin null, so it stays as a null map value
            // but is dropped from arrays.
            null, JSONObject.NULL -> null
            is JSONObject -> jsonObject.toMap()
            is JSONArray -> fromJson(array = jsonObject)
            else -> jsonObject
        }
    }

    fun toJson(jsonObject: Any?): Any? {
        return when (jsonObject) {
            null -> null
            is List<*> -> toJson(list = jsonObject)
            is Map<*, *> -> jsonObject.toJsonObject()
            else -> jsonObject
        }
    }

    private fun fromJson(array: JSONArray): List<Any> {
        val result = arrayListOf<Any>()
        val length = array.length()
        for (i in 0 until length) {
            // Null results are skipped, so [1, null, 2] becomes [1, 2] and later indices shift
            // down.
            fromJson(array.opt(i))?.let { result.add(it) }
        }
        return result
    }

    private fun toJson(list: List<*>): JSONArray {
        val json = JSONArray()
        for (value in list) {
            // Null list entries are left out here, whereas map values at the same depth are
            // written as JSONObject.NULL.
            toJson(value)?.let { json.put(it) }
        }
        return json
    }

    /**
     * decodes URL-string if needed.
     */
    @JvmStatic
    fun decodeUrl(urlString: String?): String? {
        // Both null and "" return null.
        if (urlString.isNullOrEmpty()) return null
        val isValidUrl = try {
            URL(urlString)
            true
        } catch (ignored: Throwable) {
            false
        }
        if (isValidUrl) return urlString
        return try {
            URLDecoder.decode(urlString, "UTF-8")
        } catch (ignored: UnsupportedEncodingException) {
            urlString
        } catch (ignored: IllegalArgumentException) {
            urlString
        }
    }

    @JvmStatic
    fun isValidUrl(url: String?): Boolean = URLUtil.isValidUrl(url)

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    private fun JSONObject.toMap(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        // LinkedHashMap keeps keys in the order keys() yields them.
        for (key in keys()) map[key] = fromJson(opt(key))
        return map
    }

    private fun Map<*, *>.toJsonObject(): JSONObject {
        val json = JSONObject()
        // Keys are stringified, so a null key becomes "null". Null values are stored as
        // JSONObject.NULL so the key is kept.
        for ((key, value) in this) json.put(key.toString(), toJson(value) ?: JSONObject.NULL)
        return json
    }
}
