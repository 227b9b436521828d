/*
 * Parses device responses on a dedicated thread. Notifications passed to enqueue are taken one at
 * a time in an endless loop and handed to a DeviceResponseParser built with the connection
 * callback. An exception while taking or parsing is logged, and the loop carries on with the next
 * item.
 */
package com.quavorio.bluetooth.core;

import com.quavorio.bluetooth.utils.ByteUtils;
import com.quavorio.log.Logger;

import app.bluetooth.callback.BluetoothConnection;

public class ResponseThread extends Thread {
    private static final String TAG = "e";
    private DeviceResponseParser parser;
    private CommandQueue commandQueue;

    ResponseThread(BluetoothConnection connectCallback) {
        parser = new DeviceResponseParser(connectCallback);
        commandQueue = new CommandQueue();
    }

    @Override
    public void run() {
        super.run();
        while (true) {
            try {
                Logger.info(TAG, "runnable start size: " + commandQueue.size());
                BleCommand cmd = commandQueue.take();
                Logger.info(TAG, "response data= " + ByteUtils.toHexCompact(cmd.getData()));
                parser.handleResponse(cmd);
            } catch (Exception e) {
                Logger.error(TAG, "receive thread error:  " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Called from the main-thread handler; the item is parsed later on this thread.
     */
    void enqueue(BleCommand cmd) {
        commandQueue.add(cmd);
    }
}
