/*
 * Helpers that build an anchored PopupMenu and attach string arrays to an AutoCompleteTextView or
 * a Spinner through a shared ArrayAdapter factory. The popup variant inflates a menu resource,
 * appends extra string items and forces item icons to show. The caller gets the PopupMenu back to
 * set its own listeners and call show.
 */
package com.app.library.widget.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.app.library.R;

import java.lang.reflect.Field;

public class MenuView {
    public static PopupMenu config(Context context, View anchor, int menuId, String... data) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        Menu menu = popupMenu.getMenu();
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(menuId, menu);
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                // Each string goes after the inflated items in group 0, with id and order both
                // equal to its array index, e.g. data {"Edit","Delete"} gives ids 0 and 1.
                menu.add(0, i, i, data[i]);
            }
        }
        // These listeners are placeholders; callers replace them with their own, since PopupMenu
        // keeps only one of each.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return false;
            }
        });
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
        try {
            // 通过反射强制显示菜单图标
            Field field = popupMenu.getClass().getDeclaredField("mPopup");
            field.setAccessible(true);
            MenuPopupHelper mHelper = (MenuPopupHelper) field.get(popupMenu);
            mHelper.setForceShowIcon(true);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        return popupMenu;
    }

    /**
     * 关联AutoCompleteTextView
     */
    public static void config(Context context, AutoCompleteTextView actv, String[] arr) {
        actv.setAdapter(getAdapter(context, arr));
    }

    /**
     * 关联Spinner
     */
    public static void config(Context context, Spinner spv, String[] arr) {
        spv.setAdapter(getAdapter(context, arr));
    }

    private static ArrayAdapter<String> getAdapter(Context mContext, String[] arr) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.menu_item_select, arr);
        adapter.setDropDownViewResource(R.layout.menu_item_drop);
        return adapter;
    }
}
