/*
 * Factory paired with the DEFAULT card type; it declares no members.
 */
package hybrid.carousel.factory.defaultcard;

import hybrid.carousel.factory.CarouselCardFactory;

public class DefaultCardFactory implements CarouselCardFactory {

}
