/*
 * Creates the view model for the ID detail screen from two Koin lookups made at invoke time: the
 * Android context and the ZalteNixApi built on ApiModule's Retrofit. Its network calls therefore
 * use that client's base URL, timeouts and logging.
 */
package app.di;

import android.content.Context;

import app.zaltenix.ZalteNixApi;

import com.selmezo.registration.ui.scanid.detail.ScanIdDetailViewModel;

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
 * Registered as Factory; each ScanIdDetailViewModel is new but gets the single ZalteNixApi from
 * ApiModule.
 */
final class ScanIdDetailViewModelFactory extends Lambda<ScanIdDetailViewModel> implements Function1<ParameterList, ScanIdDetailViewModel> {
    /**
     * The module passed in by ViewModelModule; because its Koin context is read only at invoke
     * time, ApiModule needs to be loaded before the first request, not before this module.
     */
    final ModuleDefinition $receiver;

    @Override
    public final ScanIdDetailViewModel invoke(ParameterList it) {
        // The parameter list is checked for null but otherwise unused.
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = ModuleDefinitionExtKt.androidContext(this.$receiver);
        ModuleDefinition apiScope = this.$receiver;
        Function0 apiParameters = ParameterListKt.emptyParameterDefinition();
        // ApiModule defines ZalteNixApi and the Retrofit behind it, so it must be loaded with this
        // module.
        ZalteNixApi api = (ZalteNixApi) apiScope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ZalteNixApi.class), null, apiParameters));
        return new ScanIdDetailViewModel(context, api);
    }

    ScanIdDetailViewModelFactory(ModuleDefinition receiver) {
        super(1);
        this.$receiver = receiver;
    }
}
