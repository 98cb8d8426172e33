package c5;

import kotlin.coroutines.CoroutineContext;

/**
 * Receives one result object and exposes the context it runs in.
 */
public interface d_2 {
    void c(Object result);

    CoroutineContext getContext();
}
