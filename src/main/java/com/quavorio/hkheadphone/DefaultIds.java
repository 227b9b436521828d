/*
 * Declares NONE, a shared int constant equal to zero.
 */
package com.quavorio.hkheadphone;

public class DefaultIds {
    public static final int NONE = 0;
}
