/*
 * Makes a new CompletableJob with no parent through JobKt.Job(null), the Java name of Kotlin's
 * Job().
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/**
 * New coroutine jobs (kotlinx.coroutines' Job()).
 */
public final class JobFactory {

    private JobFactory() {
    }

    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }
}
