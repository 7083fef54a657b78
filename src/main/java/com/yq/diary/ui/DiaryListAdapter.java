/*
 * Shows diary entries in a RecyclerView, one inflated row per entry. It reads the caller's list
 * directly, so item count and contents follow that list. Each bind marks entries whose date text
 * equals today's from DateUtils.formatToday, fills title, date and tag, and shows the delete icon
 * only on the row at selectedPosition. A tap toggles that icon and rebinds the previously selected
 * row. A long press opens UpdateDiaryActivity with the entry's fields, and the delete icon posts a
 * ValueHolder with the bound position on the default EventBus.
 */
package com.yq.diary.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yq.diary.R;
import com.yq.diary.holder.ValueHolder;
import com.yq.diary.model.DiaryItem;
import com.yq.diary.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DiaryListAdapter extends RecyclerView.Adapter<DiaryListAdapter.DiaryViewHolder> {
    private LayoutInflater inflater;
    private List<DiaryItem> items;
    /**
     * -1 means no row is selected; otherwise it is the one adapter position whose delete icon is
     * shown.
     */
    private int selectedPosition = -1;

    public DiaryListAdapter(Context context, List<DiaryItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final DiaryViewHolder holder, final int position) {
        // Entry dates must use the same unpadded year/month/day text to match, and today is read
        // again on every bind.
        String date = DateUtils.formatToday().toString();
        // Other days get the row's own icon back, since a recycled holder may still show today's.
        if (items.get(position).getDate().equals(date)) {
            holder.todayIcon.setImageResource(R.drawable.ic_today);
        } else {
            holder.todayIcon.setImageResource(R.drawable.circle_blue);
        }
        holder.titleText.setText(items.get(position).getTitle());
        holder.dateText.setText(items.get(position).getDate());
        holder.contentText.setText("       " + items.get(position).getTag());
        holder.deleteButton.setVisibility(View.INVISIBLE);
        // Set from selectedPosition on every bind, so a recycled holder never keeps another row's
        // delete icon.
        if (selectedPosition == position) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.deleteButton.getVisibility() == View.VISIBLE) {
                    holder.deleteButton.setVisibility(View.GONE);
                } else {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                }
                // For example, with row 0 selected, tapping row 2 rebinds row 0 to hide its icon,
                // shows row 2's icon and stores 2.
                if (selectedPosition != position) {
                    notifyItemChanged(selectedPosition);
                }
                selectedPosition = position;
            }
        });
        // Returning true consumes the long press, so the tap listener doesn't also toggle the
        // icon.
        holder.itemLayout.setOnLongClickListener(v -> {
            DiaryItem item = items.get(position);
            UpdateDiaryActivity.launch(v.getContext(), item.getDate(), item.getTitle(), item.getContent(), item.getTag());
            return true;
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the bound position captured at bind time; the subscriber uses it as the
                // index to delete. The selection is cleared so the row moving up shows no icon.
                selectedPosition = -1;
                EventBus.getDefault().post(new ValueHolder(position));
            }
        });
    }

    @Override
    public DiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new DiaryViewHolder(inflater.inflate(R.layout.view_item_diary_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so each bind reuses them.
     */
    public static class DiaryViewHolder extends RecyclerView.ViewHolder {
        ImageView todayIcon;
        TextView titleText;
        TextView dateText;
        TextView contentText;
        ImageView deleteButton;
        LinearLayout itemLayout;
        DiaryViewHolder(View itemView) {
            super(itemView);
            todayIcon = itemView.findViewById(R.id.iv_today_icon);
            titleText = itemView.findViewById(R.id.tv_title_text);
            dateText = itemView.findViewById(R.id.tv_date_text);
            contentText = itemView.findViewById(R.id.tv_content_text);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }
}
