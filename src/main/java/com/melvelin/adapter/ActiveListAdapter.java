/*
 * Backs a list of records whose rows each show a shortened title, a date and a clickable icon,
 * read from maps keyed "title" and "active_date". getView inflates a row only once, caches its
 * three TextViews in an ActiveHolder stored as the view's tag, and rebinds that holder when the
 * row is reused. The icon's click listener is the hosting context itself, cast to one of three
 * activity types chosen by the type string. Each icon is tagged with its row position so that
 * shared listener can tell which row was tapped, and showDelete picks the icon background: a
 * delete image or an arrow.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvelin.gccss.ActiveAndCollectionActivity;
import com.melvelin.gccss.ActivePageActivity;
import com.melvelin.zhihuiyisheng.R;
import com.zy.zhihuixilie_yisheng_duizhengzhaoyao.SCHYZX;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <h1 align="center">申请记录列表适配器</h1>
 */
public final class ActiveListAdapter extends BaseAdapter {
    Context context;
    List<Map<String, String>> items;
    boolean showDelete;
    LayoutInflater inflater;
    /**
     * Chooses the cast for icon clicks: "3" and "9" each have their own branch, and anything else,
     * including this empty default, falls to ActivePageActivity.
     */
    String type = "";

    /**
     * <h2 align="center">构造</h2>
     *
     * @param context context
     * @param list    数据
     */
    public ActiveListAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.items = list;
        // With this constructor type stays empty, so the context must be an ActivePageActivity or
        // the cast in getView fails.
        showDelete = false;
        inflater = LayoutInflater.from(this.context);

    }

    public ActiveListAdapter(Context context, List<Map<String, String>> list, boolean isShowDelete, String t) {
        this.context = context;
        this.items = list;
        showDelete = isShowDelete;
        type = t;
        inflater = LayoutInflater.from(this.context);

    }

    public int getCount() {
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {

        if (items != null)
            return items.get(position);
        else
            return null;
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
        ActiveHolder holder;
        // Listener and holder are set only when a row is first inflated, and a recycled row keeps
        // that listener, which is why the position travels in the icon's tag instead.
        if (convertView == null) {
            holder = new ActiveHolder(this);
            convertView = inflater.inflate(R.layout.list_active, null);
            holder.iconView = (TextView) convertView.findViewById(R.id.tv_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.apply_name);
            holder.dateView = (TextView) convertView.findViewById(R.id.apply_date);
            if (type.equals("3")) {
                holder.iconView.setOnClickListener((ActiveAndCollectionActivity) context);

            } else {
                if (type.equals("9")) {
                    holder.iconView.setOnClickListener((SCHYZX) context);
                } else {
                    holder.iconView.setOnClickListener((ActivePageActivity) context);
                }
            }
            convertView.setTag(holder);//为view设置标签
        } else {
            holder = (ActiveHolder) convertView.getTag();//取出holder
        }
        //标题取最后一个“-”之后的部分，超过15个字符时截断
        String string = items.get(position).get("title")
                .toString();
        // Example: "内科-张三" splits into two parts and the last, "张三", is shown; a title with no
        // dash is shown whole.
        String[] s = string.split("-");
        String yishengname = s[s.length - 1];
        // A 20-character tail becomes its first 15 characters plus "...", 18 characters in all.
        if (yishengname.length() > 15) {
            yishengname = yishengname.substring(0, 15);
            yishengname = yishengname + "...";
        }
        holder.nameView.setText(yishengname);

        //日期
        String active_date = items.get(position).get("active_date")
                .toString();
        Date date = null;
        // Stored dates must have the form year-month-day hour:minute:second; if parsing fails,
        // date stays null and the date view is left unchanged, so a recycled row can still show
        // the earlier row's date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        try {
            date = simpleDateFormat.parse(active_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            long time = date.getTime();
            if (DateUtils.isToday(time)) {
                // "a hh:mm" gives a 12-hour time with its marker; the replace calls turn an
                // English AM or PM into 上午 or 下午, and any other marker text passes through
                // unchanged.
                SimpleDateFormat s2 = new SimpleDateFormat("a hh:mm", Locale.CHINESE);
                active_date = s2.format(date);
                active_date = active_date.replace("AM", "上午").replace("PM", "下午");
                holder.dateView.setText(active_date);
            } else {
                // Dates other than today show only month and day, such as 03月07日, without the
                // year.
                SimpleDateFormat s2 = new SimpleDateFormat("MM月dd日", Locale.CHINESE);
                active_date = s2.format(date);
                holder.dateView.setText(active_date);
            }
        }
        if (showDelete) {
            holder.iconView.setBackgroundResource(R.drawable.delete);
        } else {
            holder.iconView.setBackgroundResource(R.drawable.a_jiantou);
        }
        // Stores the row position on the icon so the shared activity listener can find the tapped
        // item.
        holder.iconView.setTag(position);
        return convertView;
    }

}
