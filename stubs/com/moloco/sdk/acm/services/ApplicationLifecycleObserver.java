// Stand-in for the Moloco metrics client's app lifecycle observer: when the app goes to the
// background it runs the lifecycle task, which flushes the event repository (a).
package com.moloco.sdk.acm.services;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.moloco.sdk.acm.eventprocessing.c;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.SuspendBlock;

public final class ApplicationLifecycleObserver implements DefaultLifecycleObserver {
    public final c a;

    public ApplicationLifecycleObserver(c repository) {
        this.a = repository;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendBlock(this, null, 11));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
