package com.quavorio.hkheadphone.utils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide connection flags. otaInProgress is the same flag as isOtaDoing under the name some
 * screens use.
 */
public class ConnectionStatus {
    public static final AtomicBoolean connecting = new AtomicBoolean(false);
    public static final AtomicBoolean isOtaDoing = new AtomicBoolean(false);
    public static final AtomicBoolean otaInProgress = isOtaDoing;
}
