package com.jaldevo.zqt.gov.baseapp.ui.app.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppData;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the apps the user has chosen in the editor, in their saved order. Taps are handled by
 * the grid's OnItemClickListener (remove), so the cells set no listener.
 */
public class AppEditorAdapter extends BaseAdapter {

    private Context mContext;
    private List<HomeAppData> items = new ArrayList<>();

    public AppEditorAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the list by reference and does not notify; the caller calls notifyDataSetChanged.
     */
    public void setItems(List<HomeAppData> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public HomeAppData getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_homeapp_gridview, parent, false);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.tv_item_homeapp);
            holder.imageView = convertView.findViewById(R.id.iv_item_homeapp);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeAppData data = items.get(position);
        if (data != null) {
            holder.name.setText(data.getTitle() != null ? data.getTitle() : "");
            if (data.getAvatar() != null && !StringUtils.isEmpty(data.getAvatar())) {
                GlideUrl glideUrl = new GlideUrl(data.getAvatar(), new LazyHeaders.Builder().build());
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                requestOptions.centerCrop().placeholder(R.mipmap.ic_app_default)
                        .error(R.mipmap.ic_app_default)
                        .dontAnimate();
                Glide.with(mContext)
                        .load(glideUrl)
                        .apply(requestOptions)
                        .into(holder.imageView);
            } else {
                holder.imageView.setImageResource(R.mipmap.ic_app_default);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        ImageView imageView;
    }
}
