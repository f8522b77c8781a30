/*
 * Static settings for the shop API: the key the app sends when it fetches its shop, and a base URL
 * that can change while the app runs.
 */
package com.shop.core;

/**
 * The app's settings: its key on the shop API and the API's base URL (ends with "/").
 */
public class AppConfig {
    public static final String APP_KEY = "delifast";
    /**
     * Not final: the launcher and the tests point it at the stub server. The API client is
     * rebuilt when it changes.
     */
    public static String API_URL = "http://localhost:8080/";
}
