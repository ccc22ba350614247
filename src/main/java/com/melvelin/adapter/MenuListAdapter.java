/*
 * Backs a list of menu records whose rows show a shortened menu name, a formatted date and an
 * icon, read from maps keyed "menuname" and "menudate". Each row is inflated once, with its three
 * TextViews cached in a MenuHolder tagged on the view. The icon's click listener is the context
 * itself, which therefore must be an ActiveActivity. The icon carries its row position as a tag
 * and shows a delete or an arrow background according to showDelete.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.gccss.ActiveActivity;
import com.melvelin.zhihuiyisheng.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <h1 align="center">申请记录列表适配器</h1>
 */
public final class MenuListAdapter extends BaseAdapter {
    /**
     * Package-private and not final, so it can be changed after construction; a new value takes
     * effect as rows are rebound.
     */
    boolean showDelete;
    private Context context;
    private List<Map<String, String>> items;
    private LayoutInflater inflater;

    /**
     * <h2 align="center">构造</h2>
     *
     * @param context  context
     * @param list     数据
     * @param isDelete 是否显示“删除”
     */
    public MenuListAdapter(Context context, List<Map<String, String>> list, boolean isDelete) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

        this.items = list;

        this.showDelete = isDelete;
    }

    public int getCount() {
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 重写getView()方法，主要时为了优化
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MenuHolder holder;
        if (convertView == null) {
            holder = new MenuHolder(this);
            convertView = inflater.inflate(R.layout.list_active, null);
            holder.iconView = (TextView) convertView.findViewById(R.id.tv_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.apply_name);
            holder.dateView = (TextView) convertView.findViewById(R.id.apply_date);
            // Set only on first inflation; the listener tells rows apart through the position tag
            // set at the end of getView.
            holder.iconView.setOnClickListener((ActiveActivity) context);

            convertView.setTag(holder);//为view设置标签
        } else {
            holder = (MenuHolder) convertView.getTag();//取出holder
        }
        //菜单名取最后一个“-”之后的部分，超过15个字符时截断
        String menuname = items.get(position).get("menuname").toString();
        // Keeps the text after the last dash, so "A-B-C" shows "C".
        String[] s = menuname.split("-");
        String yishengname = s[s.length - 1];
        // Names longer than 15 characters become their first 15 characters plus "...".
        if (yishengname.length() > 15) {
            yishengname = yishengname.substring(0, 15);
            yishengname = yishengname + "...";
        }
        holder.nameView.setText(yishengname);

        //日期
        String menudate = items.get(position).get("menudate").toString();
        Date date = null;
        // A menudate not in the form year-month-day hour:minute:second leaves date null and the
        // date view untouched.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        try {
            date = simpleDateFormat.parse(menudate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            long time = date.getTime();
            // Today's dates show a 12-hour time with AM/PM rewritten as 上午/下午; other days show
            // month and day, such as 11月05日, without the year.
            if (DateUtils.isToday(time)) {
                SimpleDateFormat s2 = new SimpleDateFormat("a hh:mm", Locale.CHINESE);
                menudate = s2.format(date);
                menudate = menudate.replace("AM", "上午").replace("PM", "下午");
                holder.dateView.setText(menudate);
            } else {
                SimpleDateFormat s2 = new SimpleDateFormat("MM月dd日", Locale.CHINESE);
                menudate = s2.format(date);
                holder.dateView.setText(menudate);
            }
        }
        if (showDelete) {
            holder.iconView.setBackgroundResource(R.drawable.delete);
        } else {
            holder.iconView.setBackgroundResource(R.drawable.a_jiantou);
        }
        // Lets the single shared listener know which row's icon was tapped.
        holder.iconView.setTag(position);
        return convertView;
    }
}
