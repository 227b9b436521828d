/*
 * Declares one callback receiving a CommandCode and any number of extra arguments.
 */
package com.quavorio.hkheadphone.listener;

import com.quavorio.hkheadphone.utils.CommandCode;

public interface OnEventDispatchListener {
    void onEventFired(CommandCode code, Object... args);
}
