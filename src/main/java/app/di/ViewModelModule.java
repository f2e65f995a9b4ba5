package app.di;

import com.selmezo.registration.ui.intro.IntroViewModel;
import com.selmezo.registration.ui.liveness.livenesstest.LivenessTestPresenter;
import com.selmezo.registration.ui.registrationsucess.RegistrationSuccessViewModel;
import com.selmezo.registration.ui.scancode.ScanCodeViewModel;
import com.selmezo.registration.ui.scandocument.ScanDocumentViewModel;
import com.selmezo.registration.ui.scanid.ScanIdViewModel;
import com.selmezo.registration.ui.scanid.detail.ScanIdDetailViewModel;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import l.a.c.b.b_2;

import org.koin.dsl.context.ModuleDefinition;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003",
   d2 = {"<anonymous>", "", "Lorg/koin/dsl/context/ModuleDefinition;", "invoke"},
   k = 3,
   mv = {1, 1, 16}
)
final class ViewModelModule extends Lambda implements Function1 {
   public static final ViewModelModule INSTANCE = new ViewModelModule();

   public final void configure(ModuleDefinition $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      IntroViewModelFactory introFactory = new IntroViewModelFactory($receiver);
      b_2 introKind = b_2.Factory;
      l.a.c.b.a_2 introDefinition = new l.a.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(IntroViewModel.class), null, null, introKind, false, false, null, introFactory, 140, null);
      $receiver.b().add(introDefinition);
      LivenessTestViewModelFactory livenessFactory = new LivenessTestViewModelFactory($receiver);
      b_2 livenessKind = b_2.Factory;
      l.a.c.b.a_2 livenessDefinition = new l.a.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(LivenessTestPresenter.class), null, null, livenessKind, false, false, null, livenessFactory, 140, null);
      $receiver.b().add(livenessDefinition);
      ScanCodeViewModelFactory scanCodeFactory = new ScanCodeViewModelFactory($receiver);
      b_2 scanCodeKind = b_2.Factory;
      l.a.c.b.a_2 scanCodeDefinition = new l.a.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(ScanCodeViewModel.class), null, null, scanCodeKind, false, false, null, scanCodeFactory, 140, null);
      $receiver.b().add(scanCodeDefinition);
      ScanIdDetailViewModelFactory scanIdDetailFactory = new ScanIdDetailViewModelFactory($receiver);
      b_2 scanIdDetailKind = b_2.Factory;
      l.a.c.b.a_2 scanIdDetailDefinition = new l.a.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(ScanIdDetailViewModel.class), null, null, scanIdDetailKind, false, false, null, scanIdDetailFactory, 140, null);
      $receiver.b().add(scanIdDetailDefinition);
      ScanIdViewModelFactory scanIdFactory = new ScanIdViewModelFactory($receiver);
      b_2 scanIdKind = b_2.Factory;
      l.a.c.b.a_2 scanIdDefinition = new l.a.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(ScanIdViewModel.class), null, null, scanIdKind, false, false, null, scanIdFactory, 140, null);
      $receiver.b().add(scanIdDefinition);
      ScanDocumentViewModelFactory scanDocumentFactory = new ScanDocumentViewModelFactory($receiver);
      b_2 scanDocumentKind = b_2.Factory;
      l.a.c.b.a_2 scanDocumentDefinition = new l.a.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(ScanDocumentViewModel.class), null, null, scanDocumentKind, false, false, null, scanDocumentFactory, 140, null);
      $receiver.b().add(scanDocumentDefinition);
      RegistrationSuccessViewModelFactory successFactory = new RegistrationSuccessViewModelFactory($receiver);
      b_2 successKind = b_2.Factory;
      l.a.c.b.a_2 successDefinition = new l.a.c.b.a_2<>("", Reflection.getOrCreateKotlinClass(RegistrationSuccessViewModel.class), null, null, successKind, false, false, null, successFactory, 140, null);
      $receiver.b().add(successDefinition);
   }

   @Override
   public Object invoke(Object moduleDefinition) {
      this.configure((ModuleDefinition) moduleDefinition);
      return Unit.INSTANCE;
   }

   ViewModelModule() {
      super(1);
   }
}
