/*
 * Declares a receiver for a resumeWith result and its context.
 */
package c5;

import kotlin.coroutines.CoroutineContext;

public interface d_2 {
    void resumeWith(Object result);

    CoroutineContext getContext();
}
