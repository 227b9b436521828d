/*
 * Holds a name and an int count in final fields set once by the constructor, with no setters.
 */
package app.value;

import androidx.annotation.NonNull;

public final class NamedCount {
    private final String name;
    private final int count;

    public NamedCount(@NonNull String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
