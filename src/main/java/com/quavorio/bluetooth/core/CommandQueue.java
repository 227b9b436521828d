package com.quavorio.bluetooth.core;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Blocking queue of commands: a higher priority is taken first, equal priorities in the order
 * they were added.
 */
class CommandQueue {
    private final PriorityBlockingQueue<Entry> queue = new PriorityBlockingQueue<>();
    private final AtomicLong counter = new AtomicLong();

    void add(BleCommand command) {
        queue.add(new Entry(command, counter.getAndIncrement()));
    }

    BleCommand take() throws InterruptedException {
        return queue.take().command;
    }

    int size() {
        return queue.size();
    }

    private static class Entry implements Comparable<Entry> {
        final BleCommand command;
        final long order;

        Entry(BleCommand command, long order) {
            this.command = command;
            this.order = order;
        }

        @Override
        public int compareTo(Entry other) {
            int byPriority = other.command.getPriority().compareTo(command.getPriority());
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }
    }
}
