// Stand-in for the Braze SDK: the arguments of one action step.
package com.braze.ui.actions.brazeactions.steps;

import java.util.List;

import kotlin.ranges.IntRange;

public class StepData {
    public final List<Object> args;

    public StepData(List<Object> args) {
        this.args = args;
    }

    public static String b(IntRange range, StepData data) {
        return "Step needs " + range.getFirst() + ".." + range.getLast() + " args, got " + data.args.size();
    }
}
