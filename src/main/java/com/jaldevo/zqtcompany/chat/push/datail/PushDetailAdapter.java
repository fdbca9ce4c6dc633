/*
 * Shows a list of PushDetailData messages in a RecyclerView, or a single empty-or-error row in
 * place of the list. Each message row is a swipe layout with time, title, read state, category and
 * level. mEmptyType switches between the two modes: setEmpty clears the list and inserts the one
 * empty row, while resetList and addList go back to list mode. Row taps go out through listener
 * slots for delete, detail and whole-row clicks, and taps on the empty row's image go to the empty
 * listener. showDate turns message times into relative labels such as minutes ago, yesterday or
 * month-day.
 */
package com.jaldevo.zqtcompany.chat.push.datail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.lib.base.view.swip.SwipeMenuLayout;
import com.jaldevo.zqtcompany.chat.R;
import com.jaldevo.zqtcompany.chat.push.data.PushDetailData;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class PushDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private OnRecyclerViewItemClickListener listener;

    private Context context;

    private OnEmptyClickListener emptylistener;
    private LayoutInflater mLayoutInflater;

    /**
     * Holds the caller's list object, not a copy, so resetList, addList, setEmpty and removeData
     * change the list the caller passed in.
     */
    private List<PushDetailData> items;
    private onSwipeListener mOnSwipeListener;

    /**
     * Used both as the view type of the empty row and as the value mEmptyType takes while that row
     * is shown.
     */
    private final int EMPTY_VIEW = 1;
    /**
     * Only 0 or 1 in this class; it is added to the item count, and while it is 1 every position
     * is an empty row.
     */
    private int mEmptyType = 0;
    /**
     * Selects the empty row text: 0 for the no-more-data text, 1 for the network-or-server-error
     * text; any other value leaves the text view unchanged.
     */
    private int mEmptyTvType = 0;

    private onItemDetailListener mOnItemDetailListener;

    /**
     * The list must be non-null and mutable for setEmpty, resetList and addList, which call
     * isEmpty, clear and addAll on it; only getItemCount tolerates null.
     */
    public PushDetailAdapter(Context context, List<PushDetailData> items) {
        this.items = items;
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than EMPTY_VIEW, including the 0 that getItemViewType returns in
        // list mode, gets the message row layout.
        if (EMPTY_VIEW != viewType) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_push_detail_list, parent, false));
        } else {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_no_data, parent, false));
        }
    }

    /**
     * Decodes Base64 text with the DEFAULT flags, then decodes the bytes as an image; if decoding
     * throws, the stack trace is printed and null is returned, and BitmapFactory also gives null
     * for bytes that are not an image.
     */
    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder is cast according to this type, which matches what onCreateViewHolder built
        // for the same type.
        if (EMPTY_VIEW != getItemViewType(position)) {

            // position indexes items directly, which holds because in list mode the count is
            // exactly items.size(). Further down, the row root is cast to SwipeMenuLayout, so
            // item_push_detail_list must use it as its root. A null category or level hides that
            // label while an empty string keeps it visible, and any userread other than 0 counts
            // as read.
            final PushDetailData pushData = items.get(position);

            /*消息时间*/
            if(pushData.getCtime() == null || StringUtil.isEmpty(pushData.getCtime())){
                ((ItemViewHolder) holder).timeTv.setText("-月-日 --：--");
            }else {

                // Exactly 13 characters is taken as milliseconds since the epoch and read with
                // Long.parseLong, which throws on any non-digit character.
                if( pushData.getCtime().length()  == 13) {
                    long ctime = Long.parseLong(pushData.getCtime());//传入13位的时间戳
                    // Every showDate call in this method passes true, so day labels carry the
                    // clock time.
                    String time = showDate(new Date(ctime), true);//根据时间戳转化展示时间
                    ((ItemViewHolder) holder).timeTv.setText(time);
                }else {
                    // A '/' value is parsed as yyyy/MM/dd HH:mm:ss and a '-' value as yyyy-MM-dd
                    // HH:mm:ss. On a parse error, or with neither separator, timeTv shows the
                    // no-time text.
                    ((ItemViewHolder) holder).timeTv.setText("-月-日 --：--");
                    if(pushData.getCtime().contains("/")){//如果是/
                        // SimpleDateFormat uses the default locale and time zone, and parse stops
                        // at the end of the pattern, so text after the seconds is ignored.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        try {
                            Date date = simpleDateFormat.parse(pushData.getCtime());
                            ((ItemViewHolder) holder).timeTv.setText(showDate(date,true));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }else if(pushData.getCtime().contains("-")){
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            Date date = simpleDateFormat.parse(pushData.getCtime());
                            ((ItemViewHolder) holder).timeTv.setText(showDate(date,true));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            /*标题*/
            if (pushData.getTitle() != null) {
                ((ItemViewHolder) holder).titleTv.setText(pushData.getTitle());
            } else {
                ((ItemViewHolder) holder).titleTv.setText("");
            }

            /*读取状态*/
            if (pushData.getUserread() == 0) {
                ((ItemViewHolder) holder).isRead.setText("未读");
                ((ItemViewHolder) holder).isRead.setTextColor(context.getResources().getColor(R.color.colorBlueText));
            } else {
                ((ItemViewHolder) holder).isRead.setText("已读");
                ((ItemViewHolder) holder).isRead.setTextColor(context.getResources().getColor(R.color.colorGreyText));
            }

            /*消息分类*/
            if (pushData.getMsgcategory() != null) {
                ((ItemViewHolder) holder).tagsTv.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tagsTv.setText(pushData.getMsgcategory());
            } else {
                ((ItemViewHolder) holder).tagsTv.setVisibility(View.GONE);
            }

            /*消息级别*/
            if (pushData.getMsglevel() != null) {
                ((ItemViewHolder) holder).msglevelVoTv.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).msglevelVoTv.setText(pushData.getMsglevel());
            } else {
                ((ItemViewHolder) holder).msglevelVoTv.setVisibility(View.GONE);
            }

            /*滑动删除*/
            ((SwipeMenuLayout) ((ItemViewHolder) holder).itemView).setIos(false).setLeftSwipe(true);

            /*删除按钮*/
            ((ItemViewHolder) holder).del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is closed before onDel so the row does not stay swiped open; with
                    // no swipe listener set, tapping delete does nothing, not even closing the
                    // menu.
                    if (mOnSwipeListener != null) {
                        ((SwipeMenuLayout) ((ItemViewHolder) holder).itemView).quickClose();
                        // position is the index at bind time; removeData's notifyDataSetChanged
                        // rebinds the remaining rows so later taps get their new indexes.
                        mOnSwipeListener.onDel(position, pushData);
                    }
                }
            });

            /*详情点击*/
            ((ItemViewHolder) holder).contentLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no null check here, so setOnItemDetailClickListener must be called
                    // before any row content is tapped.
                    mOnItemDetailListener.onDetailClick(position, pushData);
                }
            });

            ((ItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Looks the item up again by the bind-time position rather than using the
                        // captured pushData.
                        listener.onItemClick(v, items.get(position));
                    }
                }
            });
            ((ItemViewHolder) holder).itemView.setTag(pushData);
        } else {
            if (mEmptyTvType == 0) {
                ((EmptyViewHolder) holder).mEmptyTv.setText("没有更多数据了");
            }else if (mEmptyTvType == 1){
                ((EmptyViewHolder) holder).mEmptyTv.setText("网络或服务器出现异常");
            }
            ((EmptyViewHolder) holder).mEmptyIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the empty image are dropped while no empty listener is set.
                    if (emptylistener != null) {
                        emptylistener.onEmptyClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts data rows plus mEmptyType; setEmpty empties the list before setting mEmptyType to
        // 1, so that path yields a count of 1, and a null list yields only mEmptyType.
        return items != null ? items.size() + mEmptyType : mEmptyType;
    }

    @Override
    public int getItemViewType(int position) {
        // The check ignores position, so while mEmptyType is 1 every row is an empty row.
        if (mEmptyType == 1) {
            return EMPTY_VIEW;
        }
        return super.getItemViewType(position);
    }

    public void setOnEmptyClickListener(OnEmptyClickListener emptylistener) {
        this.emptylistener = emptylistener;
    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked view's tag; message rows carry their PushDetailData as the tag set
        // in onBindViewHolder.
        if (listener != null) {
            listener.onItemClick(v, v.getTag());
        }
    }

    private int randomColor() {
        Random random = new Random();
        String[] colors = {"#eb4949", "#499deb", "#eba849", "#26b3e3"};
        return Color.parseColor(colors[random.nextInt(colors.length)]);
    }

    public void setListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Sets list mode but sends no change notification, so the caller must notify afterwards.
     * Passing the adapter's own list back in empties it, because clear runs before addAll.
     */
    public void resetList(List<PushDetailData> items) {
        mEmptyType = 0;
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Appends without notifying, like resetList, and also leaves empty mode so that a later notify
     * shows the data rows.
     */
    public void addList(List<PushDetailData> items) {
        mEmptyType = 0;
        this.items.addAll(items);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout del, contentLl;
        private TextView timeTv;
        private TextView titleTv;
        private TextView isRead;
        private TextView tagsTv;
        private TextView msglevelVoTv;
        private TextView contentTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            contentLl = itemView.findViewById(R.id.push_go_h5);
            del = itemView.findViewById(R.id.btnDelete);
            timeTv = itemView.findViewById(R.id.item_detail_time);
            titleTv = itemView.findViewById(R.id.item_detail_title);
            isRead = itemView.findViewById(R.id.item_detail_status);
            tagsTv = itemView.findViewById(R.id.item_detail_tags);
            msglevelVoTv = itemView.findViewById(R.id.item_detail_msglevelVo);
            contentTv = itemView.findViewById(R.id.item_push_detail_content);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        private TextView mEmptyTv;

        private ImageView mEmptyIv;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            mEmptyIv = itemView.findViewById(R.id.empty_iv);
            mEmptyTv = itemView.findViewById(R.id.empty_tv);
        }
    }

    /**
     * Example: with 5 items in list mode, it notifies removal of positions 0 to 4, then inserts
     * the empty row at 0, taking the count from 5 to 1. Calling it again while already empty only
     * changes mEmptyTvType and sends no notification, so the new text appears on the next bind.
     */
    public void setEmpty(int type) {
        mEmptyTvType = type;
        if (!items.isEmpty()) {
            int size = items.size();
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
        if (this.mEmptyType != EMPTY_VIEW) {
            mEmptyType = EMPTY_VIEW;
            notifyItemInserted(0);
        }
    }

    public interface onItemDetailListener {
        void onDetailClick(int position, PushDetailData data);
    }

    public void setOnItemDetailClickListener(onItemDetailListener listener) {
        mOnItemDetailListener = listener;
    }

    /*删除*/
    public interface onSwipeListener {

        void onDel(int pos, PushDetailData data);

        void onTop(int pos);
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener onDelListener) {
        this.mOnSwipeListener = onDelListener;
    }

    /**
     * The full notifyDataSetChanged after the removal rebinds every row, so click listeners, which
     * capture positions at bind time, get current indexes.
     */
    public void removeData(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the item at position with a remove notification and then an insert notification at
     * the same index; position must be from 0 to size minus 1, or remove throws.
     */
    public void refreshData(int position, PushDetailData mData) {
        items.remove(position);
        notifyItemRemoved(position);
        items.add(position, mData);
        notifyItemInserted(position);
    }

    public interface OnEmptyClickListener {

        void onEmptyClick();
    }


    /**
     * Builds a new SimpleDateFormat on each call, in the default locale and time zone.
     */
    public static String format(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Compares the message time with the current clock; showOnlyHour true appends the zero-padded
     * hour and minute. A null Boolean throws on unboxing when a branch tests it.
     */
    public static String showDate(Date date, Boolean showOnlyHour) {

        // The fixed-width string is sliced by position, which assumes a four-digit year: 0-4 year,
        // 5-7 month, 8-10 day, 11-13 hour, 14-16 minute. Month and day go through parseInt, which
        // drops zero padding (03 becomes 3), while hour and minute stay padded strings.
        String messageDateStr = format(date, "yyyy-MM-dd HH:mm:ss");
        Long messageYear = new Long(messageDateStr.substring(0, 4));
        int messageMonth = Integer.parseInt(messageDateStr.substring(5, 7));
        int messageDay = Integer.parseInt(messageDateStr.substring(8, 10));
        String messageHour = messageDateStr.substring(11, 13);
        String messageMin = messageDateStr.substring(14, 16);

        long messageTime = date.getTime();
        long nowTime = System.currentTimeMillis();
        Date nowDate = new Date(nowTime);
        String nowDateStr = format(nowDate, "yyyy-MM-dd HH:mm:ss");

        // Only the day of month is kept, so the hours branch treats any change of date within the
        // last 24 hours as yesterday.
        int nowDay = Integer.parseInt(nowDateStr.substring(8, 10));

        // Integer division splits the gap: 30 h 15 min is 108,900,000 ms, giving days 1, hours 30
        // - 24 = 6 and minutes 1815 - 1440 - 360 = 15. A future message time makes the difference
        // negative, so days, hours and minutes come out zero or negative and the method falls
        // through to the just-now label.
        long difference = nowTime - messageTime;
        long days = difference / (1000 * 60 * 60 * 24);
        long hours = (difference / (1000 * 60 * 60) - days * 24);
        long minutes = ((difference / (1000 * 60)) - days * 24 * 60 - hours * 60);
        long seconds = difference / 1000;


    /*时间规则*/

        if (days > 0) {
            // A difference of 24 to 47 hours gets the yesterday or day-before label. Two or more
            // days show month-day without zero padding, plus the time when showOnlyHour is true.
            if (days > 0 && days < 2) {
                // 24 to 47 hours back falls on yesterday's date or the day before it.
                String dayLabel = messageDay == Integer.parseInt(format(new Date(nowTime - 1000 * 60 * 60 * 24), "dd")) ? "昨天" : "前天";
                // For example, a message at 09:05 on yesterday's date gives the yesterday label
                // followed by 09:05.
                if (showOnlyHour) {
                    return dayLabel + " " + messageHour + ":" + messageMin;
                } else {
                    return dayLabel;
                }
            } else {
                // Two or more days back, a message in month 3 on day 5 at 14:07 shows as 3-5
                // 14:07, or as 3月5日 when the time is left off.
                if (showOnlyHour) {
                    return messageMonth + "-" + messageDay + " " + messageHour + ":" + messageMin;
                } else {
                    return messageMonth + "月" + messageDay + "日";
                }
            }
        } else if (hours > 0) {
            // Between one and 24 hours back: if it is now 01:30 and the message came at 23:00,
            // hours is 2 but the day numbers differ, so the yesterday label is used instead of 2
            // hours ago.
            if (messageDay != nowDay) {
                if (showOnlyHour) {
                    return "昨天 " + messageHour + ":" + messageMin;
                } else {
                    return "昨天";
                }
            } else {
                return hours + "小时前";
            }
        } else if (minutes > 0) {
            if (minutes > 0 && minutes < 1) {
                return "刚刚";
            } else {
                // minutes is at least 1 here, so a gap of 5 min 40 s gives 5 followed by the
                // minutes-ago text; gaps under a minute reach the just-now branch below.
                return minutes + "分钟前";
            }
        } else {
            return "刚刚";
        }
    }
}
