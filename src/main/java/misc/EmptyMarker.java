/*
 * Declares an empty final class with no members.
 */
package misc;

public final class EmptyMarker {
}
