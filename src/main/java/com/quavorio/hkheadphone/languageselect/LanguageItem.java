/*
 * Holds one language's display name and a flag telling whether it is the chosen one. Both fields
 * are mutable through setters, so the same object can be marked and unmarked in place.
 */
package com.quavorio.hkheadphone.languageselect;

import java.io.Serializable;

public class LanguageItem implements Serializable {
    private String name;
    private boolean selected;

    public LanguageItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setName(String name) {
        this.name = name;
    }
}
