package lordevan;

/**
 * Holds the Callbacks type that ConnectionCallbacks implements.
 */
public interface ApiClient {

    /**
     * Connection callbacks of an API client; declares no methods.
     */
    interface Callbacks {
    }
}
