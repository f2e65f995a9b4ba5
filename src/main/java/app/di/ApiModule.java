package app.di;

import app.zaltenix.ZalteNixApi;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

import retrofit2.Retrofit;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003",
   d2 = {"<anonymous>", "", "Lorg/koin/dsl/context/ModuleDefinition;", "invoke"},
   k = 3,
   mv = {1, 1, 16}
)
final class ApiModule extends Lambda implements Function1 {
   public static final ApiModule INSTANCE = new ApiModule();

   public final void configure(ModuleDefinition $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      OkHttpClientFactory retrofitFactory = OkHttpClientFactory.INSTANCE;
      Kind retrofitKind = Kind.Single;
      BeanDefinition retrofitDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(Retrofit.class), null, null, retrofitKind, false, false, null, retrofitFactory);
      $receiver.getDefinitions().add(retrofitDefinition);
      ApiServiceFactory apiFactory = new ApiServiceFactory($receiver);
      Kind apiKind = Kind.Single;
      BeanDefinition apiDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ZalteNixApi.class), null, null, apiKind, false, false, null, apiFactory);
      $receiver.getDefinitions().add(apiDefinition);
   }

   @Override
   public Object invoke(Object moduleDefinition) {
      this.configure((ModuleDefinition) moduleDefinition);
      return Unit.INSTANCE;
   }

   ApiModule() {
      super(1);
   }
}
