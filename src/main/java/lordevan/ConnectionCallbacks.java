/*
 * Implements ApiClient.Callbacks without adding any members of its own.
 */
package lordevan;

public final class ConnectionCallbacks implements ApiClient.Callbacks {
}
