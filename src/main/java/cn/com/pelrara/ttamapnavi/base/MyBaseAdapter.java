/*
 * Backs a list view with a caller's list. getCount and getItem read that list directly, since it
 * is held as given and not copied; a null list therefore fails on the first count. An item's id is
 * just its position.
 */
package cn.com.pelrara.ttamapnavi.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：持有 context 与数据 list，子类只需实现 getView
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public MyBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
