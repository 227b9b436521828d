/*
 * Wraps a Cursor as a CrossProcessCursor. The constructor peels CursorWrapper layers until it
 * finds the AbstractWindowedCursor underneath, and the window and move methods then forward to
 * that inner cursor.
 */
package s1;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class a_2 extends CursorWrapper implements CrossProcessCursor {
    /**
     * Set once in the constructor; every method below delegates to it.
     */
    private AbstractWindowedCursor R;

    @KeepForSdk
    public a_2(@NonNull Cursor cursor) {
        super(cursor);
        // If ten layers are peeled and the cursor is still a wrapper, the loop stops there and the
        // instanceof check below fails, so the constructor throws.
        int i = 0;
        // unwrap at most 10 levels of wrappers to reach the windowed cursor
        while (i < 10 && (cursor instanceof CursorWrapper)) {
            cursor = ((CursorWrapper) cursor).getWrappedCursor();
            i++;
        }
        if (cursor instanceof AbstractWindowedCursor) {
            this.R = (AbstractWindowedCursor) cursor;
            return;
        }
        // A null cursor fails both instanceof checks, so it reaches this line and getClass throws
        // a NullPointerException instead.
        throw new IllegalArgumentException("Unknown type: " + cursor.getClass().getName());
    }

    @KeepForSdk
    public void a(@Nullable CursorWindow window) {
        this.R.setWindow(window);
    }

    @Override
    @KeepForSdk
    public void fillWindow(int position, @NonNull CursorWindow window) {
        this.R.fillWindow(position, window);
    }

    @Override
    @KeepForSdk
    @Nullable
    public CursorWindow getWindow() {
        return this.R.getWindow();
    }

    /**
     * Returns the innermost windowed cursor, not the cursor passed to the constructor, so callers
     * bypass any intermediate wrappers.
     */
    @Override
    @NonNull
    public final Cursor getWrappedCursor() {
        return this.R;
    }

    @Override
    public final boolean onMove(int oldPosition, int newPosition) {
        return this.R.onMove(oldPosition, newPosition);
    }
}
