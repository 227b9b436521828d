/*
 * Public fields that start as null for both ResponseTypes and the payload, and false for active.
 */
package app.bluetooth.model;

import listeningmode.ResponseType;

public class PendingRequest {
    public ResponseType primary;
    public ResponseType secondary;
    public Object payload;
    public boolean active;
}
