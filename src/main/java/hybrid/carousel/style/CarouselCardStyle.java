/*
 * Empty interface for carousel card styles, with no methods.
 */
package hybrid.carousel.style;

public interface CarouselCardStyle {

}
