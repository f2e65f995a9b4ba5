package app.di;

import android.content.Context;

import com.selmezo.registration.ui.scancode.ScanCodeViewModel;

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
 * Registered as Factory, so every request gets a new ScanCodeViewModel built with the Context and
 * the shared gateway client.
 */
final class ScanCodeViewModelFactory extends Lambda<ScanCodeViewModel> implements Function1<l.a.b.e.a_2, ScanCodeViewModel> {
    final ModuleDefinition $receiver;

    @Override
    public final ScanCodeViewModel invoke(l.a.b.e.a_2 it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = l.a.a.a.b.a_2.a(this.$receiver);
        ModuleDefinition clientScope = this.$receiver;
        Function0 clientParameters = b_2.a();
        // AwsModule registers the gateway client under an empty name; this lookup must use the
        // same name.
        MicroserviceApiClient apiClient = (MicroserviceApiClient) clientScope.c().a().a(new d_2("", Reflection.getOrCreateKotlinClass(MicroserviceApiClient.class), null, clientParameters));
        return new ScanCodeViewModel(context, apiClient);
    }

    ScanCodeViewModelFactory(ModuleDefinition receiver) {
        super(1);
        this.$receiver = receiver;
    }
}
