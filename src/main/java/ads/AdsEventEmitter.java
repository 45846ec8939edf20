/*
 * Flow collector singleton that casts each emitted value to Boolean and shows the consent gate
 * only for true. Every emission returns Unit without suspending.
 */
package ads;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import utils.ConsentGate;

public final class AdsEventEmitter implements FlowCollector {
    public static final AdsEventEmitter INSTANCE = new AdsEventEmitter();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        if (((Boolean) obj).booleanValue()) {
            ConsentGate.show();
        }
        return Unit.INSTANCE;
    }
}
