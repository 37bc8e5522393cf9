package b

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Helpers that build the parts of a backend request. */
object HttpRequests {
    /** The JSON of the body that [block] gives. */
    fun jsonBody(block: () -> JsonBody): RequestBody =
        block().toJson().toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    /** Adds the client id, and the account's credential when there is one. */
    fun applyIdentity(spec: RequestSpec, identity: ClientIdentity) {
        // add, not set: applying twice to one spec sends the header twice.
        spec.headers.add("X-Client-Id", identity.clientId)
        // Only an AccountIdentity adds Authorization. A plain ClientIdentity sends just
        // X-Client-Id.
        if (identity is AccountIdentity) {
            spec.headers.add("Authorization", "Bearer " + identity.credential)
        }
    }
}
