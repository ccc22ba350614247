/*
 * Handles taps on MuLuActivity's directory list, where each row id indexes activity.items. A row
 * whose PageTitle is cat opens a nested MuLuActivity for that category, and a row whose PageTitle
 * is page opens KnowLedgeEleMainActivity with the row name. A cat row whose ClassifyItemHolder tag
 * is locked leads towards payment instead. That means a confirm dialog when a user id is stored
 * and price and menuId are set, the login screen when no user id is stored, and an error toast
 * when price or menuId is missing.
 */
package com.melvelin.mulu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.melvelin.adapter.ClassifyItemHolder;
import com.melvelin.gccss.LoginNewActivity;
import com.melvelin.gclass.DirectoryItem;
import com.melvelin.knowledgeelement.KnowLedgeEleMainActivity;

final class MenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MuLuActivity activity;

    MenuItemClickListener(MuLuActivity muluactivity) {
        super();
        activity = muluactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Rows with a negative id are ignored, and the id rather than the position indexes
        // activity.items.
        if (l >= 0L) {
            String s = activity.items.get((int)l).getName();
            String s1 = activity.items.get((int)l).getPageTitle();
            // A row with a null PageTitle, or a null or empty name, does nothing.
            if (s != null && s1 != null && !s.equals(""))
                if (s1.equals("cat")) {
                    if (((ClassifyItemHolder)view.getTag()).locked) {
                        if (!activity.app.getStoredUserId().equals("")) {
                            // Both price and menuId must be non-empty, because the payment page
                            // receives them as bookcost and menuid.
                            if (activity.price != null && !activity.price.equals("") && activity.menuId != null && !activity.menuId.equals("")) {
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                                builder.setTitle("\u63D0\u793A");
                                PayConfirmListener payconfirmlistener = new PayConfirmListener(this);
                                DismissDialogListener dismissdialoglistener = new DismissDialogListener(this);
                                builder.setMessage("\u652F\u4ED8\u540E\u5C06\u89E3\u9501\u672C\u4E66\u6240\u6709\u7AE0\u8282").setPositiveButton("\u786E\u8BA4\u652F\u4ED8", payconfirmlistener).setNegativeButton("\u53D6\u6D88", dismissdialoglistener);
                                android.app.AlertDialog alertdialog = builder.create();
                                alertdialog.setCanceledOnTouchOutside(true);
                                alertdialog.show();
                            } else {
                                Toast.makeText(activity, "\u6570\u636E\u5F02\u5E38\uFF0C\u8BF7\u91CD\u65B0\u52A0\u8F7D\uFF01\uFF01", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "\u60A8\u8FD8\u6CA1\u6709\u767B\u5F55\uFF0C\u8BF7\u5148\u767B\u5F55\uFF01", Toast.LENGTH_SHORT).show();
                            // The login screen gets method paylogin plus the same book title,
                            // price and menu id that PayConfirmListener would pass to the payment
                            // page.
                            Intent intent1 = new Intent(activity, LoginNewActivity.class);
                            intent1.putExtra("method", "paylogin");
                            intent1.putExtra("bookname", activity.titleView.getText());
                            intent1.putExtra("bookcost", activity.price);
                            intent1.putExtra("menuid", activity.menuId);
                            intent1.putExtra("textName", "\u8FD4\u56DE");
                            activity.startActivity(intent1);
                        }
                    } else {
                        // The child screen gets the same appid and the row name as classifyname,
                        // so its MenuLoadTask asks GetDirectorAndPageData for that category.
                        Intent intent = new Intent(activity, MuLuActivity.class);
                        intent.putExtra("appid", activity.appId);
                        intent.putExtra("classifyname", s);
                        activity.startActivity(intent);
                    }
                } else
                if (s1.equals("page")) {
                    Intent intent2 = new Intent(activity, KnowLedgeEleMainActivity.class);
                    intent2.putExtra("knowledgepage", s);
                    activity.startActivity(intent2);
                }
        }
    }
}
