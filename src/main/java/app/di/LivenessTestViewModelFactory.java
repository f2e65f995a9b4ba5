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

import l.a.b.d.d_2;
import l.a.b.e.b_2;

import org.koin.dsl.context.ModuleDefinition;

/**
 * Registered as Factory, so each request builds a new presenter, while the gateway client and
 * ZalteNixApi it receives are shared Single instances.
 */
final class LivenessTestViewModelFactory extends Lambda<LivenessTestPresenter> implements Function1<l.a.b.e.a_2, LivenessTestPresenter> {
    final ModuleDefinition $receiver;

    @Override
    public final LivenessTestPresenter invoke(l.a.b.e.a_2 it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = l.a.a.a.b.a_2.a(this.$receiver);
        ModuleDefinition clientScope = this.$receiver;
        Function0 clientParameters = b_2.a();
        // Both lookups need AwsModule and ApiModule loaded alongside ViewModelModule, since those
        // define these types.
        MicroserviceApiClient apiClient = (MicroserviceApiClient) clientScope.c().a().a(new d_2("", Reflection.getOrCreateKotlinClass(MicroserviceApiClient.class), null, clientParameters));
        ModuleDefinition apiScope = this.$receiver;
        Function0 apiParameters = b_2.a();
        ZalteNixApi api = (ZalteNixApi) apiScope.c().a().a(new d_2("", Reflection.getOrCreateKotlinClass(ZalteNixApi.class), null, apiParameters));
        return new LivenessTestPresenter(context, apiClient, api);
    }

    LivenessTestViewModelFactory(ModuleDefinition receiver) {
        super(1);
        this.$receiver = receiver;
    }
}
