/*
 * Checks FetchContinuation, the continuation frame of a suspending Repository fetch. Resuming it
 * with a value must call the repository's method again, passing the frame itself as the last
 * argument, with its result set and its label at Integer.MIN_VALUE. The method's return value must
 * reach the waiting caller wrapped in a ResultBox. The Repository is a dynamic proxy that logs
 * each call and returns a plain value.
 */
package io.bidmachine.rendering.internal.state;

import static org.junit.Assert.assertEquals;

import io.bidmachine.rendering.internal.repository.FetchContinuation;
import io.bidmachine.rendering.internal.repository.Repository;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResultBox;

@RunWith(RobolectricTestRunner.class)
public class StateObserverTest {

    @Test
    public void repositoryContinuationReentersTheOperationAndBoxesItsResult() {
        List<Object> calls = new ArrayList<>();
        Object[] completed = new Object[1];
        Continuation caller = new Continuation() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                completed[0] = result;
            }
        };
        Repository repository = (Repository) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{Repository.class}, (proxy, method, args) -> {
                    // A suspend function takes its continuation as the final parameter, hence
                    // args.length - 1.
                    FetchContinuation frame = (FetchContinuation) args[args.length - 1];
                    calls.add(method.getName() + " " + frame.result + " " + (frame.label == Integer.MIN_VALUE));
                    return "media.mp4";
                });

        // Resuming with "cached" should log exactly one call, "fetch cached true": the method
        // name, the stored result and the label check.
        new FetchContinuation(repository, caller).resumeWith("cached");

        assertEquals(List.of("fetch cached true"), calls);
        assertEquals("media.mp4", ((ResultBox) completed[0]).value);
    }
}
