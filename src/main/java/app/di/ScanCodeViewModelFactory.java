/*
 * Builds a new ScanCodeViewModel per request from the Android context and the
 * MicroserviceApiClient that AwsModule registers as Single, so all of these view models share one
 * gateway client and its cached Cognito credentials.
 */
package app.di;

import android.content.Context;

import com.selmezo.registration.ui.scancode.ScanCodeViewModel;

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

final class ScanCodeViewModelFactory extends Lambda<ScanCodeViewModel> implements Function1<ParameterList, ScanCodeViewModel> {
    /**
     * The module that registered this factory; it is kept so the context and client are looked up
     * only when invoke runs.
     */
    final ModuleDefinition $receiver;

    @Override
    public final ScanCodeViewModel invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = ModuleDefinitionExtKt.androidContext(this.$receiver);
        ModuleDefinition clientScope = this.$receiver;
        Function0 clientParameters = ParameterListKt.emptyParameterDefinition();
        // The empty name and the class must match AwsModule's definition; resolve is given no
        // parameters.
        MicroserviceApiClient apiClient = (MicroserviceApiClient) clientScope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(MicroserviceApiClient.class), null, clientParameters));
        return new ScanCodeViewModel(context, apiClient);
    }

    ScanCodeViewModelFactory(ModuleDefinition receiver) {
        super(1);
        this.$receiver = receiver;
    }
}
