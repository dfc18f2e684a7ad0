/*
 * Volley runs parseNetworkResponse on the raw body, turning JSON into an instance of clazz or into
 * a ParseError for the error listener; a parsed value then reaches deliverResponse and the
 * listener.
 */
package app.data

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.nio.charset.Charset

/** A GET request whose JSON answer Gson reads into [clazz]. */
class ObjectRequest<T>(
    url: String,
    private val clazz: Class<T>,
    private val headers: MutableMap<String, String>?,
    private val listener: Response.Listener<in T>,
    errorListener: Response.ErrorListener?
) : Request<T>(Method.GET, url, errorListener) {

    /**
     * A null map means Volley's own default headers are sent.
     */
    override fun getHeaders(): MutableMap<String, String> = headers ?: super.getHeaders()

    override fun deliverResponse(response: T) = listener.onResponse(response)

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> = try {
        // The charset comes from the Content-Type header, or is UTF-8 when none is given.
        val json = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))
        // Cache headers let Volley's cache keep the answer.
        Response.success(Gson().fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response))
    } catch (e: JsonSyntaxException) {
        Response.error(ParseError(e))
    }
}
