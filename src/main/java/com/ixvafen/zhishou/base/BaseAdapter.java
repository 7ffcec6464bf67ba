/*
 * Base for the app's RecyclerView adapters. Rows live in mData, subclasses supply one row layout
 * and a bind method, and the base adds a footer row and click reporting. Screens fill the list
 * through addDatas by page, and taps reach a single listener with the row's current adapter
 * position.
 */
package com.ixvafen.zhishou.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mData: a row layout per item, an optional footer row, and item taps
 * reported by position.
 */
public abstract class BaseAdapter<B> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 cannot clash with item rows, which all use view type 0.
     */
    private static final int TYPE_FOOTER = -1;
    /**
     * Public because screens read the tapped bean straight from it.
     */
    public ArrayList<B> mData = new ArrayList<>();
    protected Context mContext;
    /**
     * On by default; single-screen lists call setShowFooter(false) in their constructors.
     */
    private boolean showFooter = true;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Page 1 replaces the list, any later page is appended.
     */
    public void addDatas(List<B> datas, int page) {
        // Page 1 clears the list, so a refresh replaces the rows; any other page number appends.
        if (page == 1) {
            mData.clear();
        }
        // A null list adds nothing, but page 1 still clears and the list is still redrawn.
        if (datas != null) {
            mData.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        // Redraws because the item count changes by one when the footer toggles.
        notifyDataSetChanged();
    }

    protected abstract int provideItemLayout();

    protected abstract void bindItem(ViewHolder holder, B bean, int position);

    @Override
    public int getItemCount() {
        // The footer shows only when enabled and there is at least one item: 3 items give a count
        // of 4, with the footer at position 3, and 0 items give 0.
        return mData.size() + (showFooter && !mData.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the position one past the last item; with the footer hidden, no
        // position reaches mData.size().
        return position == mData.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer is built in code, so no layout resource is needed for it.
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 20, 0, 20);
            footer.setText("没有更多了");
            return new ViewHolder(footer);
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(provideItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has no bean and no click listener.
        if (position == mData.size()) {
            return;
        }
        bindItem((ViewHolder) holder, mData.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read from the holder at click time, not taken from the bind,
                    // so a row that has moved since binding reports where it is now.
                    onItemClickListener.onItemClick(v, ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition());
                }
            }
        });
        // The click handler reads the holder back from this tag.
        holder.itemView.setTag(holder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
        public <T extends View> T get(int id) {
            // Looks the view up on every call; nothing is cached in the holder.
            return itemView.findViewById(id);
        }
    }
}
