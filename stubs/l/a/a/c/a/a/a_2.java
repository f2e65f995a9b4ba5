// Stand-in for koin-androidx-viewmodel 1.0's viewModelByClass (minified; Koin 1.0 is not served):
// the view model is kept in the owner's ViewModelStore and built from the started container.
package l.a.a.c.a.a;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import l.a.b.d.d_2;

import org.koin.core.KoinContext;

public final class a_2 {
    private a_2() {
    }

    /** viewModelByClass(clazz, key, name, from, parameters) */
    public static <T extends ViewModel> Lazy<T> b(LifecycleOwner owner, KClass<T> clazz, String key, String name,
            Function0<ViewModelStoreOwner> from, Function0<l.a.b.e.a_2> parameters) {
        return LazyKt.lazy(() -> {
            ViewModelStoreOwner storeOwner = from != null ? from.invoke() : (ViewModelStoreOwner) owner;
            ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                @NonNull
                @Override
                public <V extends ViewModel> V create(@NonNull Class<V> modelClass) {
                    return modelClass.cast(KoinContext.current.a().a(new d_2(name != null ? name : "", clazz, null, parameters)));
                }
            };
            Class<T> javaClass = JvmClassMappingKt.getJavaClass(clazz);
            ViewModelProvider provider = new ViewModelProvider(storeOwner.getViewModelStore(), factory);
            return key != null ? provider.get(key, javaClass) : provider.get(javaClass);
        });
    }
}
