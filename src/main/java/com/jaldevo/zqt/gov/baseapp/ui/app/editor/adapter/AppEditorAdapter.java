package com.jaldevo.zqt.gov.baseapp.ui.app.editor.adapter;

import android.content.Context;

import com.jaldevo.zqt.gov.baseapp.ui.homepage.adapter.HomeAppAdapter;

/**
 * Grid of the apps the user has chosen in the editor, in their saved order, drawn as the home grid
 * draws them. Taps are handled by the grid's OnItemClickListener (remove).
 */
public class AppEditorAdapter extends HomeAppAdapter {

    public AppEditorAdapter(Context context) {
        super(context);
    }
}
