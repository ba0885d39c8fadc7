/*
 * Stores the resume state for a suspended Repository.sync call. invokeSuspend saves the resumed
 * value, flags label, then re-enters sync with null arguments and this continuation. A suspension
 * marker is passed back untouched, while any other outcome is boxed in a ResultBox.
 */
package io.bidmachine.rendering.internal.repository;

import kotlin.coroutines.Continuation;

import unnamed.Continuation2;
import unnamed.CoroutineMarker;
import unnamed.ResultBox;

public final class SyncContinuation extends Continuation2 {

    public final /* synthetic */ Repository repository;
    public Object result;
    public int label;

    public SyncContinuation(Repository repository, Continuation continuationImpl) {
        super(continuationImpl);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets bit 31 and keeps the rest: a label of 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repository.sync(null, null, this);
        return outcome == CoroutineMarker.COROUTINE_SUSPENDED ? outcome : new ResultBox(outcome);
    }
}
