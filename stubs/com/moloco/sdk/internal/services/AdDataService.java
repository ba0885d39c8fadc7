// Stand-in for the Moloco ad SDK: its ad data service.
package com.moloco.sdk.internal.services;

import android.content.Context;

import com.moloco.sdk.acm.recorder.MetricsRecorder;

public final class AdDataService {

    public AdDataService(Context context, MetricsRecorder recorder) {
    }
}
