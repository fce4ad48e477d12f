/*
 * Declares an empty public class with no state or behavior.
 */
package app.marker;

/**
 * Only Java's implicit public no-argument constructor exists here.
 */
public class Marker {
}
