/*
 * Declares the registration gateway's five operations for the AWS API Gateway mobile client, which
 * builds each HTTP request from the method's @Operation path and verb and from each @Parameter's
 * name and location. Header values such as Authorization and Accept-Language pass through as
 * given; in each POST method, the one parameter with no annotation is serialized as the JSON body.
 */
package api;

import Microserviceapiuat.model.FaceRecognitionRequestModel;
import Microserviceapiuat.model.FaceRecognitionResponseModel;
import Microserviceapiuat.model.MaxisRegistrationUploadV2RequestModel;
import Microserviceapiuat.model.MaxisRegistrationV2RequestModel;
import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModel;
import Microserviceapiuat.model.StarterPackRegistrationRequestModel;

import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;

/**
 * The registration gateway client, built by ApiClientFactory (app.di.CognitoClientFactory). Each
 * call is synchronous and throws on a non-2xx answer; business refusals come back as 200 with
 * violations.
 */
public interface MicroserviceApiClient {
    /**
     * The only GET: SIM serial, liveness value and msisdn go as query parameters, so there is no
     * body.
     */
    @Operation(path = "/registration/validate", method = "GET")
    MicroserviceGenericEmptyResponseModel validateSimRegistration(
            @Parameter(name = "Authorization", location = "header") String authorization,
            @Parameter(name = "simSerialNo", location = "query") String simSerialNo,
            @Parameter(name = "livenessValue", location = "query") String livenessValue,
            @Parameter(name = "msisdn", location = "query") String msisdn,
            @Parameter(name = "Accept-Language", location = "header") String language);

    /**
     * The parameter order differs from the other POSTs: the body sits before the x-channel-id
     * header, so callers pass the channel last. The answer is its own type, carrying responsedata
     * as well as violations.
     */
    @Operation(path = "/face/recognize", method = "POST")
    FaceRecognitionResponseModel recognizeFace(
            @Parameter(name = "Authorization", location = "header") String authorization,
            @Parameter(name = "Accept-Language", location = "header") String language,
            FaceRecognitionRequestModel body,
            @Parameter(name = "x-channel-id", location = "header") String channel);

    /**
     * Upload, starter pack and v2 share the same three headers and differ only in path and body
     * type.
     */
    @Operation(path = "/registration/upload", method = "POST")
    MicroserviceGenericEmptyResponseModel uploadRegistration(
            @Parameter(name = "Authorization", location = "header") String authorization,
            @Parameter(name = "Accept-Language", location = "header") String language,
            @Parameter(name = "x-request-type", location = "header") String requestType,
            MaxisRegistrationUploadV2RequestModel body);

    @Operation(path = "/registration/starterpack", method = "POST")
    MicroserviceGenericEmptyResponseModel registerStarterPack(
            @Parameter(name = "Authorization", location = "header") String authorization,
            @Parameter(name = "Accept-Language", location = "header") String language,
            @Parameter(name = "x-request-type", location = "header") String requestType,
            StarterPackRegistrationRequestModel body);

    /**
     * Takes the fibre body, which has no image field; the upload call is the one whose body
     * carries image data.
     */
    @Operation(path = "/registration/v2", method = "POST")
    MicroserviceGenericEmptyResponseModel registerMaxisV2(
            @Parameter(name = "Authorization", location = "header") String authorization,
            @Parameter(name = "Accept-Language", location = "header") String language,
            @Parameter(name = "x-request-type", location = "header") String requestType,
            MaxisRegistrationV2RequestModel body);
}
