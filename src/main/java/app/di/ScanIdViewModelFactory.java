package app.di;

import android.content.Context;

import app.zaltenix.ZalteNixApi;

import com.selmezo.registration.ui.scanid.ScanIdViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import l.a.b.d.d_2;
import l.a.b.e.b_2;

import org.koin.dsl.context.ModuleDefinition;

/**
 * Registered as Factory, so each ScanIdViewModel is new; the ZalteNixApi passed in is shared.
 */
final class ScanIdViewModelFactory extends Lambda<ScanIdViewModel> implements Function1<l.a.b.e.a_2, ScanIdViewModel> {
   final ModuleDefinition $receiver;

   @Override
   public final ScanIdViewModel invoke(l.a.b.e.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Context context = l.a.a.a.b.a_2.a(this.$receiver);
      ModuleDefinition apiScope = this.$receiver;
      Function0 apiParameters = b_2.a();
      // The empty name and ZalteNixApi class must match the definition in ApiModule for this lookup
      // to resolve.
      ZalteNixApi api = (ZalteNixApi) apiScope.c().a().a(new d_2("", Reflection.getOrCreateKotlinClass(ZalteNixApi.class), null, apiParameters));
      return new ScanIdViewModel(context, api);
   }

   ScanIdViewModelFactory(ModuleDefinition receiver) {
      super(1);
      this.$receiver = receiver;
   }
}
