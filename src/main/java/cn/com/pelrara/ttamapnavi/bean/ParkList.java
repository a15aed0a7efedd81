/*
 * Gson target for the park query reply; the parks sit one level down, so callers read
 * getData().getList().
 */
package cn.com.pelrara.ttamapnavi.bean;

import java.util.List;

/**
 * 停车场查询结果：{"success":true,"data":{"list":[...]}}
 */
public class ParkList extends Base {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<Park> list;

        public List<Park> getList() {
            return list;
        }
    }
}
