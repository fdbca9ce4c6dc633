package com.jaldevo.zqt.gov.baseapp.ui.homepage.adapter;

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
 * Grid of the user's own apps on the home page, one cell per HomeAppData with its title and icon.
 * The caller appends a "更多" entry with an empty avatar as the last cell; it is drawn with the
 * "more" icon. Taps are handled by the grid's OnItemClickListener, so the cells set no listener.
 */
public class HomeAppAdapter extends BaseAdapter {

    private Context mContext;
    private List<HomeAppData> items = new ArrayList<>();

    public HomeAppAdapter(Context context) {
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
            } else if ("更多".equals(data.getTitle())) {
                // 更多
                holder.imageView.setImageResource(R.mipmap.ic_home_app_more);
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
