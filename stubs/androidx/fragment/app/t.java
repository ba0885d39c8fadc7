// Stand-in for the fragment library's minified special-effects operation (SpecialEffectsController
// .Operation, package-private in the real AAR): it holds the fragment (c) that the operation moves.
package androidx.fragment.app;

public final class t {
    public final Fragment c;

    public t(Fragment fragment) {
        this.c = fragment;
    }
}
