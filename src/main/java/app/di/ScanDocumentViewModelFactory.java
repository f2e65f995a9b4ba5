/*
 * Koin factory for ScanDocumentViewModel: each call reads the Android context and the shared
 * MicroserviceApiClient from Koin and passes both to a new view model, so AwsModule must be loaded
 * alongside ViewModelModule.
 */
package app.di;

import android.content.Context;

import com.selmezo.registration.ui.scandocument.ScanDocumentViewModel;

import api.MicroserviceApiClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleDefinitionExtKt;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class ScanDocumentViewModelFactory extends Lambda<ScanDocumentViewModel> implements Function1<ParameterList, ScanDocumentViewModel> {
    /**
     * Holds the defining module so lookups go through its Koin context at creation time, not when
     * the modules are declared.
     */
    final ModuleDefinition $receiver;

    @Override
    public final ScanDocumentViewModel invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = ModuleDefinitionExtKt.androidContext(this.$receiver);
        ModuleDefinition clientScope = this.$receiver;
        Function0 clientParameters = ParameterListKt.emptyParameterDefinition();
        // The lookup key is the class plus an empty name; the parameter list given to invoke is
        // not forwarded to the client.
        MicroserviceApiClient apiClient = (MicroserviceApiClient) clientScope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(MicroserviceApiClient.class), null, clientParameters));
        return new ScanDocumentViewModel(context, apiClient);
    }

    ScanDocumentViewModelFactory(ModuleDefinition receiver) {
        super(1);
        this.$receiver = receiver;
    }
}
