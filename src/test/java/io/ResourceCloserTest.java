/*
 * Checks that ResourceCloser.closeAndSuppress closes the resource it is given and accepts a null
 * resource. When closing fails and no earlier throwable is passed, the close failure is rethrown.
 * When an earlier throwable is passed, the close failure is attached to it as suppressed and
 * nothing is thrown.
 */
package io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.Closeable;
import java.io.IOException;

public class ResourceCloserTest {

    @Test
    public void closeFailureIsThrownAloneOrSuppressedOnTheFirstFailure() throws IOException {
        // A one-element array lets the lambda set a flag it captures.
        boolean[] closed = {false};
        ResourceCloser.closeAndSuppress(() -> closed[0] = true, null);
        assertTrue(closed[0]);
        ResourceCloser.closeAndSuppress(null, new IllegalStateException());

        IOException closeFailure = new IOException("close");
        Closeable failing = () -> {
            throw closeFailure;
        };
        try {
            ResourceCloser.closeAndSuppress(failing, null);
            // Reached only if the close failure was swallowed even though no earlier throwable was
            // given.
            fail();
        } catch (IOException e) {
            assertEquals(closeFailure, e);
        }
        IllegalStateException first = new IllegalStateException("first");
        ResourceCloser.closeAndSuppress(failing, first);
        // The call above must not throw, so the close failure ends up only as the single
        // suppressed entry of first.
        assertArrayEquals(new Throwable[]{closeFailure}, first.getSuppressed());
    }
}
