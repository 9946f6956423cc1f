/*
 * Message-list item provider that shows CustomMessage entries with the item_chat_left layout. It
 * claims only CustomMessage contents and turns off read-state display. It binds nothing into the
 * inflated view, returns false for taps and long presses, and gives an empty summary text.
 */
package com.sysavia.kb_home.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysavia.kb_home.R;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class CustomMessageProvider extends BaseMessageItemProvider<CustomMessage> {

    public CustomMessageProvider() {
        // mConfig is inherited from BaseMessageItemProvider. Setting it in the constructor applies
        // it to every item this provider draws.
        mConfig.showReadState = false;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, CustomMessage customMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated with attachToRoot false, and the library's ViewHolder wraps it
        // together with the parent's context.
        View localView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_left,
                viewGroup, false); //加载xml布局文件
        ViewHolder viewHolder = new ViewHolder(viewGroup.getContext(), localView);
        return viewHolder;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // instanceof is false for null, so null content is not claimed.
        if (messageContent instanceof CustomMessage) {
            return true;
        }
        return false;
    }


    @Override
    public boolean onItemClick(ViewHolder viewHolder, CustomMessage customMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false reports the click as not consumed; the same holds for long presses
        // below.
        return false;
    }

    @Override
    public boolean onItemLongClick(ViewHolder viewHolder, CustomMessage customMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CustomMessage customMessage) {
        // Gives an empty, non-null summary for every CustomMessage.
        return new SpannableString("");
    }
}
