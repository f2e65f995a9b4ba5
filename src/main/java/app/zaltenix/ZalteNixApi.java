package app.zaltenix;

import com.selmezo.registration.model.ZalteNixRequest;
import com.selmezo.registration.model.ZalteNixResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import service.config.api.keys.store.ServiceEndpoints;

public interface ZalteNixApi {
    /**
     * The trailing Continuation makes this a suspending call that resumes with the raw Response.
     */
    @POST("ZalteNixFunction")
    Object authenticateDocument(@Header("x-api-key") String apiKey, @Header("Content-Type") String contentType, @Body ZalteNixRequest request, Continuation<? super Response<ZalteNixResponse>> continuation);

    public static final class DefaultImpls {
        /**
         * Bit 1 of mask fills apiKey from ServiceEndpoints and bit 2 sets contentType to JSON.
         * Mask 3 replaces both, and request and continuation always pass through unchanged.
         */
        public static /* synthetic */ Object authenticateDocument$default(ZalteNixApi zalteNixApi, String apiKey, String contentType, ZalteNixRequest request, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call, which cannot take default arguments here.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: authenticateDocument");
            }
            if ((mask & 1) != 0) {
                apiKey = ServiceEndpoints.getApiKey();
            }
            if ((mask & 2) != 0) {
                contentType = "application/json";
            }
            return zalteNixApi.authenticateDocument(apiKey, contentType, request, continuation);
        }
    }
}
