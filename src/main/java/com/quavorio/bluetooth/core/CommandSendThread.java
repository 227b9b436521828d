/*
 * Sends queued BLE commands one at a time on a dedicated thread. Failed writes are retried, then
 * the loop pauses until a signal or a timeout before taking the next command. Commands that need
 * an ack are encoded with CommandEncoder, sent through writeEncodedCommand, recorded as the
 * current command, and followed by a 2000 ms wait. Other commands go through writePlainCommand
 * with a 1000 ms wait. notifyCommand ends either wait early.
 */
package com.quavorio.bluetooth.core;

import com.quavorio.bluetooth.utils.ByteUtils;
import com.quavorio.log.Logger;

import app.bluetooth.callback.MessageFactory;
import listeningmode.CommandEncoder;
import listeningmode.WriteResult;

public class CommandSendThread extends Thread {
    private static final String TAG = "f";
    /**
     * The same monitor is held during a command's writes and then waited on afterwards.
     */
    private final Object sendLock = new Object();
    private CommandQueue commandQueue;
    private BleCommand currentCommand;
    private MessageFactory writeCallback;

    CommandSendThread(MessageFactory writeCallback) {
        this.writeCallback = writeCallback;
        commandQueue = new CommandQueue();
    }

    /**
     * Waits up to timeout ms or until notifyCommand. An interrupt is printed and treated as the
     * end of the wait.
     */
    private void waitForSignal(int timeout) {
        synchronized (sendLock) {
            try {
                sendLock.wait(timeout);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    void addCommand(BleCommand commands) {
        Logger.info(TAG, "add commands: " + ByteUtils.toHex(commands.getData()));
        commandQueue.add(commands);
    }

    /**
     * Because the send loop holds sendLock from its first write until wait releases it, a call
     * made during the write retries blocks until the wait starts. It is then delivered rather than
     * lost.
     */
    void notifyCommand() {
        synchronized (sendLock) {
            Logger.info(TAG, "notifyCommand ");
            sendLock.notify();
        }
    }

    @Override
    public void run() {
        super.run();
        // Runs forever; an exception from one command is logged and the loop moves on to the next.
        while (true) {
            try {
                BleCommand command = commandQueue.take();
                Logger.info(TAG, "takeOut commands: " + ByteUtils.toHex(command.getData()) + ",size: " + commandQueue.size());
                if (command.isNeedAck()) {
                    int sendCount = 0;
                    int maxCount = 2;
                    command.setSendState(0);
                    currentCommand = command;
                    synchronized (sendLock) {
                        // The write is tried before the count is checked, so maxCount 2 allows
                        // three attempts. Example: fail, count 1, sleep 40 ms; fail, count 2,
                        // sleep 40 ms; fail, stop. The wait follows whether or not any write
                        // succeeded.
                        while (WriteResult.SUCCESS != writeCallback.writeEncodedCommand(CommandEncoder.encode(command.getData())) && sendCount < maxCount) {
                            sendCount++;
                            Logger.info(TAG, "resend command count= " + sendCount);
                            Thread.sleep(40);
                        }
                        waitForSignal(2000);
                    }
                } else {
                    int sendCount = 0;
                    int maxCount = 3;
                    synchronized (sendLock) {
                        // Same loop with maxCount 3: up to four attempts and three 40 ms sleeps
                        // before the 1000 ms wait.
                        while (WriteResult.SUCCESS != writeCallback.writePlainCommand(command) && sendCount < maxCount) {
                            sendCount++;
                            Logger.info(TAG, "resend command count= " + sendCount);
                            Thread.sleep(40);
                        }
                        waitForSignal(1000);
                    }
                }
            } catch (Exception e) {
                Logger.error(TAG, "receive thread error:  " + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Last command that needed an ack; it keeps that value until the next such command is taken.
     */
    BleCommand getCurrentCommand() {
        return currentCommand;
    }

}
