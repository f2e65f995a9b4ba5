package app.di;

import android.content.Context;

import app.zaltenix.ZalteNixApi;

import com.selmezo.registration.ui.scanid.detail.ScanIdDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import l.a.b.d.d_2;
import l.a.b.e.b_2;

import org.koin.dsl.context.ModuleDefinition;

/**
 * Registered as Factory; each ScanIdDetailViewModel is new but gets the single ZalteNixApi from
 * ApiModule.
 */
final class ScanIdDetailViewModelFactory extends Lambda<ScanIdDetailViewModel> implements Function1<l.a.b.e.a_2, ScanIdDetailViewModel> {
    final ModuleDefinition $receiver;

    @Override
    public final ScanIdDetailViewModel invoke(l.a.b.e.a_2 it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = l.a.a.a.b.a_2.a(this.$receiver);
        ModuleDefinition apiScope = this.$receiver;
        Function0 apiParameters = b_2.a();
        // ApiModule defines ZalteNixApi and the Retrofit behind it, so it must be loaded with this
        // module.
        ZalteNixApi api = (ZalteNixApi) apiScope.c().a().a(new d_2("", Reflection.getOrCreateKotlinClass(ZalteNixApi.class), null, apiParameters));
        return new ScanIdDetailViewModel(context, api);
    }

    ScanIdDetailViewModelFactory(ModuleDefinition receiver) {
        super(1);
        this.$receiver = receiver;
    }
}
