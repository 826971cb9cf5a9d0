/*
 * Holds six prices, a current and an original price for each of month, season and year, read and
 * written through getters and setters with no checks.
 */
package com.alipay.bean;

public class PriceBean {
    /**
     * The fields are package-private, so code in com.alipay.bean can bypass the setters; each is
     * 0.0 until set.
     */
    double month;
    double season;
    double year;
    double monthOriginalPrice;
    double seasonOriginalPrice;
    double yearOriginalPrice;

    public double getMonth() {
        return month;
    }

    public void setMonth(double price) {
        this.month = price;
    }

    public double getSeason() {
        return season;
    }

    public void setSeason(double price) {
        this.season = price;
    }

    public double getYear() {
        return year;
    }

    public void setYear(double price) {
        this.year = price;
    }


    public double getMonthOriginalPrice() {
        return monthOriginalPrice;
    }

    public void setMonthOriginalPrice(double monthOriginalPrice) {
        this.monthOriginalPrice = monthOriginalPrice;
    }

    public double getSeasonOriginalPrice() {
        return seasonOriginalPrice;
    }

    public void setSeasonOriginalPrice(double seasonOriginalPrice) {
        this.seasonOriginalPrice = seasonOriginalPrice;
    }

    public double getYearOriginalPrice() {
        return yearOriginalPrice;
    }

    public void setYearOriginalPrice(double yearOriginalPrice) {
        this.yearOriginalPrice = yearOriginalPrice;
    }
}
