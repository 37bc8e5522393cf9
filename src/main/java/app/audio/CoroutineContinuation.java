/*
 * Continuation that, on each resume, stores the incoming result and calls its owner's invoke again
 * with itself as the continuation.
 */
package app.audio;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Set;

public final class CoroutineContinuation extends ContinuationBase {
   public Object result;
   public int labelBits;
   public Set visited;
   public CoroutineCaller caller;
   public int savedIndex;
   public int savedKey;
   public int savedCount;
   public final SuspendFunction owner;

   public CoroutineContinuation(SuspendFunction owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in the top bit keeps the lower label bits; a suspended marker is returned as is, and
      // any other value is wrapped in CoroutineResult.
      this.labelBits |= 0x80000000;

      Object res = this.owner.invoke(null, null, this);
      if (res == CoroutineSingletons.COROUTINE_SUSPENDED)
         return res;
      return new CoroutineResult(res);
   }
}
