package app.api.callback;

import static org.junit.Assert.assertEquals;

import Microserviceapiuat.model.FaceRecognitionRequestModel;
import Microserviceapiuat.model.MaxisRegistrationUploadV2RequestModel;
import Microserviceapiuat.model.MaxisRegistrationV2RequestModel;
import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModel;
import Microserviceapiuat.model.MicroserviceGenericEmptyResponseModelViolationsItem;
import Microserviceapiuat.model.StarterPackRegistrationRequestModel;

import android.content.Context;
import android.util.Base64;

import api.MicroserviceApiClient;

import app.dialog.face.RegistrationView;
import app.registration.core.api.DocumentUploadCallback;
import app.registration.core.api.FaceRecognitionCallback;
import app.registration.core.api.RegistrationCallback;

import com.selmezo.registration.model.BaseRegistrationModel;
import com.selmezo.registration.ui.intro.RegistrationInterface;

import io.reactivex.observers.TestObserver;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.KoinContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import registration.binding.FibreIntroConfig;
import registration.binding.RegistrationIntroConfig;
import server.RegistrationServer;

/** The gateway use cases with the app's callbacks, through the client the app's DI builds and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GatewayUseCasesTest {
    static final String JPEG = Base64.encodeToString(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0}, Base64.DEFAULT);
    private RegistrationServer server;
    private MicroserviceApiClient client;
    private final Context context = RuntimeEnvironment.getApplication();
    private final StringBuilder events = new StringBuilder();

    @Before
    public void startServer() throws Exception {
        server = RegistrationServer.start(0);
        System.setProperty("endpoints.server", server.url());
        client = (MicroserviceApiClient) KoinContext.current.a().a(new l.a.b.d.d_2("", Reflection.getOrCreateKotlinClass(MicroserviceApiClient.class), null, l.a.b.e.b_2.a()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen the callbacks report to, writing down what they call. */
    private final RegistrationView view = new RegistrationView() {
        public void onFaceVerificationFailed(BaseRegistrationModel model) { events.append("faceFailed;"); }
        public void onRegistrationSuccess() { events.append("registered;"); }
        public void onFaceVerificationSuccess() { events.append("faceMatched;"); }
        public void submitRegistration() { events.append("uploaded;"); }
        public void launchFaqUrl() { }
        public RegistrationInterface getRegistrationInterface() { return null; }
        public void showErrorDialog(String title, String message) { }
        public void checkIdValidationStatus() { }
        public void onRegistrationFailed(List<? extends MicroserviceGenericEmptyResponseModelViolationsItem> violations) {
            events.append("violation ").append(violations.get(0).getCode()).append(';');
        }
    };

    /** Runs the main looper, where the use cases deliver, until something arrived. */
    private static void idleUntil(java.util.function.BooleanSupplier arrived) throws InterruptedException {
        for (int i = 0; i < 250 && !arrived.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private String await() throws InterruptedException {
        idleUntil(() -> events.length() > 0);
        String happened = events.toString();
        events.setLength(0);
        return happened;
    }

    private static MicroserviceGenericEmptyResponseModel await(TestObserver<MicroserviceGenericEmptyResponseModel> observer) throws InterruptedException {
        idleUntil(() -> observer.valueCount() + observer.errorCount() > 0);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    private static StarterPackRegistrationRequestModel starterPack(String msisdn, String serial) {
        StarterPackRegistrationRequestModel sp = new StarterPackRegistrationRequestModel();
        sp.setMsisdn(msisdn);
        sp.setSimSerialNo(serial);
        sp.setIdType("MyKad");
        sp.setId("900101015555");
        sp.setFullName("Siti Aminah");
        sp.setDob("1990-01-01");
        return sp;
    }

    @Test
    public void simCheckAcceptsAValidPackAndRefusesABadSerial() throws Exception {
        BaseRegistrationModel model = new BaseRegistrationModel(starterPack("60123456789", "8960012345678901234"), null, false, null, null, null, true, null, null, null);
        TestObserver<MicroserviceGenericEmptyResponseModel> observer = new TestObserver<>();
        new BaseRegistrationUseCase(client).executeRequest(model, observer);
        assertEquals("success", await(observer).getStatus());

        model.getStarterPackRegistrationRequestModel().setSimSerialNo("1234");
        observer = new TestObserver<>();
        new BaseRegistrationUseCase(client).executeRequest(model, observer);
        assertEquals("1003", await(observer).getViolations().get(0).getCode());
    }

    @Test
    public void faceMatchUploadAndRegistration() throws Exception {
        StarterPackRegistrationRequestModel sp = starterPack("60123456789", "8960012345678901234");
        BaseRegistrationModel model = new BaseRegistrationModel(sp, null, false, null, null, null, true, null, null, null);
        FaceRecognitionRequestModel face = new FaceRecognitionRequestModel();
        face.setIdentityid(sp.getId());
        face.setIdtype(sp.getIdType());
        face.setBestimage(JPEG);
        face.setIdimage("not an image");
        new FaceRecognitionUseCase(client).execute(face, new FaceRecognitionCallback(context, view, model));
        assertEquals("faceFailed;", await());
        face.setIdimage(JPEG);
        new FaceRecognitionUseCase(client).execute(face, new FaceRecognitionCallback(context, view, model));
        assertEquals("faceMatched;", await());

        MaxisRegistrationUploadV2RequestModel upload = new MaxisRegistrationUploadV2RequestModel();
        upload.setImage(JPEG);
        upload.setImageType(sp.getIdType());
        upload.setTransactionId(sp.getTransactionId());
        new DocumentUploadUseCase(client).execute(upload, new DocumentUploadCallback(context, view, true));
        assertEquals("uploaded;", await());
        upload.setTransactionId("TXN999");
        TestObserver<MicroserviceGenericEmptyResponseModel> refused = new TestObserver<>();
        new DocumentUploadUseCase(client).execute(upload, refused);
        assertEquals("2002", await(refused).getViolations().get(0).getCode());

        new RegistrationUseCase(client, new RegistrationIntroConfig()).execute(sp, null, new RegistrationCallback(context, view));
        assertEquals("registered;", await());
        new RegistrationUseCase(client, new RegistrationIntroConfig()).execute(sp, null, new RegistrationCallback(context, view));
        assertEquals("violation 2001;", await());

        FibreIntroConfig fibre = new FibreIntroConfig();
        sp.setPostcode("5000");
        MaxisRegistrationV2RequestModel v2 = fibre.buildRegistrationRequest(sp, "D001", "MyKad", null);
        v2.setAddress1("1 Jalan Ampang");
        v2.setCity("Kuala Lumpur");
        v2.setState("Wilayah Persekutuan");
        new RegistrationUseCase(client, fibre).execute(sp, v2, new RegistrationCallback(context, view));
        assertEquals("violation 1001;", await());
        v2.setPostcode("50000");
        new RegistrationUseCase(client, fibre).execute(sp, v2, new RegistrationCallback(context, view));
        assertEquals("registered;", await());
    }
}
