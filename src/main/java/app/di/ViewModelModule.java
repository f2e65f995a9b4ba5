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

import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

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
      Kind introKind = Kind.Factory;
      BeanDefinition introDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(IntroViewModel.class), null, null, introKind, false, false, null, introFactory);
      $receiver.getDefinitions().add(introDefinition);
      LivenessTestViewModelFactory livenessFactory = new LivenessTestViewModelFactory($receiver);
      Kind livenessKind = Kind.Factory;
      BeanDefinition livenessDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(LivenessTestPresenter.class), null, null, livenessKind, false, false, null, livenessFactory);
      $receiver.getDefinitions().add(livenessDefinition);
      ScanCodeViewModelFactory scanCodeFactory = new ScanCodeViewModelFactory($receiver);
      Kind scanCodeKind = Kind.Factory;
      BeanDefinition scanCodeDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ScanCodeViewModel.class), null, null, scanCodeKind, false, false, null, scanCodeFactory);
      $receiver.getDefinitions().add(scanCodeDefinition);
      ScanIdDetailViewModelFactory scanIdDetailFactory = new ScanIdDetailViewModelFactory($receiver);
      Kind scanIdDetailKind = Kind.Factory;
      BeanDefinition scanIdDetailDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ScanIdDetailViewModel.class), null, null, scanIdDetailKind, false, false, null, scanIdDetailFactory);
      $receiver.getDefinitions().add(scanIdDetailDefinition);
      ScanIdViewModelFactory scanIdFactory = new ScanIdViewModelFactory($receiver);
      Kind scanIdKind = Kind.Factory;
      BeanDefinition scanIdDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ScanIdViewModel.class), null, null, scanIdKind, false, false, null, scanIdFactory);
      $receiver.getDefinitions().add(scanIdDefinition);
      ScanDocumentViewModelFactory scanDocumentFactory = new ScanDocumentViewModelFactory($receiver);
      Kind scanDocumentKind = Kind.Factory;
      BeanDefinition scanDocumentDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ScanDocumentViewModel.class), null, null, scanDocumentKind, false, false, null, scanDocumentFactory);
      $receiver.getDefinitions().add(scanDocumentDefinition);
      RegistrationSuccessViewModelFactory successFactory = new RegistrationSuccessViewModelFactory($receiver);
      Kind successKind = Kind.Factory;
      BeanDefinition successDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(RegistrationSuccessViewModel.class), null, null, successKind, false, false, null, successFactory);
      $receiver.getDefinitions().add(successDefinition);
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
