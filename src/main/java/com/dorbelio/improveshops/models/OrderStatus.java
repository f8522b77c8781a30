package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * The status of an order. Nothing in the app reads its members.
 */
public class OrderStatus implements Serializable {
}
