// Stand-in for Firebase components' Provider (firebase-components).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
