// Stand-in for the business-components library's default hybrid-carousel card model: only its
// height, which the card type enum reads through CardDimensions.
package com.mercadolibre.android.mlbusinesscomponents.components.touchpoint.domain.model.hybrid_carousel.model.default_card;

import hybrid.carousel.card.model.CardDimensions;

/**
 * A default carousel card; Gson fills cardHeight from card_height.
 */
public class HybridCarouselDefaultCard implements CardDimensions {
    private double cardHeight;

    @Override
    public double getHeight() {
        return cardHeight;
    }
}
