/*
 * nr1 subclass that passes two FlowSteps and a Function1 accumulator straight to its parent.
 */
package app.ads;

import ads_mobile_sdk.nr1;

import kotlin.jvm.functions.Function1;

public final class PairedFunction extends nr1 {
    public PairedFunction(FlowStep source, FlowStep collector, Function1 accumulator) {
        super(source, collector, accumulator);
    }
}
