/*
 * Binds a list of AppData entries to grid cells, each showing a title and an icon. getView reuses
 * recycled cells through a holder kept in the view tag. It fills the title, or leaves it empty
 * when missing, and loads the avatar URL with Glide or falls back to the default icon. A cell
 * click goes to the listener registered with setOnAppClickListener. setData swaps the contents in
 * place without notifying, so the caller must call notifyDataSetChanged afterwards for the grid to
 * redraw.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.adapter;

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
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppData;

import java.util.ArrayList;
import java.util.List;

public class AppGridAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The initializer is replaced by whatever list the constructor receives, so setData clears and
     * refills that same list object.
     */
    private List<AppData> appData = new ArrayList<>();
    private OnAppClickListener onAppClickListener;

    public AppGridAdapter(Context mContext, List<AppData> gridAppData) {
        this.mContext = mContext;
        appData = gridAppData;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid rather than an exception.
        return appData == null ? 0 : appData.size();
    }

    @Override
    public AppData getItem(int position) {
        return appData == null ? null : appData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HotCityViewHolder holder;
        // Cells are inflated only when the grid has none to recycle; the holder stored as the tag
        // spares repeated findViewById calls on later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_homeapp_gridview, parent, false);
            holder = new HotCityViewHolder();
            holder.name = convertView.findViewById(R.id.tv_item_homeapp);
            holder.imageView = convertView.findViewById(R.id.iv_item_homeapp);
            convertView.setTag(holder);
        } else {
            holder = (HotCityViewHolder) convertView.getTag();
        }
        if (appData.get(position) != null){
            if (appData.get(position).getTitle() != null){
                holder.name.setText(appData.get(position).getTitle());
            } else {
                holder.name.setText("");
            }
            // The listener is attached on each bind so a recycled cell reports the entry at its
            // current position; onAppClickListener is read at click time, so registering it after
            // binding still works.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAppClickListener != null){
                        onAppClickListener.onAppClick(appData.get(position));
                    }
                }
            });
            // The else branch sets the default icon explicitly because a recycled cell would
            // otherwise keep the previous entry's image.
            if (appData.get(position).getAvatar() != null && !StringUtils.isEmpty(appData.get(position).getAvatar())) {
                GlideUrl glideUrl = new GlideUrl(appData.get(position).getAvatar(),
                        new LazyHeaders.Builder().build());
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                // The same default icon shows while loading and when the load fails; dontAnimate
                // stops a fade-in when a cell is rebound.
                requestOptions.centerCrop().placeholder(R.mipmap.ic_app_default)
                        .error(R.mipmap.ic_app_default)
                        .dontAnimate().centerCrop();
                Glide.with(mContext)
                        .load(glideUrl)
                        .apply(requestOptions)
                        .into(holder.imageView);
            }else {
                holder.imageView.setImageResource(R.mipmap.ic_app_default);
            }
        }

        return convertView;
    }

    /**
     * Copies the given entries into the existing list and does not notify the grid itself.
     */
    public void setData(List<AppData> data) {
        this.appData.clear();
        this.appData.addAll(data);
    }

    public static class HotCityViewHolder {
        TextView name;
        ImageView imageView;
    }

    public void setOnAppClickListener(OnAppClickListener onAppClickListener) {
        this.onAppClickListener = onAppClickListener;
    }

    /*分类按钮回调接口，点击gv的条目拿到Item实体类*/
    public interface OnAppClickListener {
        void onAppClick(AppData appData);
    }
}
