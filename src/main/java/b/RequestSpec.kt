package b

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody

/** A pricing backend request being built: its body and headers, posted to the overview path. */
class RequestSpec {
    var body: RequestBody? = null
    val headers = Headers.Builder()

    /**
     * Throws IllegalArgumentException when no body was set. Every request is a POST.
     */
    fun build(): Request = Request.Builder()
        .url(PricingService.PLACEHOLDER_BASE + "pricing/overview")
        .headers(headers.build())
        .post(requireNotNull(body))
        .build()
}
