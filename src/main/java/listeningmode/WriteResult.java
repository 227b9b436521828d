/*
 * Outcome of a write, including a failure worth resending.
 */
package listeningmode;

public enum WriteResult {
    SUCCESS,
    FAILED,
    FAILED_TRY_RESEND
}
