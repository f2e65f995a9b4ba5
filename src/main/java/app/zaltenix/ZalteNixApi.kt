/*
 * Retrofit interface that posts a ZalteNixRequest to the ZalteNixFunction endpoint. By default the
 * API key header comes from ServiceEndpoints and the content type is JSON. DefaultImpls gives
 * callers that pass a continuation the same default arguments: a bit mask picks which headers take
 * their defaults, and the call is started as a coroutine on that continuation.
 */
package app.zaltenix

import com.selmezo.registration.model.ZalteNixRequest
import com.selmezo.registration.model.ZalteNixResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import service.config.api.keys.store.ServiceEndpoints

@JvmDefaultWithoutCompatibility
interface ZalteNixApi {
    /**
     * A suspending call that resumes with the raw Response.
     */
    @POST("ZalteNixFunction")
    suspend fun authenticateDocument(@Header("x-api-key") apiKey: String = ServiceEndpoints.getApiKey(), @Header("Content-Type") contentType: String = "application/json", @Body request: ZalteNixRequest): Response<ZalteNixResponse>

    /** The call for Java callers, which pass the continuation themselves. */
    object DefaultImpls {
        @JvmStatic
        fun `request$default`(zalteNixApi: ZalteNixApi, apiKey: String?, contentType: String?, request: ZalteNixRequest, continuation: Continuation<Response<ZalteNixResponse>>, mask: Int, handler: Any?): Any? {
            // A non-null handler marks a call that cannot take default arguments, so it is
            // refused.
            if (handler != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: authenticateDocument")
            }
            // Bit 1 picks the default key and bit 2 the default content type. For example, mask 3
            // takes both defaults, while mask 0 uses both given values and throws if either is
            // null.
            val key = if (mask and 1 != 0) ServiceEndpoints.getApiKey() else apiKey!!
            val type = if (mask and 2 != 0) "application/json" else contentType!!
            // The call returns the Response at once if the call completes without suspending;
            // otherwise it returns the suspension marker and the continuation is later resumed
            // with the Response.
            return suspend { zalteNixApi.authenticateDocument(key, type, request) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
