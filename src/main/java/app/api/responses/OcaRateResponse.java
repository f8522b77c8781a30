/*
 * Field holders for the courier quote answer. The converter fills them by field name, and the
 * nested Rate's getters only return its two text fields.
 */
package app.api.responses;

/**
 * Answer of the OCA quote: price and delivery term, both as text.
 */
public class OcaRateResponse {
    public String message;
    public Rate rate;

    /**
     * The quoted price and the delivery term in days.
     */
    public static class Rate {
        public String price;
        public String deliveryTerm;

        public String getPrice() {
            return price;
        }

        public String getDeliveryTerm() {
            return deliveryTerm;
        }
    }
}
