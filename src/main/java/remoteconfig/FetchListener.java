package remoteconfig;

/**
 * Told on the main thread how RemoteConfigManager.fetch ended.
 */
public interface FetchListener {
    void onFailure();

    void onSuccess();
}
