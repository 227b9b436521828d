package com.quavorio.bluetooth.core;

import listeningmode.Priority;

/**
 * One frame to write or one frame received. appGet marks a request whose reply the app asked for;
 * a notification takes it over from the last such request, so the parser can tell a reply from a
 * device-initiated frame. sendIndex counts the packets of an ack-paced upload.
 */
public class BleCommand {
    private final Priority priority;
    private final byte[] data;
    private final boolean needAck;
    private boolean appGet;
    private int sendState;
    private int sendIndex;
    private String description;

    public BleCommand(Priority priority, byte[] data, boolean needAck) {
        this.priority = priority;
        this.data = data;
        this.needAck = needAck;
    }

    public byte[] getData() {
        return data;
    }

    public Priority getPriority() {
        return priority;
    }

    public boolean isNeedAck() {
        return needAck;
    }

    public boolean isAppGet() {
        return appGet;
    }

    public void setAppGet(boolean appGet) {
        this.appGet = appGet;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public int getSendIndex() {
        return sendIndex;
    }

    public void setSendIndex(int sendIndex) {
        this.sendIndex = sendIndex;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
