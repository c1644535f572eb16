/*
 * Holds one banner record as plain data: an optional Long key plus five lists of strings, set
 * through the constructor or setters and read through getters, with no checks. Both
 * HomeBannerInformationDao and HomeDatasDao build it with the six-argument constructor when
 * reading a row and refill it through the setters on refresh. Every list is stored and returned by
 * reference, so a caller that changes a list it got from a getter changes this object too.
 */
package com.selrotec.cnggpa.utils.greendao.entiy;

import java.util.List;

public class HomeBannerInformation {
    /**
     * Null until the row is inserted; the DAOs then copy the database row id in through setId, and
     * a null id is what makes hasKey report the object as not yet stored.
     */
    private Long id;

    private List<String> bannerPicTitle;

    private List<String> bannerPicActionUrlNative;

    private List<String> bannerPicUrl;

    private List<String> bannerContentTitle;

    private List<String> bannerContentActionUrlNative;


    public HomeBannerInformation(Long id, List<String> bannerPicTitle,
            List<String> bannerPicActionUrlNative, List<String> bannerPicUrl,
            List<String> bannerContentTitle,
            List<String> bannerContentActionUrlNative) {
        this.id = id;
        this.bannerPicTitle = bannerPicTitle;
        this.bannerPicActionUrlNative = bannerPicActionUrlNative;
        this.bannerPicUrl = bannerPicUrl;
        this.bannerContentTitle = bannerContentTitle;
        this.bannerContentActionUrlNative = bannerContentActionUrlNative;
    }

    /**
     * Leaves every field null; the DAOs leave null lists unbound, so they go into the table as SQL
     * NULL, and read NULL back as null.
     */
    public HomeBannerInformation() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<String> getBannerPicTitle() {
        return this.bannerPicTitle;
    }

    public void setBannerPicTitle(List<String> bannerPicTitle) {
        this.bannerPicTitle = bannerPicTitle;
    }

    public List<String> getBannerPicActionUrlNative() {
        return this.bannerPicActionUrlNative;
    }

    public void setBannerPicActionUrlNative(List<String> bannerPicActionUrlNative) {
        this.bannerPicActionUrlNative = bannerPicActionUrlNative;
    }

    public List<String> getBannerPicUrl() {
        return this.bannerPicUrl;
    }

    public void setBannerPicUrl(List<String> bannerPicUrl) {
        this.bannerPicUrl = bannerPicUrl;
    }

    public List<String> getBannerContentTitle() {
        return this.bannerContentTitle;
    }

    public void setBannerContentTitle(List<String> bannerContentTitle) {
        this.bannerContentTitle = bannerContentTitle;
    }

    public List<String> getBannerContentActionUrlNative() {
        return this.bannerContentActionUrlNative;
    }

    public void setBannerContentActionUrlNative(List<String> bannerContentActionUrlNative) {
        this.bannerContentActionUrlNative = bannerContentActionUrlNative;
    }
}
