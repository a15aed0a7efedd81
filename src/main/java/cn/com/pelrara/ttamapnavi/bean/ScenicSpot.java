/*
 * Holds one scenic area's record as a mutable serializable bean: its name, two introduction page
 * addresses, coordinate strings, a user group ID and a numeric id. Each field has a getter and
 * setter pair that stores and returns the value unchanged. The coordinates stay as unparsed
 * Strings, so any conversion to numbers happens outside this class.
 */
package cn.com.pelrara.ttamapnavi.bean;

import java.io.Serializable;

/**
 *景区
 */
public class ScenicSpot implements Serializable {

    /**
     * Constant serialization version; a different value stops earlier serialized instances from
     * loading.
     */
    private static final long serialVersionUID = -5136491061668447311L;
    /**景区名称*/
    private String scenicSpotName;
    /**景区简介外网地址*/
    private String briefIntroductionUrl;
    /**景区详细介绍外网地址*/
    private String detailedIntroductionUrl;
    /**操作点*/
    private String coordinate;
    /**地图中心点*/
    private String centerCoordinate;
    /**
     * Held as a String here, whereas Park keeps userGroupID as an int, so comparing the two needs
     * a conversion.
     */
    private String userGroupID;
    /**
     * Primitive, so an unset id reads as 0.
     */
    private int id;

    public String getScenicSpotName() {
        return scenicSpotName;
    }

    public void setScenicSpotName(String scenicSpotName) {
        this.scenicSpotName = scenicSpotName;
    }

    public String getBriefIntroductionUrl() {
        return briefIntroductionUrl;
    }

    public void setBriefIntroductionUrl(String briefIntroductionUrl) {
        this.briefIntroductionUrl = briefIntroductionUrl;
    }

    public String getDetailedIntroductionUrl() {
        return detailedIntroductionUrl;
    }

    public void setDetailedIntroductionUrl(String detailedIntroductionUrl) {
        this.detailedIntroductionUrl = detailedIntroductionUrl;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getCenterCoordinate() {
        return centerCoordinate;
    }

    public void setCenterCoordinate(String centerCoordinate) {
        this.centerCoordinate = centerCoordinate;
    }

    public String getUserGroupID() {
        return userGroupID;
    }

    public void setUserGroupID(String userGroupID) {
        this.userGroupID = userGroupID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
