// Stand-in for the business-components library's "view more" hybrid-carousel card model: only
// its height, which the card type enum reads through CardDimensions.
package com.mercadolibre.android.mlbusinesscomponents.components.touchpoint.domain.model.hybrid_carousel.model.view_more;

import hybrid.carousel.card.model.CardDimensions;

/**
 * A "view more" carousel card; Gson fills cardHeight from card_height.
 */
public class HybridCarouselViewMoreCard implements CardDimensions {
    private double cardHeight;

    @Override
    public double getHeight() {
        return cardHeight;
    }
}
