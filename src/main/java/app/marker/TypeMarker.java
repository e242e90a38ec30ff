package app.marker;

/**
 * Marker interface carrying a type parameter.
 */
public interface TypeMarker<N> {
}
