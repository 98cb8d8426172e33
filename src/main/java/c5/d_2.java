package c5;

/**
 * Receives one result object and exposes the context it runs in.
 */
public interface d_2 {
    void c(Object result);

    f_2 getContext();
}
