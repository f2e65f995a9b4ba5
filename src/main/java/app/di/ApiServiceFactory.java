package app.di;

import app.zaltenix.ZalteNixApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import l.a.b.d.d_2;
import l.a.b.e.b_2;

import org.koin.dsl.context.ModuleDefinition;

import retrofit2.Retrofit;

/**
 * Creates ZalteNixApi from the Retrofit registered in ApiModule, so its calls share that base URL,
 * timeouts and logging.
 */
final class ApiServiceFactory extends Lambda<ZalteNixApi> implements Function1<l.a.b.e.a_2, ZalteNixApi> {
    final ModuleDefinition $receiver;

    @Override
    public final ZalteNixApi invoke(l.a.b.e.a_2 it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ModuleDefinition moduleDefinition = this.$receiver;
        Function0 parameters = b_2.a();
        // Looks up by the Retrofit class and an empty name, which must match ApiModule's
        // definition.
        return ((Retrofit) moduleDefinition.c().a().a(new d_2("", Reflection.getOrCreateKotlinClass(Retrofit.class), null, parameters))).create(ZalteNixApi.class);
    }

    ApiServiceFactory(ModuleDefinition receiver) {
        super(1);
        this.$receiver = receiver;
    }
}
