/*
 * Contract for card models that report their height as a double.
 */
package hybrid.carousel.card.model;

public interface CardDimensions {

    double getHeight();

}
