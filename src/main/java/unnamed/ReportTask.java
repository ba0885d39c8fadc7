package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Sends a holder's ping parameters: kind 0 as the flag says, kind 1 through the reporter at once. */
public final class ReportTask implements Runnable {
    public final TaggedHolder holder;
    public final int kind;

    public ReportTask(TaggedHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            holder.sendParamMap();
            return;
        }
        ConcurrentHashMap params = (ConcurrentHashMap) holder.first;
        if (params.isEmpty()) {
            return;
        }
        Reporter reporter = ((ReportingService) holder.second).reporter;
        reporter.pinger.zzc(reporter.urlGenerator.generateUrl(params), null);
    }
}
