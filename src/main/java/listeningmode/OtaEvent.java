/*
 * OTA outcomes: success, failure, or a progress report.
 */
package listeningmode;

public enum OtaEvent {
    Success,
    Fail,
    Progress
}
