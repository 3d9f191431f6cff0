/*
 * Declares no methods; implementing it only tags a class as this type.
 */
package net;

public interface MarkerInterface {
}
