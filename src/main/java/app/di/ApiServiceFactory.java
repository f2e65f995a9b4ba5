/*
 * Builds the ZalteNixApi service when Koin first asks for it, by looking up the Retrofit
 * registered in the same module and asking Retrofit for an implementation of the interface.
 */
package app.di;

import app.zaltenix.ZalteNixApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

import retrofit2.Retrofit;

/**
 * Creates ZalteNixApi from the Retrofit registered in ApiModule, so its calls share that base URL,
 * timeouts and logging.
 */
final class ApiServiceFactory extends Lambda<ZalteNixApi> implements Function1<ParameterList, ZalteNixApi> {
    /**
     * The module that registered this factory; its Koin context is used only when invoke runs,
     * after the modules are loaded.
     */
    final ModuleDefinition $receiver;

    @Override
    public final ZalteNixApi invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ModuleDefinition moduleDefinition = this.$receiver;
        Function0 parameters = ParameterListKt.emptyParameterDefinition();
        // The empty name and absent parameters match the Retrofit definition in ApiModule; create
        // then builds a ZalteNixApi proxy on that instance.
        return ((Retrofit) moduleDefinition.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Retrofit.class), null, parameters))).create(ZalteNixApi.class);
    }

    ApiServiceFactory(ModuleDefinition receiver) {
        super(1);
        this.$receiver = receiver;
    }
}
