/*
 * Factory paired with the VIEW_MORE card type; it declares no members.
 */
package hybrid.carousel.factory.viewmorecard;

import hybrid.carousel.factory.CarouselCardFactory;

public class ViewMoreCardFactory implements CarouselCardFactory {

}
