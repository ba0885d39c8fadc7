package unnamed

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

// Header values are lists, as HTTP allows a name more than once; the network callers read them so.
data class HttpResponse(
    @JvmField val statusCode: Int,
    @JvmField val body: String,
    @JvmField val headers: Map<String, List<String>>
) {
    fun parseLocation(): UsercentricsLocation {
        // A missing header becomes an empty string, which splits into one empty part.
        val headerValue = headers["x-client-geo-location"]?.firstOrNull() ?: ""
        val geoParts = headerValue.split(",")

        if (geoParts.isEmpty()) {
            return UsercentricsLocation()
        }

        // For example, "DE,BY" gives ("DE", "BY") and "DE" gives ("DE", "").
        return UsercentricsLocation(
            geoParts[0],
            if (geoParts.size - 1 >= 1) geoParts[1] else ""
        )
    }

    // hash and text take the fields in the order headers, body, statusCode
    override fun hashCode(): Int = (headers.hashCode() * 31 + body.hashCode()) * 31 + statusCode.hashCode()

    override fun toString(): String = "HttpResponse(headers=$headers, body=$body, statusCode=$statusCode)"

    companion object {
        val maxAgePattern = Regex("max-age=(\\d+)")
    }
}
