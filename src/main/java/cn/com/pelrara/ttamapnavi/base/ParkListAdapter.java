/*
 * Fills park_item rows from a list of Park objects, showing each one's name, address, distance and
 * free spaces. A new row's four TextViews are looked up once and kept in a Holder stored as the
 * view's tag, so recycled rows skip the lookups.
 */
package cn.com.pelrara.ttamapnavi.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelrara.ttamapnavi.R;
import cn.com.pelrara.ttamapnavi.bean.Park;
import cn.com.pelrara.ttamapnavi.util.StringUtil;

import java.util.List;

public class ParkListAdapter extends MyBaseAdapter<Park>{
    public ParkListAdapter(Context context, List<Park> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // A recycled view always carries a Holder, because every view made here has its tag set
        // before it is returned.
        if(view !=null){
            holder = (ParkListAdapter.Holder)view.getTag();
        }else {
            holder = new Holder();
            view = View.inflate(context, R.layout.park_item,null);
            holder.tvParkName = view.findViewById(R.id.tv_name);
            holder.tvSpaceCount = view.findViewById(R.id.tv_space_count);
            holder.tvDistance = view.findViewById(R.id.tv_distance);
            holder.tvAddress = view.findViewById(R.id.tv_address);
            view.setTag(holder);
        }

        Park park = list.get(i);
        // For a null entry the texts are left as they are, so a recycled row keeps the previous
        // item's values.
        if(park !=null){
            holder.tvParkName.setText(park.getParkName());
            // When StringUtil.isNull reports the address, the placeholder "未知" is shown instead.
            if(!StringUtil.isNull(park.getAddress())){
                holder.tvAddress.setText(park.getAddress());
            }else{
                holder.tvAddress.setText("未知");
            }
            // The cast drops any fraction, so a distance of 123.9 is shown as "距目的地123米".
            holder.tvDistance.setText(String.format("距目的地%d米",(int) park.getDistance()));
            // %d needs an integer argument; any other type makes String.format throw
            // IllegalFormatConversionException.
            holder.tvSpaceCount.setText(String.format("空闲车位：%d",park.getSpaceCount()));
        }

        return view;
    }

    class Holder{
        public TextView tvParkName;
        public TextView tvSpaceCount;
        public TextView tvDistance;
        public TextView tvAddress;
    }
}
