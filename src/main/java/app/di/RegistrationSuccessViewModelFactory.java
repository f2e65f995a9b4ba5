/*
 * Koin factory that builds a fresh RegistrationSuccessViewModel from the Android context alone;
 * ViewModelModule registers it as Factory, so every request gets a new instance.
 */
package app.di;

import com.selmezo.registration.ui.registrationsucess.RegistrationSuccessViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleDefinitionExtKt;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

final class RegistrationSuccessViewModelFactory extends Lambda<RegistrationSuccessViewModel> implements Function1<ParameterList, RegistrationSuccessViewModel> {
   final ModuleDefinition $receiver;

   @Override
   public final RegistrationSuccessViewModel invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Needs the Android context to have been supplied when Koin was started, otherwise the
      // lookup fails.
      return new RegistrationSuccessViewModel(ModuleDefinitionExtKt.androidContext(this.$receiver));
   }

   RegistrationSuccessViewModelFactory(ModuleDefinition receiver) {
      super(1);
      this.$receiver = receiver;
   }
}
