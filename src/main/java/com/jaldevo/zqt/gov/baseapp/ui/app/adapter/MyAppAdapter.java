/*
 * Binds a list of HomeAppData to RecyclerView rows that each show a title and an icon. setItems
 * swaps in the list, and onBindViewHolder fills one row. It also sets a click listener that wraps
 * the entry as a ContainerApp (id, address as the URL, title as the name) and hands it to
 * ContainerUtil.openPublicH5. Icons load through Glide, with a default image when an avatar is
 * missing or fails to load.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppData;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own apps in the App centre's horizontal strip: one icon and title per entry; a tap
 * opens the app in the web container, as the catalogue's cells do.
 */
public class MyAppAdapter extends RecyclerView.Adapter<MyAppAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setItems is called.
     */
    private List<HomeAppData> items = new ArrayList<>();

    public MyAppAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the list by reference and does not notify; the caller calls notifyDataSetChanged.
     */
    public void setItems(List<HomeAppData> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still gives the row correct layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homeapp_gridview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the anonymous listener and ContainerApp can capture it; the ContainerApp
        // reads id, address and title from this entry when the container asks for them.
        final HomeAppData data = items.get(position);
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so a recycled row opens its current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContainerUtil.openPublicH5(mContext, new ContainerApp() {
                    @Override
                    public String getId() {
                        return data.getId();
                    }

                    @Override
                    public String getUrl() {
                        return data.getAddress();
                    }

                    @Override
                    public String getName() {
                        return data.getTitle();
                    }
                });
            }
        });
        // The text is set even when the title is missing, so a recycled row does not keep the
        // previous entry's title.
        holder.name.setText(data.getTitle() != null ? data.getTitle() : "");
        // Only a non-empty avatar URL is loaded. Otherwise the else branch sets the default icon,
        // which also replaces any image a recycled row still shows.
        if (data.getAvatar() != null && !StringUtils.isEmpty(data.getAvatar())) {
            GlideUrl glideUrl = new GlideUrl(data.getAvatar(), new LazyHeaders.Builder().build());
            RequestOptions requestOptions = new RequestOptions();
            // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded image on disk,
            // so icons redrawn while scrolling are not fetched again.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            // The default icon shows while loading and after a failed load; dontAnimate skips the
            // fade when a recycled row gets a new image.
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

    @Override
    public int getItemCount() {
        // A null list, possible after setItems(null), counts as no rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the title and icon views once per inflated row, so later binds do not search the
     * view tree.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_item_homeapp);
            imageView = itemView.findViewById(R.id.iv_item_homeapp);
        }
    }
}
