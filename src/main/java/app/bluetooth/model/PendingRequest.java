package app.bluetooth.model;

import listeningmode.RequestType;

/**
 * Both request types and payload start null and active starts false until assigned.
 */
public class PendingRequest {
    public RequestType primary;
    public RequestType secondary;
    public Object payload;
    public boolean active;
}
