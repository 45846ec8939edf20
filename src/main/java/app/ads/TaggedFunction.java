/*
 * AsyncTransform that picks one of three calls by kind. Kinds 0 and 1 call m93.a with the oh2
 * payload and the input cast to Void or List; any other kind calls f5_2.a with a Context payload
 * and a Void input.
 */
package app.ads;

import ads_mobile_sdk.m93;
import ads_mobile_sdk.oh2;

import android.content.Context;

import java.util.List;

public final class TaggedFunction implements future.AsyncTransform
{
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaggedFunction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final future.PendingResult apply(Object o) {
        // target and payload are cast according to kind, so a kind that does not match the stored
        // objects fails with ClassCastException when apply runs.
        switch (this.kind) {
            case 0:
                return ((m93) this.target).a((oh2) this.payload, (Void) o);
            case 1:
                return ((m93) this.target).a((oh2) this.payload, (List) o);
            default:
                return ((ads_mobile_sdk.f5_2) this.target).a((Context) this.payload, (Void) o);
        }
    }
}
