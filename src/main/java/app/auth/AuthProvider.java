package app.auth;

import androidx.annotation.o0_2;
import androidx.annotation.q0_2;

import app.annotations3.Marker;

import app.async.Task;

import java.io.IOException;

@Marker
public interface AuthProvider {

    @Marker
    interface AuthListener {

        @Marker
        void onTokenReceived(String token);
    }

    @Marker
    String getId();

    @q0_2
    @Marker
    String getToken();

    @o0_2
    @Marker
    Task<String> fetchToken();

    /**
     * Registered listeners get new tokens through onTokenReceived.
     */
    @Marker
    void registerListener(AuthListener listener);

    /**
     * Callers must handle the IOException this method may throw.
     */
    @Marker
    void updateCredentials(@o0_2 String username, @o0_2 String password) throws IOException;
}
