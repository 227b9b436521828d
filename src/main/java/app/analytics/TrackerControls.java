package app.analytics;

import androidx.annotation.IntRange;

import androidx.annotation.Nullable;

public interface TrackerControls {

    void open();

    void close();

    void start();

    void stop();

    void pause();

    void reset();

    void refresh();

    void retry();

    void flush();

    void sync();

    void clearCache();

    void reload();

    void dispose();

    void release();

    void connect();

    void disconnect();

    void setInterval(@IntRange(from = -1, to = 5) int code);

    void setBufferSize(@IntRange(from = -1, to = 5) int code);

    void setMaxRetries(@IntRange(from = -1, to = 2) int code);

    void setRetryCount(@IntRange(from = -1, to = 2) int code);

    void setTag(@Nullable String tag);

    void setPriority(@IntRange(from = -1, to = 4) int code);

    void setCount(@IntRange(from = -1, to = 2) int code);

    void setLimit(@IntRange(from = -1, to = 2) int code);

    void setThreshold(@IntRange(from = -1, to = 2) int code);

    void setLevel(@IntRange(from = -1, to = 2) int code);

    void setMode(@IntRange(from = -1, to = 3) int code);

    void setDepth(@IntRange(from = -1, to = 2) int code);

    void setWeight(@IntRange(from = -1, to = 3) int code);

    /**
     * Both arguments start at 1, so zero is outside the range for size and timeout.
     */
    void setRange(@IntRange(from = 0x1, to = 10240) int size, @IntRange(from = 0x1, to = 3600) int timeout);

    void setWindow(@IntRange(from = 0x1, to = 10240) int size, @IntRange(from = 0x1, to = 3600) int timeout);

    void resetTimer();

}
