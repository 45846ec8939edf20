/*
 * Marker type that joins the raw List interface with MappedMarker and declares nothing more.
 */
package app.enums.serial;

import java.util.List;

import markers.MappedMarker;

public interface ExtendedList extends List, MappedMarker {
}
