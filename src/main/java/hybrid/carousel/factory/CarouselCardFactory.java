/*
 * Shared supertype of the default and view-more card factories.
 */
package hybrid.carousel.factory;

public interface CarouselCardFactory {

}
