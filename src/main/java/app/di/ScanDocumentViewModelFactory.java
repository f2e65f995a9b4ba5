package app.di;

import android.content.Context;

import com.selmezo.registration.ui.scandocument.ScanDocumentViewModel;

import api.MicroserviceApiClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import l.a.b.d.d_2;
import l.a.b.e.b_2;

import org.koin.dsl.context.ModuleDefinition;

/**
 * Registered as Factory; each ScanDocumentViewModel is new, but the gateway client it gets is the
 * single instance from AwsModule.
 */
final class ScanDocumentViewModelFactory extends Lambda<ScanDocumentViewModel> implements Function1<l.a.b.e.a_2, ScanDocumentViewModel> {
    final ModuleDefinition $receiver;

    @Override
    public final ScanDocumentViewModel invoke(l.a.b.e.a_2 it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = l.a.a.a.b.a_2.a(this.$receiver);
        ModuleDefinition clientScope = this.$receiver;
        Function0 clientParameters = b_2.a();
        // That client carries the cached Cognito credentials and API key set up in
        // CognitoClientFactory.
        MicroserviceApiClient apiClient = (MicroserviceApiClient) clientScope.c().a().a(new d_2("", Reflection.getOrCreateKotlinClass(MicroserviceApiClient.class), null, clientParameters));
        return new ScanDocumentViewModel(context, apiClient);
    }

    ScanDocumentViewModelFactory(ModuleDefinition receiver) {
        super(1);
        this.$receiver = receiver;
    }
}
