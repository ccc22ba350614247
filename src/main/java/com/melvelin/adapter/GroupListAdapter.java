/*
 * Backs a two-level expandable menu in which each MenuGroup is a group row and each ApplyMenu in
 * its menus list is a child row showing the menu name. A group row shows its title and an arrow
 * that points down when expanded and right when collapsed. Binding a child creates the
 * CdssDatabaseHelper if needed and opens the SQLCipher database if it is not open. It then gives
 * the row a ChildClickListener, which on a tap uses this adapter's database, cursor and context
 * fields.
 */
package com.melvelin.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelin.gclass.ApplyMenu;
import com.melvelin.gclass.CdssDatabaseHelper;
import com.melvelin.gclass.MenuGroup;
import com.melvelin.zhihuiyisheng.R;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public final class GroupListAdapter extends BaseExpandableListAdapter {
    /**
     * Package-private so ChildClickListener can store its query result here and close it.
     */
    Cursor cursor;
    /**
     * Opened on the first child bind and reopened whenever a later bind finds it closed;
     * package-private so ChildClickListener can write through it.
     */
    SQLiteDatabase database;
    Context context;
    private CdssDatabaseHelper dbHelper;
    private List<MenuGroup> groups;

    public GroupListAdapter(Context context, List<MenuGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ApplyMenu applyMenu = groups.get(groupPosition).getMenus().get(childPosition);
        return applyMenu;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // The database is opened here on a child bind when it is not already open, so it is available
        // before any child can be clicked.
        if (dbHelper == null) {
            dbHelper = new CdssDatabaseHelper(context);
        }
        if (database == null || !database.isOpen()) {
            database = dbHelper.getWritableDatabase("DATABASE_PASSWORD");
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.child, null);

        }
        TextView textView = (TextView) convertView.findViewById(R.id.child_name);
        final ApplyMenu applyMenu = groups.get(groupPosition).getMenus().get(childPosition);
        textView.setText(applyMenu.getMenuName());

        // A fresh listener on each bind ties a recycled row to the menu item it now shows.
        convertView.setOnClickListener(new ChildClickListener(GroupListAdapter.this, applyMenu));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose menus list is null counts as having no children.
        return groups.get(groupPosition).getMenus() != null ? groups.get(groupPosition).getMenus().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns only the title string, which getGroupView shows as the row text.
        return groups.get(groupPosition).getTitle();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.group_title);
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
        textView.setText(getGroup(groupPosition).toString());
        if (isExpanded) {// true is Expanded or false is not isExpanded
            iv.setBackgroundResource(R.drawable.group_down);
        } else {
            iv.setBackgroundResource(R.drawable.group_right);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) { //设置二级菜单是否可点击
        return true;
    }

}
