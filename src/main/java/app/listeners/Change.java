package app.listeners;

/**
 * What an Observable hands its listeners on each update.
 */
public interface Change<T> {
}
