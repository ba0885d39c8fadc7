/*
 * Sends or records a list of strings for one ad unit, and separately resolves a list of strings
 * before passing each result to a callback. sendAll chooses, for each string, between forwarding
 * it to the signal sender and only recording a timestamped ping event, based on the config's
 * logOnly flag. resolveAll either asks the flags provider to resolve a string or wraps it in an
 * already-completed result, then attaches a callback on the default executor. All state is the six
 * final collaborators set at construction.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdRequestSender {
    public final AdRequestConfig config;
    public final AdUnitHolder adUnit;
    public final SignalSender signalSender;
    public final EventLogger eventLogger;
    public final FlagsProvider flagsProvider;
    public final ListenerHolder listenerHolder;

    public AdRequestSender(SignalSender signalSender, EventLogger eventLogger, AdRequestConfig adRequestConfig, AdUnitHolder adUnitHolder, FlagsProvider flagsProvider, ListenerHolder listenerHolder) {
        this.config = adRequestConfig;
        this.adUnit = adUnitHolder;
        this.signalSender = signalSender;
        this.eventLogger = eventLogger;
        this.flagsProvider = flagsProvider;
        this.listenerHolder = listenerHolder;
    }

    public final void sendAll(ArrayList arrayList, SendContext sendContext) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            AdRequestConfig adRequestConfig = this.config;
            // When logOnly is false, the string goes to the signal sender with the config's
            // version info and the listener holder; otherwise nothing is sent and only an event is
            // recorded.
            if (!adRequestConfig.logOnly) {
                this.signalSender.send(str, adRequestConfig.versionInfo, this.listenerHolder, sendContext);
            } else {
                EventLogger eventLogger = this.eventLogger;
                String str2 = this.adUnit.adUnitId;
                // The getClass() call is a null check: a null logger throws NullPointerException
                // here, before any event is built.
                eventLogger.getClass();
                // The event carries the ad unit id, the constant 2, the string itself, and the
                // current time in milliseconds from the zzt.zzk() clock.
                PingEvent pingEvent = new PingEvent(str2, 2, str, zzt.zzk().currentTimeMillis());
                TaskRunner taskRunner = eventLogger.runner;
                taskRunner.getClass();
                // The event is handed to the logger's runner wrapped in a DeferredTask, not logged
                // inline in this loop.
                taskRunner.run(new DeferredTask(taskRunner, false, pingEvent, 21));
            }
        }
    }

    public final void resolveAll(int i, ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            PendingResult result;
            // Resolution runs only when the RESOLVE_PINGS flag is on and canResolve accepts the
            // string; any other string becomes a completed result holding itself, so both cases
            // share the callback path below.
            if (((Boolean) zzba.zzc().a(AdFlags.RESOLVE_PINGS)).booleanValue() && FlagsProvider.canResolve(str)) {
                result = this.flagsProvider.resolve(str, zzay.zzh());
            } else {
                result = CommonUtils.immediateFuture(str);
            }
            // A new holder is made for each string and carries the caller's int, the constant 18
            // and this sender, for the callback runner to use once the result completes.
            MultiTypeHolder multiTypeHolder = new MultiTypeHolder(i, 18, this);
            AdExecutor executor = AdExecutors.DEFAULT;
            result.addListener(new FutureCallbackRunner(result, multiTypeHolder), executor);
        }
    }
}
