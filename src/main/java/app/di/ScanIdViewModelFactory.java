package app.di;

import android.content.Context;

import app.zaltenix.ZalteNixApi;

import com.selmezo.registration.ui.scanid.ScanIdViewModel;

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
 * Registered as Factory, so each ScanIdViewModel is new; the ZalteNixApi passed in is shared.
 */
final class ScanIdViewModelFactory extends Lambda<ScanIdViewModel> implements Function1<ParameterList, ScanIdViewModel> {
   final ModuleDefinition $receiver;

   @Override
   public final ScanIdViewModel invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Context context = ModuleDefinitionExtKt.androidContext(this.$receiver);
      ModuleDefinition apiScope = this.$receiver;
      Function0 apiParameters = ParameterListKt.emptyParameterDefinition();
      // The empty name and ZalteNixApi class must match the definition in ApiModule for this lookup
      // to resolve.
      ZalteNixApi api = (ZalteNixApi) apiScope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ZalteNixApi.class), null, apiParameters));
      return new ScanIdViewModel(context, api);
   }

   ScanIdViewModelFactory(ModuleDefinition receiver) {
      super(1);
      this.$receiver = receiver;
   }
}
