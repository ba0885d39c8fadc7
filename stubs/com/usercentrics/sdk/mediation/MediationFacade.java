// Stand-in for the Usercentrics SDK's mediation facade: after the user's consents are saved it
// runs the SDK's mediation task over them (unnamed.MultiTaskCoroutine, task 2) and publishes the
// outcome as the mediation-result event (unnamed.DispatchingFunction02, kind 11).
package com.usercentrics.sdk.mediation;

import com.usercentrics.sdk.UsercentricsServiceConsent;
import com.usercentrics.sdk.mediation.data.MediationResultPayload;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.ConsentMediator;
import unnamed.DispatchingFunction02;
import unnamed.GranularSignals;
import unnamed.MultiTaskCoroutine;

public final class MediationFacade {
    public final ConsentMediator mediator;

    public MediationFacade(ConsentMediator mediator) {
        this.mediator = mediator;
    }

    public MediationResultPayload mediate(List<UsercentricsServiceConsent> consents, GranularSignals signals)
            throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(mediator, new ArrayList<>(consents), signals, null, 2);
        Object payload = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
        new DispatchingFunction02(payload, 11).invoke();
        return (MediationResultPayload) payload;
    }
}
