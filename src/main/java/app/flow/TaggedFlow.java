/*
 * Wraps a source flow so that each collection goes through an intermediate collector, which is
 * built from the downstream collector and tag and chosen by mode. Mode 0 selects Session, mode 1
 * selects IntMapFlowCollector, and any other value falls to BoolMapFlowCollector.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TaggedFlow implements Flow {

    public final Flow source;

    public final String tag;

    public final int mode;

    public TaggedFlow(Flow source, String tag, int mode) {
        this.mode = mode;
        this.source = source;
        this.tag = tag;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {

        switch (mode){
            case 0:
                Session sessionCollector = new Session(collector, tag);
                Object result = source.collect(sessionCollector, continuation);
                // If the source suspends, the suspension marker must be returned unchanged so the
                // coroutine machinery can resume the caller later.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            case 1:
                IntMapFlowCollector intCollector = new IntMapFlowCollector(collector, tag);
                Object intResult = source.collect(intCollector, continuation);
                if (intResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return intResult;
                }
                break;
            default:
                BoolMapFlowCollector boolCollector = new BoolMapFlowCollector(collector, tag);
                Object boolResult = source.collect(boolCollector, continuation);
                if (boolResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return boolResult;
                }
                break;
        }

        // Reached only when the source finished collecting without suspending.
        return Unit.INSTANCE;
    }
}
