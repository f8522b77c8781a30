/*
 * Lists the two hybrid carousel card kinds. Each kind is paired with a card model class that
 * implements CardDimensions and with a factory instance created once when the enum loads.
 */
package hybrid.carousel.card;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import com.mercadolibre.android.mlbusinesscomponents.components.touchpoint.domain.model.hybrid_carousel.model.default_card.HybridCarouselDefaultCard;
import com.mercadolibre.android.mlbusinesscomponents.components.touchpoint.domain.model.hybrid_carousel.model.view_more.HybridCarouselViewMoreCard;

import hybrid.carousel.card.model.CardDimensions;
import hybrid.carousel.factory.CarouselCardFactory;
import hybrid.carousel.factory.defaultcard.DefaultCardFactory;
import hybrid.carousel.factory.viewmorecard.ViewMoreCardFactory;

public enum HybridCarouselCardType {
    DEFAULT(HybridCarouselDefaultCard.class, new DefaultCardFactory()),
    VIEW_MORE(HybridCarouselViewMoreCard.class, new ViewMoreCardFactory());

    HybridCarouselCardType(Class<? extends CardDimensions> cardClass, CarouselCardFactory cardFactory) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps Java field names to lower-case, underscore-separated JSON names, so cardHeight
        // becomes card_height.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.create();
    }
}
