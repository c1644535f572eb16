package com.selrotec.cnggpa.utils.greendao.entiy;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class HomeBannerDatas {

    @Id(autoincrement = true)
    private Long id;

    @Convert(converter = StringConverter.class,columnType = String.class)
    private List<String> bannerPicTitle;

    @Convert(converter = StringConverter.class,columnType = String.class)
    private List<String> bannerPicActionUrlNative;

    @Convert(converter = StringConverter.class,columnType = String.class)
    private List<String> bannerPicUrl;

    @Convert(converter = StringConverter.class,columnType = String.class)
    private List<String> bannerContentTitle;

    @Convert(converter = StringConverter.class,columnType = String.class)
    private List<String> bannerContentActionUrlNative;

    @Generated(hash = 1988416868)
    public HomeBannerDatas(Long id, List<String> bannerPicTitle,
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

    @Generated(hash = 396321040)
    public HomeBannerDatas() {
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
