package app.logging;

import androidx.annotation.o0_2;

public interface Logger {

    /**
     * A single abstract method, so a lambda can serve as a Logger.
     */
    void log(@o0_2 String message);
}
