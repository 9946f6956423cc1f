/*
 * Adapter for a row of indicator dots, one per item, with no data of its own. Outside callers set
 * the count and the selected index, and each change calls notifyDataSetChanged so every dot is
 * rebound. Binding marks a dot by its view's selected state, so the layout's drawable decides how
 * that looks. For example, updateCount(5) then selectPosition(2) gives five dots with the third
 * one selected.
 */
package com.sysavia.kb_home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_home.R;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.DotViewHolder>{
    /**
     * Nothing checks the range, so a position outside 0..itemCount-1 leaves every dot unselected.
     */
    public int selectedPosition = 0;

    /**
     * Stays 0 until updateCount is called, so the adapter draws no dots at first.
     */
    public int itemCount;
    @Override
    public void onBindViewHolder(@NonNull DotViewHolder holder, int position) {
        holder.dotView.setSelected(position == selectedPosition);
    }

    @NonNull
    @Override
    public DotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_indicator,parent,false);
        return new DotViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /** The dots' count and the selected dot, as the pagers set them. */
    public void updateCount(int count) {
        itemCount = count;
        notifyDataSetChanged();
    }

    public void selectPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public static class DotViewHolder extends RecyclerView.ViewHolder{
        public ImageView dotView;
        public DotViewHolder(@NonNull View itemView) {
            super(itemView);
            dotView = itemView.findViewById(R.id.dot);
        }
    }
}
