/*
 * Carries a single currency string, null until set.
 */
package com.jalrolia.gamepower.bean;

public class SteamConfig {
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
