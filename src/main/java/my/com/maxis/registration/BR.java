package my.com.maxis.registration;

/** Data-binding variable ids, as the hand-kept bindings compare them (no binding compiler here). */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
