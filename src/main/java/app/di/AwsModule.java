package app.di;

import api.MicroserviceApiClient;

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
final class AwsModule extends Lambda implements Function1 {
    public static final AwsModule INSTANCE = new AwsModule();

    public final void configure(ModuleDefinition $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

        CognitoClientFactory clientFactory = new CognitoClientFactory($receiver);
        Kind clientKind = Kind.Single;
        BeanDefinition clientDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(MicroserviceApiClient.class), null, null, clientKind, false, false, null, clientFactory);
        $receiver.getDefinitions().add(clientDefinition);
    }

    @Override
    public Object invoke(Object moduleDefinition) {
        this.configure((ModuleDefinition) moduleDefinition);
        return Unit.INSTANCE;
    }

    AwsModule() {
        super(1);
    }
}
