/*
 * One regional price entry: region, currency symbol and code, original, discounted and member
 * prices, and the discount end time. It implements Parcelable so entries can be written into a
 * Parcel and rebuilt from it.
 */
package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameDetailPriceBean implements Parcelable {
    public String region, symbol, currency;
    public double price, discount, plus_discount;
    public long discount_end;

    public GameDetailPriceBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: three strings, three
     * doubles, then a long. Changing one side without the other scrambles the values.
     */
    protected GameDetailPriceBean(Parcel in) {
        region = in.readString();
        symbol = in.readString();
        currency = in.readString();
        price = in.readDouble();
        discount = in.readDouble();
        plus_discount = in.readDouble();
        discount_end = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(region);
        dest.writeString(symbol);
        dest.writeString(currency);
        dest.writeDouble(price);
        dest.writeDouble(discount);
        dest.writeDouble(plus_discount);
        dest.writeLong(discount_end);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild single entries and arrays of entries
     * from a Parcel.
     */
    public static final Creator<GameDetailPriceBean> CREATOR = new Creator<GameDetailPriceBean>() {
        @Override
        public GameDetailPriceBean createFromParcel(Parcel in) {
            return new GameDetailPriceBean(in);
        }

        @Override
        public GameDetailPriceBean[] newArray(int size) {
            return new GameDetailPriceBean[size];
        }
    };

    public String getRegion() { return region; }
    public String getSymbol() { return symbol; }
    public String getCurrency() { return currency; }
    public double getPrice() { return price; }
    public double getDiscount() { return discount; }
    public double getPlus_discount() { return plus_discount; }
    public long getDiscount_end() { return discount_end; }
}
