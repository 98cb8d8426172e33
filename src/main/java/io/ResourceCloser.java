/*
 * Closes a resource while keeping an earlier failure. With no pending exception, a close error
 * propagates. Otherwise the close error is added to that exception as suppressed and swallowed. A
 * null resource is ignored.
 */
package io;

import java.io.Closeable;
import java.io.IOException;

import kotlin.ExceptionsKt;

public abstract class ResourceCloser {
    public static final void closeAndSuppress(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeException) {
                // Keep the original failure and attach the close failure to it
                ExceptionsKt.addSuppressed(cause, closeException);
            }
        }
    }
}
