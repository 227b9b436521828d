package app.markers;

/**
 * Marks a listener method that is called back on a change.
 */
public @interface CallbackMethod {
}
