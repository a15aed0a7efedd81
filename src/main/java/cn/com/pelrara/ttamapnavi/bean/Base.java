package cn.com.pelrara.ttamapnavi.bean;

/**
 * 接口返回的公共部分：success 为 true 时 data 有效
 */
public class Base {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
