/*
 * Shows a month-by-month calendar in a seven-column grid that ends with the current month, and
 * lets the user pick a start day and an end day. initData rebuilds a flat list of month headers,
 * blank cells and days. In that list only the days from maxShowDay days ago through today are
 * enabled, with 180 days as the default. The adapter turns each entry into a cell and sends clicks
 * on enabled days to onDayClick. onDayClick updates startDate and endDate, redraws the list and
 * reports both dates as yyyy-MM-dd strings.
 */
package com.talvatia.pay.ui.timeSelector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.ui.databinding.ItemCalendarBinding;
import com.talvatia.pay.ui.databinding.ItemDayBinding;
import com.talvatia.pay.ui.databinding.ItemMonthBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 日历列表：按月显示到今天为止的日期，依次点击选择开始、结束日期（yyyy-MM-dd）
 */
public class CalendarList extends FrameLayout {
    /**
     * 未设置最大显示天数时显示的天数
     */
    private static final long DEFAULT_SHOW_DAYS = 180;
    /**
     * COLOR_SELECT fills the start and end cells, and COLOR_RANGE fills the days strictly between
     * them.
     */
    private static final int COLOR_SELECT = Color.parseColor("#04BD6E");
    private static final int COLOR_RANGE = Color.parseColor("#3304BD6E");
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    /**
     * One entry per grid cell, and the adapter reads it by position.
     */
    private final List<DateBean> dates = new ArrayList<>();
    private final CalendarAdapter adapter = new CalendarAdapter();
    private final RecyclerView recyclerView;
    private long limitDay;
    private long maxShowDay;
    /**
     * Both hold dates taken from day cells, all at midnight; endDate is set only while startDate
     * is set.
     */
    private Date startDate;
    private Date endDate;
    private OnDateSelected onDateSelected;

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = ItemCalendarBinding.inflate(LayoutInflater.from(context), this, true).recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A month header takes all 7 spans, so each month's cells start on a fresh row.
                return dates.get(position).type == DateBean.TYPE_MONTH ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Runs with maxShowDay still 0, so the default 180-day window is built first.
        initData();
    }

    /**
     * @param limitDay 可选时段的最大天数，0 为不限
     */
    public void setLimitDay(Long limitDay) {
        // Does not rebuild the list or clear a selection; the limit is checked on the next end-day
        // click.
        this.limitDay = limitDay == null ? 0 : limitDay;
    }

    public Long getLimitDay() {
        return limitDay;
    }

    /**
     * @param maxShowDay 从今天往前显示的天数，0 为默认
     */
    public void setMaxShowDay(Long maxShowDay) {
        this.maxShowDay = maxShowDay == null ? 0 : maxShowDay;
        // Rebuilding clears startDate and endDate, so a range picked before this call is lost.
        initData();
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    private void initData() {
        dates.clear();
        startDate = null;
        endDate = null;
        Calendar today = Calendar.getInstance();
        Calendar first = (Calendar) today.clone();
        // Steps back that many calendar days; month is then rewound to the 1st, so the first month
        // shows disabled days before the window.
        first.add(Calendar.DAY_OF_MONTH, (int) -(maxShowDay > 0 ? maxShowDay : DEFAULT_SHOW_DAYS));
        // clearTime sets first to midnight before month is cloned from it, so every generated day
        // is at midnight and can be compared with equals.
        Date firstDate = clearTime(first);
        Date lastDate = clearTime(today);
        Calendar month = (Calendar) first.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Continues while the 1st of the month is not after today, so the last month built is the
        // current one.
        while (!month.getTime().after(lastDate)) {
            dates.add(new DateBean(DateBean.TYPE_MONTH, month.getTime()));
            // 每月1号前按星期补空位（周日为第一列）
            for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a month that starts on
                // a Wednesday (4) gets three blanks.
                dates.add(new DateBean(DateBean.TYPE_DAY, null));
            }
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            Calendar day = (Calendar) month.clone();
            for (int i = 0; i < days; i++) {
                DateBean bean = new DateBean(DateBean.TYPE_DAY, day.getTime());
                // Days in the first month before the window, and days in the current month after
                // today, are listed but disabled.
                bean.enable = !day.getTime().before(firstDate) && !day.getTime().after(lastDate);
                dates.add(bean);
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        // Jumps to the last cell, the end of the current month, so the newest dates are visible
        // first.
        recyclerView.scrollToPosition(dates.size() - 1);
    }

    private Date clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private void onDayClick(Date date) {
        // A new start is taken when nothing is picked yet, when a full range already exists, or
        // when the tapped day comes before the start; so a third tap starts over.
        if (startDate == null || endDate != null || date.before(startDate)) {
            startDate = date;
            endDate = null;
        } else {
            // An inclusive day count: adding 12 hours before truncating rounds to the nearest
            // whole day, so a 23- or 25-hour gap still counts as one day. Example: the same day
            // gives 0 + 1 = 1, and six days later gives 7.
            long days = TimeUnit.MILLISECONDS.toDays(date.getTime() - startDate.getTime() + TimeUnit.HOURS.toMillis(12)) + 1;
            // A span over the limit shows a toast and returns, keeping the start with endDate
            // still null.
            if (limitDay > 0 && days > limitDay) {
                Toast.makeText(getContext(), "查询时段不超过" + limitDay + "天", Toast.LENGTH_SHORT).show();
                return;
            }
            // Tapping the start day again makes start and end the same day, and that cell is then
            // labelled as both.
            endDate = date;
        }
        // Every cell is rebound, because the start, end and range highlights can move anywhere in
        // the list.
        adapter.notifyDataSetChanged();
        if (onDateSelected != null) {
            onDateSelected.selected(format.format(startDate), endDate == null ? "" : format.format(endDate));
        }
    }

    public interface OnDateSelected {
        void selected(String startDate, String endDate);
    }

    /**
     * A null date marks a padding cell; enable defaults to false, so blanks and days outside the
     * window never get a click listener.
     */
    static class DateBean {
        static final int TYPE_MONTH = 0;
        static final int TYPE_DAY = 1;
        final int type;
        final Date date;
        boolean enable;

        DateBean(int type, Date date) {
            this.type = type;
            this.date = date;
        }
    }

    class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return dates.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == DateBean.TYPE_MONTH
                    ? ItemMonthBinding.inflate(inflater, parent, false).getRoot()
                    : ItemDayBinding.inflate(inflater, parent, false).getRoot();
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DateBean bean = dates.get(position);
            if (bean.type == DateBean.TYPE_MONTH) {
                ItemMonthBinding.bind(holder.itemView).tvMonth.setText(monthFormat.format(bean.date));
                return;
            }
            ItemDayBinding binding = ItemDayBinding.bind(holder.itemView);
            // Every property is reset first, because a recycled cell keeps the previous day's
            // label, background and click listener.
            binding.tvCheckInCheckOut.setText("");
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.itemView.setOnClickListener(null);
            if (bean.date == null) {
                binding.tvDay.setText("");
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(bean.date);
            binding.tvDay.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            boolean isStart = bean.date.equals(startDate);
            boolean isEnd = bean.date.equals(endDate);
            if (isStart || isEnd) {
                binding.tvCheckInCheckOut.setText(isStart && isEnd ? "开始/结束" : isStart ? "开始" : "结束");
                holder.itemView.setBackgroundColor(COLOR_SELECT);
                binding.tvDay.setTextColor(Color.WHITE);
                binding.tvCheckInCheckOut.setTextColor(Color.WHITE);
            } else {
                // Strict after and before keep the start and end cells out of the range fill;
                // those cells took the branch above.
                if (startDate != null && endDate != null && bean.date.after(startDate) && bean.date.before(endDate)) {
                    holder.itemView.setBackgroundColor(COLOR_RANGE);
                }
                // The text colour is set in both branches, for the same recycling reason.
                binding.tvDay.setTextColor(bean.enable ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            }
            // Only enabled days get a listener again, since it was cleared above.
            if (bean.enable) {
                holder.itemView.setOnClickListener(v -> onDayClick(bean.date));
            }
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }
    }
}
