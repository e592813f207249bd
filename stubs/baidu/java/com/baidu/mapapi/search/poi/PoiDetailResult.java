// Replacement for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiDetailResult: the details of
// the POI that a detail search of stubs/baidu's data by uid found. The data holds a POI's name,
// place, address, uid and category (as its tag); the rest stays unset.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stores each detail in its own field behind a plain getter and setter, with no checks or
 * conversion; a detail never set reads as null for strings and location and as 0 for the counts,
 * price and ratings, so a caller can't tell a missing rating from a rating of 0. The error stays
 * NO_ERROR unless a search sets it.
 */
public class PoiDetailResult extends SearchResult {
    private String tag;
    private String detailUrl;
    private String type;
    private double price;
    private double overallRating;
    private double tasteRating;
    private double serviceRating;
    private double environmentRating;
    private double facilityRating;
    private double hygieneRating;
    private double technologyRating;
    private int imageNum;
    private int grouponNum;
    private int commentNum;
    private int discountNum;
    private int favoriteNum;
    private int checkinNum;
    private String shopHours;
    private String name;
    private LatLng location;
    private String address;
    private String telephone;
    private String uid;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOverallRating() {
        return overallRating;
    }

    public void setOverallRating(double overallRating) {
        this.overallRating = overallRating;
    }

    public double getTasteRating() {
        return tasteRating;
    }

    public void setTasteRating(double tasteRating) {
        this.tasteRating = tasteRating;
    }

    public double getServiceRating() {
        return serviceRating;
    }

    public void setServiceRating(double serviceRating) {
        this.serviceRating = serviceRating;
    }

    public double getEnvironmentRating() {
        return environmentRating;
    }

    public void setEnvironmentRating(double environmentRating) {
        this.environmentRating = environmentRating;
    }

    public double getFacilityRating() {
        return facilityRating;
    }

    public void setFacilityRating(double facilityRating) {
        this.facilityRating = facilityRating;
    }

    public double getHygieneRating() {
        return hygieneRating;
    }

    public void setHygieneRating(double hygieneRating) {
        this.hygieneRating = hygieneRating;
    }

    public double getTechnologyRating() {
        return technologyRating;
    }

    public void setTechnologyRating(double technologyRating) {
        this.technologyRating = technologyRating;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public int getGrouponNum() {
        return grouponNum;
    }

    public void setGrouponNum(int grouponNum) {
        this.grouponNum = grouponNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getDiscountNum() {
        return discountNum;
    }

    public void setDiscountNum(int discountNum) {
        this.discountNum = discountNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public int getCheckinNum() {
        return checkinNum;
    }

    public void setCheckinNum(int checkinNum) {
        this.checkinNum = checkinNum;
    }

    public String getShopHours() {
        return shopHours;
    }

    public void setShopHours(String shopHours) {
        this.shopHours = shopHours;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
