/*
 * Holds two int values, isPark and parkID. isPark is an int rather than a boolean, and both
 * default to 0.
 */
package cn.com.pelrara.ttamapnavi.bean;

public class ExtraInfo {

    private int isPark;
    private int parkID;

    public int getIsPark() {
        return isPark;
    }

    public void setIsPark(int isPark) {
        this.isPark = isPark;
    }

    public int getParkID() {
        return parkID;
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }
}
