package com.dorbelio.improveshops.models;

import java.io.Serializable;

/**
 * The customer of an order. Nothing in the app reads its members.
 */
public class Customer implements Serializable {
}
