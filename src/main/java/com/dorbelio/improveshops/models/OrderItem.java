package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * A line of an order. Nothing in the app reads its members.
 */
public class OrderItem implements Serializable {
}
