package app.api.callback;

import static org.junit.Assert.assertEquals;

import Microserviceapiuat.model.FaceRecognitionRequestModel;
import Microserviceapiuat.model.FaceRecognitionResponseModel;
import Microserviceapiuat.model.MaxisRegistrationUploadV2RequestModel;
import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModel;

import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import api.MicroserviceApiClient;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.amazonaws.regions.Regions;

import config.ServiceEndpoints;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.RegistrationServer;

/** The gateway use cases through the app's client and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GatewayUseCasesTest {
    private static final String JPEG = Base64.encodeToString(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0}, Base64.DEFAULT);
    private RegistrationServer server;
    private MicroserviceApiClient client;

    @Before
    public void startServer() throws Exception {
        server = RegistrationServer.start(0);
        System.setProperty("endpoints.server", server.url());
        client = new ApiClientFactory()
                .a(new CognitoCachingCredentialsProvider(RuntimeEnvironment.getApplication(), ServiceEndpoints.getIdentityPoolId(), Regions.AP_SOUTHEAST_1))
                .a(ServiceEndpoints.getGatewayEndpoint()).e("ap-southeast-1").b(ServiceEndpoints.getGatewayApiKey())
                .a(MicroserviceApiClient.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T> T await(TestObserver<T> observer) throws Exception {
        for (int i = 0; i < 100 && observer.valueCount() + observer.errorCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    @Test
    public void faceRecognitionThenUpload() throws Exception {
        FaceRecognitionRequestModel face = new FaceRecognitionRequestModel();
        face.setBestimage(JPEG);
        face.setIdimage(JPEG);
        face.setIdentityid("900101015555");
        face.setIdtype("MyKad");
        TestObserver<FaceRecognitionResponseModel> faceObserver = new TestObserver<>();
        new FaceRecognitionUseCase(client).execute(face, faceObserver);
        FaceRecognitionResponseModel matched = await(faceObserver);
        assertEquals("success", matched.getStatus());

        MaxisRegistrationUploadV2RequestModel upload = new MaxisRegistrationUploadV2RequestModel();
        upload.setImage(JPEG);
        upload.setImageType("MyKad");
        upload.setTransactionId(matched.getResponsedata().getTransactionId());
        TestObserver<MicroserviceGenericEmptyResponseModel> uploadObserver = new TestObserver<>();
        new DocumentUploadUseCase(client).execute(upload, uploadObserver);
        assertEquals("success", await(uploadObserver).getStatus());

        upload.setTransactionId("TXN999");
        uploadObserver = new TestObserver<>();
        new DocumentUploadUseCase(client).execute(upload, uploadObserver);
        MicroserviceGenericEmptyResponseModel refused = await(uploadObserver);
        assertEquals("failed", refused.getStatus());
        assertEquals("2002", refused.getViolations().get(0).getCode());
    }
}
