package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * The payment method of an order. Nothing in the app reads its members.
 */
public class PaymentMethod implements Serializable {
}
