package app.di;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0\u0016\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\"!\u0010\0\u001a\u0012\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001j\u0002`\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\"!\u0010\u0007\u001a\u0012\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001j\u0002`\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0006\"!\u0010\t\u001a\u0012\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001j\u0002`\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0006\u00a8\u0006\u000b",
        d2 = {"apiModule", "Lkotlin/Function1;", "Lorg/koin/core/KoinContext;", "Lorg/koin/dsl/context/ModuleDefinition;", "Lorg/koin/dsl/module/Module;", "getApiModule", "()Lkotlin/jvm/functions/Function1;", "datModule", "getDatModule", "viewModelModule", "getViewModelModule", "Exampleapp_productionRelease"},
        k = 2,
        mv = {1, 1, 16}
)
public final class AppModulesKt {
    private static final Function1<KoinContext, ModuleDefinition> viewModelModule;
    private static final Function1<KoinContext, ModuleDefinition> datModule;
    private static final Function1<KoinContext, ModuleDefinition> apiModule;

    public static final Function1<KoinContext, ModuleDefinition> getViewModelModule() {
        return viewModelModule;
    }

    public static final Function1<KoinContext, ModuleDefinition> getDatModule() {
        return datModule;
    }

    public static final Function1<KoinContext, ModuleDefinition> getApiModule() {
        return apiModule;
    }

    static {
        viewModelModule = ModuleKt.module(null, false, false, ViewModelModule.INSTANCE);
        datModule = ModuleKt.module(null, false, false, AwsModule.INSTANCE);
        apiModule = ModuleKt.module(null, false, false, ApiModule.INSTANCE);
    }
}
