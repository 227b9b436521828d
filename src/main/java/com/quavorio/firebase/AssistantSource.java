package com.quavorio.firebase;

/**
 * The voice assistant chosen on the device: off, Google Assistant, Alexa, Xiaowei or the phone's
 * native assistant.
 */
public enum AssistantSource {
    OFF,
    GA,
    ALEX,
    XIAOWEI,
    NATIVE
}
