/*
 * Declares storage operations: saving a list of ResourceInfo presets, which may throw
 * FileNotFoundException, writing a key-value string entry, closing and resetting.
 */
package com.quavorio.hkheadphone.listener;

import app.device.ResourceInfo;

import java.io.FileNotFoundException;
import java.util.concurrent.CopyOnWriteArrayList;

public interface PresetStore {
    void savePresets(CopyOnWriteArrayList<ResourceInfo> presets) throws FileNotFoundException;

    void writeEntry(String key, String value);

    void close();

    void reset();
}
