package com.ralteto.awsdataanalysisilib.imp;

/**
 * The kind of device a manager collects analytics for.
 */
public enum DeviceType {
    HEADPHONE
}
