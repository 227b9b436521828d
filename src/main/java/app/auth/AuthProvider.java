/*
 * Contract for an id and token source. getToken may return null, while fetchToken delivers the
 * token asynchronously as a Play services Task. Registered listeners get tokens through
 * onTokenReceived, and updateCredentials can fail with an IOException.
 */
package app.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

@KeepForSdk
public interface AuthProvider {

    @KeepForSdk
    interface AuthListener {

        @KeepForSdk
        void onTokenReceived(String token);
    }

    @KeepForSdk
    String getId();

    @Nullable
    @KeepForSdk
    String getToken();

    @NonNull
    @KeepForSdk
    Task<String> fetchToken();

    @KeepForSdk
    void registerListener(AuthListener listener);

    @KeepForSdk
    void updateCredentials(@NonNull String username, @NonNull String password) throws IOException;
}
