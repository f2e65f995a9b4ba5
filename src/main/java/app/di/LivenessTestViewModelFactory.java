/*
 * Builds the liveness-test presenter from three things pulled from Koin when invoked: the Android
 * context, the gateway client defined in AwsModule and the ZalteNixApi defined in ApiModule,
 * passed to the constructor in that order.
 */
package app.di;

import android.content.Context;

import app.zaltenix.ZalteNixApi;

import com.selmezo.registration.ui.liveness.livenesstest.LivenessTestPresenter;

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

/**
 * Registered as Factory, so each request builds a new presenter, while the gateway client and
 * ZalteNixApi it receives are shared Single instances.
 */
final class LivenessTestViewModelFactory extends Lambda<LivenessTestPresenter> implements Function1<ParameterList, LivenessTestPresenter> {
    /**
     * Captured module whose Koin context serves both lookups at invoke time, so the two other
     * modules need to be loaded before the first request, not before this factory is built.
     */
    final ModuleDefinition $receiver;

    @Override
    public final LivenessTestPresenter invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = ModuleDefinitionExtKt.androidContext(this.$receiver);
        ModuleDefinition clientScope = this.$receiver;
        Function0 clientParameters = ParameterListKt.emptyParameterDefinition();
        // Looks up by class with an empty name and no parameters; if AwsModule is not loaded this
        // lookup fails and no presenter is made.
        MicroserviceApiClient apiClient = (MicroserviceApiClient) clientScope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(MicroserviceApiClient.class), null, clientParameters));
        ModuleDefinition apiScope = this.$receiver;
        Function0 apiParameters = ParameterListKt.emptyParameterDefinition();
        ZalteNixApi api = (ZalteNixApi) apiScope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ZalteNixApi.class), null, apiParameters));
        return new LivenessTestPresenter(context, apiClient, api);
    }

    LivenessTestViewModelFactory(ModuleDefinition receiver) {
        super(1);
        this.$receiver = receiver;
    }
}
