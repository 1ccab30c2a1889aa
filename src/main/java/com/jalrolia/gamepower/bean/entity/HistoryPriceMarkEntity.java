/*
 * Pairs a chart Entry with the price and date strings it was built from.
 */
package com.jalrolia.gamepower.bean.entity;

import com.github.mikephil.charting.data.Entry;

public class HistoryPriceMarkEntity extends Entry {
    private String price, date;

    public HistoryPriceMarkEntity(float x, String price, String symbol, String date) {
        // The y value is parsed from the price text, for example "12.50" gives 12.5f; text that is
        // not a number makes parseFloat throw NumberFormatException.
        super(x, Float.parseFloat(price));
        this.price = price;
        this.date = date;
    }

    public String getPrice() { return price; }
    public String getDate() { return date; }
}
