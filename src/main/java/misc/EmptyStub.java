/*
 * Declares an empty final class with nothing inside it.
 */
package misc;

public final class EmptyStub {
}
