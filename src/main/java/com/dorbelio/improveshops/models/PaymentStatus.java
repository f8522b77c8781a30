package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * The payment status of an order. Nothing in the app reads its members.
 */
public class PaymentStatus implements Serializable {
}
