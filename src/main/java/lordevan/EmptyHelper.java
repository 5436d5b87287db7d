/*
 * Package-private final class that declares no members at all.
 */
package lordevan;

final class EmptyHelper {
}
