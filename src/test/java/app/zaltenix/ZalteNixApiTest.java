package app.zaltenix;

import static org.junit.Assert.assertEquals;

import com.selmezo.registration.model.ZalteNixRequest;
import com.selmezo.registration.model.ZalteNixResponse;
import com.selmezo.registration.model.ZalteNixResponseExtKt;

import kotlin.Triple;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.KoinContext;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import server.RegistrationServer;

/** The document check: submit, then retrieve, through the ZalteNixApi the app's DI builds and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ZalteNixApiTest {
    private static final String JPEG = "/9j/4AA=";
    private RegistrationServer server;
    private ZalteNixApi api;

    @Before
    public void startServer() throws Exception {
        server = RegistrationServer.start(0);
        System.setProperty("endpoints.server", server.url());
        api = (ZalteNixApi) KoinContext.current.a().a(new l.a.b.d.d_2("", Reflection.getOrCreateKotlinClass(ZalteNixApi.class), null, l.a.b.e.b_2.a()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The call as the Java callers make it, with the default API key and content type. */
    private Triple<Boolean, String, String> send(ZalteNixRequest request) throws InterruptedException {
        Response<ZalteNixResponse> response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ZalteNixApi.DefaultImpls.request$default(api, null, null, request, continuation, 3, null));
        return ZalteNixResponseExtKt.getZalteNixResponse(response);
    }

    @Test
    public void submitThenRetrieve() throws Exception {
        assertEquals(new Triple<>(false, null, "flashImage is not an image"),
                send(new ZalteNixRequest("mykad", "/submitdoc", null, null, "900101015555", null, null, JPEG, null, null, null)));
        assertEquals(true, send(new ZalteNixRequest("mykad", "/submitdoc", null, null, "900101015555", null, null, JPEG, JPEG, null, null)).getFirst());

        assertEquals(new Triple<>(true, "DOC1", null),
                send(new ZalteNixRequest(null, "/retrievedoc", null, null, "900101015555", null, null, null, null, null, null)));
        assertEquals(new Triple<>(false, null, "Unknown request id A1234567"),
                send(new ZalteNixRequest(null, "/retrievedoc", null, null, "A1234567", null, null, null, null, null, null)));
    }
}
