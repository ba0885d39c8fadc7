// Stand-in for the Braze SDK: a callback that receives a value or an error.
package com.braze.events;

public interface IValueCallback<T> {
    void onSuccess(T value);

    void onError();
}
