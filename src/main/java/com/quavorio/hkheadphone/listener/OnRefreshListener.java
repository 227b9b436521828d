/*
 * Declares one callback with no arguments, invoked as onRefresh.
 */
package com.quavorio.hkheadphone.listener;

public interface OnRefreshListener {
    void onRefresh();
}
