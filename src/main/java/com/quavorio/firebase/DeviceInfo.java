package com.quavorio.firebase;

import java.util.List;

/**
 * The connected device as FirebaseReporter.initCurrentDevice registers it with the analytics
 * manager.
 */
public class DeviceInfo {

    /** False for devices that send no analytics; these are not registered. */
    public boolean supported;
    /** The device's Bluetooth address, which keys its analytics payload. */
    public String deviceId;
    /** Product id in hexadecimal, e.g. "1F2A". */
    public String pid;
    public String name;
    public int model;
    public String region;
    /** The firmware version, "major.minor.patch". */
    public String serial;
    /**
     * Starting values of a newly registered device, in this order: ANC, ambient aware, talk thru,
     * auto off, awareness, DJ stage, smart assistant, voice prompt, smart button, smart ambient,
     * PersoniFi (-1 for unknown).
     */
    public List<Integer> defaults;
}
