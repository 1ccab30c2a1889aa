package com.jalrolia.gamepower.bean.entity;

import com.github.mikephil.charting.data.Entry;

public class HistoryPriceMarkEntity extends Entry {
    private String price, symbol, date;

    public HistoryPriceMarkEntity(float x, String price, String symbol, String date) {
        super(x, Float.parseFloat(price));
        this.price = price;
        this.symbol = symbol;
        this.date = date;
    }

    public String getPrice() { return price; }
    public String getSymbol() { return symbol; }
    public String getDate() { return date; }
}
