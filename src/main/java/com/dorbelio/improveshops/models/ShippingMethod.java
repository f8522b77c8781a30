package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * The shipping method of an order. Nothing in the app reads its members.
 */
public class ShippingMethod implements Serializable {
}
