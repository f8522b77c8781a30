/*
 * Empty marker interface for carousel cards, with no methods.
 */
package hybrid.carousel.marker;

public interface CarouselCardMarker {

}
