/*
 * Builds its rows in code from the list given to setMenuItems. Each MenuItem becomes a 48dp
 * centred text row in the layout's items container, with a 1px line between rows, and the cancel
 * view dismisses the dialog. onStart then stretches the dialog window to full width and pins it to
 * the bottom.
 */
package com.jaldevo.lib.base.view.menufragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevo.zqt.gov.baseapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu sliding in at the bottom of the screen: one row per MenuItem and a cancel row below.
 * A framework DialogFragment, shown with the activity's getFragmentManager().
 */
public class BottomMenuFragment extends DialogFragment {

    /**
     * Read only in onCreateView, so it must be set before the view is built; with an empty list
     * only the cancel row shows.
     */
    private List<MenuItem> menuItems = new ArrayList<>();

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme, only without a title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_bottom_menu, container, false);
        LinearLayout itemsLl = (LinearLayout) view.findViewById(R.id.base_bottom_menu_items);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            if (i > 0) {
                View line = new View(getActivity());
                line.setBackgroundColor(getResources().getColor(R.color.colorLine));
                itemsLl.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView tv = new TextView(getActivity());
            tv.setText(item.getText());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(getResources().getColor(R.color.colorBlackText));
            // A MenuItemOnClickListener closes the menu itself, and a row with no listener does
            // nothing when tapped.
            tv.setOnClickListener(item.getMenuItemOnClickListener());
            itemsLl.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        }
        view.findViewById(R.id.base_bottom_menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted here, after super.onStart, so full width and bottom gravity
        // replace the theme's defaults. The transparent background leaves only the inflated layout
        // visible.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
