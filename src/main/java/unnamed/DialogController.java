package unnamed;

/** The consent dialog on show and the callback that hears its dismissal. */
public final class DialogController {
    public DismissCallback callback;
    public ConsentDialog dialog;
}
