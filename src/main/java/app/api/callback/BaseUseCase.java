package app.api.callback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000.\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\b&\u0018\u0000*\u0004\b\u0000\u0010\u00012\u00020\u0002B\u0019\u0012\b\b\u0002\u0010\u0003\u001a\u00020\u0004\u0012\b\b\u0002\u0010\u0005\u001a\u00020\u0004¢\u0006\u0002\u0010\u0006J\r\u0010\u000e\u001a\u00028\u0000H&¢\u0006\u0002\u0010\u000fJ)\u0010\u0010\u001a\u00020\u0011\"\u0012\b\u0001\u0010\u0012*\u00020\u0013*\b\u0012\u0004\u0012\u00028\u00000\u00142\u0006\u0010\u0015\u001a\u0002H\u0012H\u0016¢\u0006\u0002\u0010\u0016J\u0006\u0010\u0017\u001a\u00020\u0011J\n\u0010\u0018\u001a\u00020\u0011*\u00020\u0013R\u0011\u0010\u0007\u001a\u00020\b¢\u0006\b\n\u0000\u001a\u0004\b\t\u0010\nR\u0011\u0010\u0005\u001a\u00020\u0004¢\u0006\b\n\u0000\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\u0003\u001a\u00020\u0004¢\u0006\b\n\u0000\u001a\u0004\b\r\u0010\f¨\u0006\u0019"}, d2 = {"Lcom/selmezo/registration/interactors/BaseUseCase;", "T", "", "subscribeOn", "Lio/reactivex/Scheduler;", "observeOn", "(Lio/reactivex/Scheduler;Lio/reactivex/Scheduler;)V", "disposable", "Lio/reactivex/disposables/CompositeDisposable;", "getDisposable", "()Lio/reactivex/disposables/CompositeDisposable;", "getObserveOn", "()Lio/reactivex/Scheduler;", "getSubscribeOn", "buildUseCaseFlowable", "()Ljava/lang/Object;", "execute", "", "O", "Lio/reactivex/disposables/Disposable;", "Lio/reactivex/Observer;", "disposableObserver", "(Lio/reactivex/disposables/Disposable;)V", "unsubscribe", "addToDisposable", "Sampleapp_productionRelease"}, k = 1, mv = {1, 1, 16})
public abstract class BaseUseCase<T> {
    public abstract T buildUseCaseFlowable();

    private final CompositeDisposable disposable;
    private final Scheduler observeOn;
    private final Scheduler subscribeOn;

    public BaseUseCase(Scheduler subscribeOn, Scheduler observeOn) {
        Intrinsics.checkParameterIsNotNull(subscribeOn, "subscribeOn");
        Intrinsics.checkParameterIsNotNull(observeOn, "observeOn");
        this.subscribeOn = subscribeOn;
        this.observeOn = observeOn;
        this.disposable = new CompositeDisposable();
    }

    // Default-arguments constructor: bit 1 uses Schedulers.io(), bit 2 uses the Android main thread
    public BaseUseCase(Scheduler subscribeOn, Scheduler observeOn, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? Schedulers.io() : subscribeOn,
                (defaultsMask & 2) != 0 ? AndroidSchedulers.mainThread() : observeOn);
    }

    public <O extends Disposable & Observer<T>> void execute(O disposableObserver) {
        Intrinsics.checkParameterIsNotNull(disposableObserver, "disposableObserver");
        io.reactivex.Observable<T> flowable = Observable.fromCallable(new Callable<T>() {
            @Override
            public final T call() {
                return buildUseCaseFlowable();
            }
        })
                .subscribeOn(subscribeOn)
                .observeOn(observeOn);

        ((Observable)flowable).subscribe((Observer<? super T>)disposableObserver);
        addToDisposable(disposableObserver);
    }

    public final void addToDisposable(Disposable $this$addToDisposable) {
        Intrinsics.checkParameterIsNotNull($this$addToDisposable, "$this$addToDisposable");
        disposable.add($this$addToDisposable);
    }
}
