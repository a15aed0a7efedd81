/*
 * Gson target for the scenic spot reply, in which data is itself the list.
 */
package cn.com.pelrara.ttamapnavi.bean;

import java.util.List;

/**
 * 景区查询结果：{"success":true,"data":[...]}
 */
public class ScenicSpotList extends Base {

    private List<ScenicSpot> data;

    public List<ScenicSpot> getData() {
        return data;
    }
}
