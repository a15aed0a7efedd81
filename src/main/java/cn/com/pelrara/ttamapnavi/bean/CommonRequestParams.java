/*
 * Holds five request values as a mutable bean: a request type, an app ID, a scene type, a token
 * and a user ID. Each value has a getter and a setter that perform no checks.
 */
package cn.com.pelrara.ttamapnavi.bean;

public class CommonRequestParams {

    private String appServletRequestType;
    /**
     * Int fields that are never set read as 0, which cannot be told apart from an explicit 0.
     */
    private int payAppID;
    private int sceneType;
    /**
     * Stays null until it is set.
     */
    private String appToken;
    private int userID;

    public String getAppServletRequestType() {
        return appServletRequestType;
    }

    public void setAppServletRequestType(String appServletRequestType) {
        this.appServletRequestType = appServletRequestType;
    }

    public int getPayAppID() {
        return payAppID;
    }

    public void setPayAppID(int payAppID) {
        this.payAppID = payAppID;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
