/*
 * Single-method sink that takes a non-null message string.
 */
package app.logging;

import androidx.annotation.NonNull;

public interface Logger {

    void log(@NonNull String message);
}
