/*
 * Wraps a Context to look up Android displays through the DisplayManager system service. Each
 * query method fetches the service from the stored context again instead of keeping it in a field.
 * Instances come only from the static create factory, because the constructor is private.
 */
package app.display;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DisplayHelper {

    private final Context context;

    private DisplayHelper(Context context) {
        this.context = context;
    }

    @NonNull
    public static DisplayHelper create(@NonNull Context context) {
        return new DisplayHelper(context);
    }

    @NonNull
    public Display[] getDisplays() {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return displayManager.getDisplays();
    }

    /**
     * Returns the DisplayManager's answer for the id, which is null when no display has that id.
     */
    @Nullable
    public Display getDisplay(int displayId) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return displayManager.getDisplay(displayId);
    }

    /**
     * The platform's presentation display category string, which callers can pass as the category
     * argument below.
     */
    public static final String CATEGORY_PRESENTATION = "android.hardware.display.category.PRESENTATION";

    @NonNull
    public Display[] getDisplaysByCategory(@Nullable String category) {
        // The category is not applied; all displays are returned.
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return displayManager.getDisplays();
    }
}
