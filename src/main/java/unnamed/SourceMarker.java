/*
 * Marker interface extending FunctionType without declaring any members.
 */
package unnamed;

public interface SourceMarker extends FunctionType {
}
