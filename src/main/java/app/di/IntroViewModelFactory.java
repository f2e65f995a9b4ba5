/*
 * Koin factory that makes a new IntroViewModel from the Android context alone, with no service
 * lookups, so it depends on no other module.
 */
package app.di;

import com.selmezo.registration.ui.intro.IntroViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleDefinitionExtKt;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

final class IntroViewModelFactory extends Lambda<IntroViewModel> implements Function1<ParameterList, IntroViewModel> {
    final ModuleDefinition $receiver;

    @Override
    public final IntroViewModel invoke(ParameterList it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Fails if the Android context was not supplied to Koin at startup.
        return new IntroViewModel(ModuleDefinitionExtKt.androidContext(this.$receiver));
    }

    IntroViewModelFactory(ModuleDefinition receiver) {
        super(1);
        this.$receiver = receiver;
    }
}
