package lordevan;

/**
 * Provider of a result
 *
 * @param <T> the type of the result
 */
public interface ResultProvider<T> {
    /**
     * Gets the result.
     */
    T get();
}
