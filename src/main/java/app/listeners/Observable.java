package app.listeners;

import androidx.annotation.NonNull;

import app.markers.CallbackMethod;

public interface Observable<T> {

    /**
     * Subscribes to changes.
     *
     * @param listener The listener to add.
     */
    void addListener(@NonNull Listener<T> listener);

    /**
     * Each update reaches a listener as one Change passed to onChanged.
     */
    interface Listener<T> {

        /**
         * Called when a change has occurred.
         *
         * @param change Describes what has changed.
         */
        @CallbackMethod
        void onChanged(Change<T> change);
    }
}
