/*
 * Builds a TimeoutSignalSource whose wrapped source and timeout flag depend on type; types 0 to 4
 * and the default each tie to one code string and one Flags timeout. Every call to get() pulls all
 * four providers. It then wraps the DefaultSignalSource instead of the type-specific source when
 * the list from listProvider contains that code. Both branches read the timeout through
 * zzba.zzc().a with the same flag, so only the wrapped source differs between them.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements Factory {
    /**
     * Chooses the branch in get() and must match the concrete class behind sourceProvider, because
     * each branch casts it; a mismatch throws ClassCastException.
     */
    public final int type;
    public final Provider sourceProvider;
    public final Provider defaultSourceProvider;
    public final Provider listProvider;
    public final Provider executorProvider;

    /**
     * sourceProvider arrives typed as Factory and is stored as a Provider, then cast in get() to
     * the provider class of the selected type.
     */
    public SchedulerFactory(Factory sourceProvider, LazyProvider defaultSourceProvider, LazyProvider listProvider, LazyProvider executorProvider, int type) {
        this.type = type;
        this.sourceProvider = sourceProvider;
        this.defaultSourceProvider = defaultSourceProvider;
        this.listProvider = listProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                // The type-specific source is fetched even when the list check below leads to
                // wrapping defaultSource instead.
                SignalSource source = ((Code10SourceProvider) this.sourceProvider).get();
                DefaultSignalSource defaultSource = (DefaultSignalSource) this.defaultSourceProvider.get();
                List list = (List) this.listProvider.get();
                ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
                TimeoutSignalSource timeoutSource;
                // For example, a list containing "10" gives a result wrapping defaultSource, and
                // an empty list gives one wrapping source; both use the SOURCE_10_TIMEOUT value.
                if (list.contains("10")) {
                    Flag flag = Flags.SOURCE_10_TIMEOUT;
                    // The flag value comes back as an Integer and is widened to long for the
                    // TimeoutSignalSource constructor.
                    long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                    timeoutSource = new TimeoutSignalSource(defaultSource, timeout, executor);
                } else {
                    Flag flag = Flags.SOURCE_10_TIMEOUT;
                    long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                    timeoutSource = new TimeoutSignalSource(source, timeout, executor);
                }
                return timeoutSource;
            }
            case 1: {
                SignalSource source = ((Code54SourceProvider) this.sourceProvider).get();
                DefaultSignalSource defaultSource = (DefaultSignalSource) this.defaultSourceProvider.get();
                List list = (List) this.listProvider.get();
                ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
                TimeoutSignalSource timeoutSource;
                if (list.contains("54")) {
                    Flag flag = Flags.SOURCE_54_TIMEOUT;
                    long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                    timeoutSource = new TimeoutSignalSource(defaultSource, timeout, executor);
                } else {
                    Flag flag = Flags.SOURCE_54_TIMEOUT;
                    long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                    timeoutSource = new TimeoutSignalSource(source, timeout, executor);
                }
                return timeoutSource;
            }
            case 2: {
                AsyncSignalSource source = ((Code13SourceProvider) this.sourceProvider).get();
                DefaultSignalSource defaultSource = (DefaultSignalSource) this.defaultSourceProvider.get();
                List list = (List) this.listProvider.get();
                ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
                TimeoutSignalSource timeoutSource;
                // Types 2 and the default get an AsyncSignalSource, and type 4 a
                // SimpleSignalSource, yet every branch wraps its choice in the same way.
                if (list.contains("13")) {
                    Flag flag = Flags.SOURCE_13_TIMEOUT;
                    long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                    timeoutSource = new TimeoutSignalSource(defaultSource, timeout, executor);
                } else {
                    Flag flag = Flags.SOURCE_13_TIMEOUT;
                    long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                    timeoutSource = new TimeoutSignalSource(source, timeout, executor);
                }
                return timeoutSource;
            }
            case 3: {
                SignalSource source = ((Code60SourceProvider) this.sourceProvider).get();
                DefaultSignalSource defaultSource = (DefaultSignalSource) this.defaultSourceProvider.get();
                List list = (List) this.listProvider.get();
                ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
                TimeoutSignalSource timeoutSource;
                if (list.contains("60")) {
                    Flag flag = Flags.SOURCE_60_TIMEOUT;
                    long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                    timeoutSource = new TimeoutSignalSource(defaultSource, timeout, executor);
                } else {
                    Flag flag = Flags.SOURCE_60_TIMEOUT;
                    long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                    timeoutSource = new TimeoutSignalSource(source, timeout, executor);
                }
                return timeoutSource;
            }
            case 4: {
                SimpleSignalSource source = ((Code35SourceProvider) this.sourceProvider).get();
                DefaultSignalSource defaultSource = (DefaultSignalSource) this.defaultSourceProvider.get();
                List list = (List) this.listProvider.get();
                ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
                TimeoutSignalSource timeoutSource;
                if (list.contains("35")) {
                    Flag flag = Flags.SOURCE_35_TIMEOUT;
                    long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                    timeoutSource = new TimeoutSignalSource(defaultSource, timeout, executor);
                } else {
                    Flag flag = Flags.SOURCE_35_TIMEOUT;
                    long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                    timeoutSource = new TimeoutSignalSource(source, timeout, executor);
                }
                return timeoutSource;
            }
            // Any type other than 0 to 4 lands here and uses the "39" code with SOURCE_39_TIMEOUT.
            default: {
                AsyncSignalSource source = ((Code39SourceProvider) this.sourceProvider).get();
                DefaultSignalSource defaultSource = (DefaultSignalSource) this.defaultSourceProvider.get();
                List list = (List) this.listProvider.get();
                ScheduledExecutorService executor = (ScheduledExecutorService) this.executorProvider.get();
                TimeoutSignalSource timeoutSource;
                if (list.contains("39")) {
                    Flag flag = Flags.SOURCE_39_TIMEOUT;
                    long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                    timeoutSource = new TimeoutSignalSource(defaultSource, timeout, executor);
                } else {
                    Flag flag = Flags.SOURCE_39_TIMEOUT;
                    long timeout = ((Integer) zzba.zzc().a(flag)).intValue();
                    timeoutSource = new TimeoutSignalSource(source, timeout, executor);
                }
                return timeoutSource;
            }
        }
    }
}
