/*
 * Feeds MsgData items to a RecyclerView, one ItemMsgBinding row each. setData and refreshAll
 * replace the whole list and redraw every row. onBindViewHolder fills in the name, content,
 * formatted creation time and image, and passes taps to the MsgClickListener. getData returns the
 * same list the adapter reads, so edits made through it are not announced to the RecyclerView
 * until a notify call.
 */
package io.rong.imkit.yx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sysavia.kb_common.bean.MsgData;
import com.sysavia.kb_home.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.MsgClickListener;
import io.rong.imkit.databinding.ItemMsgBinding;

/**
 * The system messages: name, text, time and picture of each; a tap reports the row's position.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgViewHolder> {
    private final Context context;
    private final MsgClickListener listener;
    private List<MsgData> data = new ArrayList<>();
    private boolean lastPage;

    public MsgAdapter(Context context, MsgClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<MsgData> getData() {
        return data;
    }

    public void setData(List<MsgData> data) {
        // The list is held by reference, and notifyDataSetChanged redraws all rows because no diff
        // is computed.
        this.data = data;
        notifyDataSetChanged();
    }

    public void refreshAll(List<MsgData> list) {
        setData(list);
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MsgViewHolder(ItemMsgBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, int position) {
        MsgData msg = data.get(position);
        holder.binding.tvName.setText(msg.getMessageName());
        holder.binding.tvContent.setText(msg.getContent());
        holder.binding.tvDate.setText(DateTimeUtil.INSTANCE.formatCommentTime(msg.getGmtCreate()));
        // Rows without an image collapse the ImageView. Glide is still called for every row, so a
        // recycled view's earlier image request is replaced.
        holder.binding.ivImage.setVisibility(TextUtils.isEmpty(msg.getMessageImage()) ? View.GONE : View.VISIBLE);
        Glide.with(context).load(msg.getMessageImage()).into(holder.binding.ivImage);
        // The position is read at tap time, not bind time, so it follows any moves since binding.
        // It is RecyclerView.NO_POSITION (-1) if the row was removed in the meantime.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getBindingAdapterPosition()));
    }

    public static class MsgViewHolder extends RecyclerView.ViewHolder {
        final ItemMsgBinding binding;

        MsgViewHolder(ItemMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
