package app.async;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface AsyncRunner {

    /**
     * Work handed to run; whatever execute returns becomes the result of run.
     */
    interface Task<T> {

        T execute();
    }

    /**
     * Runs the given task.
     * @param task The task to run.
     * @param <T>  The result type.
     * @return The task's result.
     */
    <T> T run(Task<T> task);
}
