/*
 * Wraps an AutofillId in an Object field, and a() casts it back to AutofillId on return.
 */
package s;

import android.view.autofill.AutofillId;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class a_2 {

    private final Object a;

    /**
     * Private, so the static b is the only way to create an instance.
     */
    @RequiresApi(26)
    private a_2(@NonNull AutofillId x) {
        this.a = x;
    }

    @NonNull
    @RequiresApi(26)
    public static a_2 b(@NonNull AutofillId x) {
        return new a_2(x);
    }

    @NonNull
    @RequiresApi(26)
    public AutofillId a() {
        return (AutofillId) a;
    }
}
