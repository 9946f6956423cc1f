/*
 * Binds a list of UserNoticeInfo notices to rows in one of four layouts, chosen by the newsType
 * passed to the constructor: 2 for comment replies, 3 for follows, 4 for a list layout and any
 * other value for likes. getItemViewType returns newsType for every position, so all rows of one
 * adapter share a layout and a binding branch. bindViewHolder fills the avatar, name and time from
 * the notice's user and extra data, sets the texts for its notice kind and wires clicks to an
 * optional OnItemClickListener. That listener is looked up when a click happens, not at bind time,
 * so it can be set or replaced after rows are bound.
 */
package io.rong.imkit.yx.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.kb_common.base.BaseAdapter;
import com.sysavia.kb_common.bean.CommentNotice;
import com.sysavia.kb_common.bean.NoticeExtra;
import com.sysavia.kb_common.bean.UserInfo;
import com.sysavia.kb_common.bean.UserNoticeInfo;
import com.sysavia.kb_common.extension.ViewExtensionKt;
import com.sysavia.kb_home.util.DateTimeUtil;
import com.sysavia.kb_common.widget.BorderPhotoView;

import io.rong.imkit.R;

public class NewsMsgAdapter extends BaseAdapter<UserNoticeInfo, NewsMsgAdapter.NewsMsgViewHolder> {
    /**
     * Fixed at construction and read by getItemViewType, getLayoutId and bindViewHolder; the
     * values 2, 3 and 4 have their own branches, and every other value falls through to the like
     * layout and binding.
     */
    private final int newsType;

    /**
     * May stay null; every click handler below checks it at click time, so a click with no
     * listener does nothing.
     */
    private OnItemClickListener onItemClickListener;


    public NewsMsgAdapter(int newsType) {
        this.newsType = newsType;
    }

    /**
     * Clears the date first, so a reused holder never keeps the previous notice's time when this
     * notice has no extra data or no timestamp.
     */
    private static void setCreateTime(TextView tvDate, UserNoticeInfo info) {
        NoticeExtra noticeExtra = info.getNoticeExtra();
        tvDate.setText("");
        if (noticeExtra != null) {
            String gmtCreate = noticeExtra.getGmtCreate();
            if (!TextUtils.isEmpty(gmtCreate)) {
                // The timestamp must be a decimal long string, or parseLong throws
                // NumberFormatException. A null or empty value leaves the view empty.
                tvDate.setText(DateTimeUtil.INSTANCE.formatCommentTime(Long.parseLong(gmtCreate)));
            }
        }
    }

    /** A row without a user: no name, the placeholder avatar and nothing to open. */
    private static void showNoUser(NewsMsgViewHolder holder) {
        holder.name.setText("");
        holder.ivBorderHead.updatePhotos(R.mipmap.default_black_head, 13, null, 8, 0);
        // Holders are reused, so clearing the listener stops a row without a user from opening the
        // user of whatever row last used this holder.
        holder.ivBorderHead.setOnClickListener(null);
    }

    /**
     * Ignores position, so one adapter only ever has a single view type.
     */
    @Override
    public int getItemViewType(int position) {

        return newsType;
    }

    /**
     * Ignores viewType and maps newsType directly; for example, 2 gives the comment layout, 4 the
     * image-and-text list layout, and 0 or 1 the like layout.
     */
    @Override
    public int getLayoutId(int viewType) {
        int layoutId;
        switch (newsType) {
            case 2:
                layoutId = R.layout.item_news_comment;
                break;
            case 3:
                layoutId = R.layout.item_news_fans;
                break;
            case 4:
                layoutId = R.layout.item_news_list_iv_tv;
                break;
            default:
                layoutId = R.layout.item_news_like;
                break;
        }

        return layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void bindViewHolder(NewsMsgViewHolder holder, UserNoticeInfo item, int position) {
        // getItemViewType returns newsType whatever its argument, so this just tests whether
        // newsType is 3, the follow notices.
        if (getItemViewType(newsType) == 3) {
            UserInfo userInfo = item.getUserInfo();
            int followTogether = item.getFollowTogether();
            // Resets the button's visibility and click handler first because the holder may be
            // reused; only the branches for values 1 and 3 attach a new handler.
            holder.btn.setVisibility(View.VISIBLE);
            holder.btn.setOnClickListener(null);
            // With followTogether 0 the button ends up hidden, even though its selected state and
            // color are still set.
            if (followTogether == 0) {
                holder.content.setText(R.string.tips_follow_0);
                holder.btn.setSelected(false);
                holder.btn.setTextColor(Color.parseColor("#94ADB3"));
                holder.btn.setVisibility(View.GONE);
            } else if (1 == followTogether) {
                holder.content.setText(R.string.tips_follow_1);
                holder.btn.setSelected(true);
                holder.btn.setTextColor(Color.parseColor("#FFE496FF"));
                holder.btn.setText(R.string.action_follow_1);
                // The lambda captures the position and followTogether value from this bind, so a
                // click reports, for example, (5, 1) for the row bound at position 5 with value 1.
                holder.btn.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onFollowClick(position, followTogether);
                    }
                });


            } else if (2 == followTogether) {


                holder.content.setText(R.string.tips_follow_2);
                holder.btn.setSelected(true);
                holder.btn.setTextColor(Color.parseColor("#FFE496FF"));
                holder.btn.setText(R.string.action_follow_2);

            } else if (3 == followTogether) {

                holder.content.setText(R.string.tips_follow_3);
                holder.btn.setSelected(true);
                holder.btn.setTextColor(Color.parseColor("#FFE496FF"));
                holder.btn.setText(R.string.action_follow_3);
                holder.btn.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onFollowClick(position, followTogether);
                    }
                });


            }
            // Same user block as the other branches: name, avatar with frame, and a click that
            // reports the bound position.
            if (userInfo != null) {
                holder.name.setText(userInfo.getUserName());
                holder.ivBorderHead.updatePhotos(userInfo.getUserImage(), 13, userInfo.getFrameImage(), 8, 0);
                holder.ivBorderHead.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onUserDetail(position);
                    }
                });
            } else {
                showNoUser(holder);
            }
            setCreateTime(holder.date, item);
        } else if (getItemViewType(newsType) == 2) {
            UserInfo userInfo = item.getUserInfo();
            setCreateTime(holder.date, item);
            if (userInfo != null) {
                holder.name.setText(userInfo.getUserName());
                holder.ivBorderHead.updatePhotos(userInfo.getUserImage(), 13, userInfo.getFrameImage(), 8, 0);
                holder.ivBorderHead.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onUserDetail(position);
                    }
                });
            } else {
                showNoUser(holder);
            }
            CommentNotice commentNotice = item.getCommentNotice();
            NoticeExtra itemNoticeExtra = item.getNoticeExtra();
            // Reply text, cover image and click handlers are set only when both the comment data
            // and the extra data are present.
            if (commentNotice != null && itemNoticeExtra != null) {

                int commentLevel = commentNotice.getCommentLevel();
                // Level 1 hides the quoted text and passes the share comment id as both the
                // shareCommentId and the commentId arguments. Level 2 shows the replied-to text
                // and passes the parent comment id as commentId. Any other level sets no reply
                // text or reply handler, but the cover and detail click below still apply.
                if (1 == commentLevel) {
                    holder.content.setText(R.string.tips_reply_1);
                    holder.tvOneLevel.setVisibility(View.GONE);
                    holder.replyContent.setText(commentNotice.getCommentContent());
                    holder.reply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                // The user name is read from the name view when clicked, so it is
                                // the user's name or the empty text set by showNoUser.
                                onItemClickListener.onReplyClick(itemNoticeExtra.getShareId(), 2, commentNotice.getShareCommentId(), commentNotice.getCommentUserId(), commentNotice.getCommentAgentId(), commentNotice.getShareCommentId(), holder.name.getText().toString());
                            }
                        }
                    });
                } else if (2 == commentLevel) {
                    holder.content.setText(R.string.tips_reply_2);
                    holder.tvOneLevel.setVisibility(View.VISIBLE);
                    holder.replyContent.setText(commentNotice.getCommentContent());
                    holder.tvOneLevel.setText(commentNotice.getReplyCommentContent());
                    holder.reply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onReplyClick(itemNoticeExtra.getShareId(), 2, commentNotice.getShareCommentId(), commentNotice.getCommentUserId(), commentNotice.getCommentAgentId(), commentNotice.getParentCommentId(), holder.name.getText().toString());
                            }
                        }
                    });

                }
                // Opens the content detail with type 2, the share comment id and the comment's
                // level; clLike is the row area that takes this click.
                ViewExtensionKt.loadImage(holder.cover, itemNoticeExtra.getCoverUrl());
                holder.clLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onToUGCDetail(itemNoticeExtra.getShareId(), 2, commentNotice.getShareCommentId(), commentNotice.getCommentLevel());
                        }
                    }
                });
            }
        } else if (getItemViewType(newsType) != 4) {
            UserInfo userInfo = item.getUserInfo();
            holder.content.setText(R.string.tips_like);
            setCreateTime(holder.date, item);
            if (userInfo != null) {
                holder.name.setText(userInfo.getUserName());
                holder.ivBorderHead.updatePhotos(userInfo.getUserImage(), 13, userInfo.getFrameImage(), 8, 0);
                holder.ivBorderHead.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onUserDetail(position);
                    }
                });
            } else {
                showNoUser(holder);
            }
            NoticeExtra noticeExtra = item.getNoticeExtra();
            if (noticeExtra != null) {
                // Cover and detail click are set only when extra data is present.
                ViewExtensionKt.loadImage(holder.cover, noticeExtra.getCoverUrl());
                holder.clLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // Likes pass type 1 with an empty comment id and level 0, since no
                            // comment is involved.
                            onItemClickListener.onToUGCDetail(noticeExtra.getShareId(), 1, "", 0);
                        }
                    }
                });
            }

        } else {
            getItemViewType(newsType);
        }


    }

    @Override
    public NewsMsgViewHolder getViewHolder(View holder, int viewType) {
        return new NewsMsgViewHolder(holder);
    }

    /**
     * Looks up every view that any of the four layouts may hold; findViewById returns null for an
     * id missing from the inflated layout, which is why several fields are marked Nullable. Each
     * binding branch touches only the views its layout provides.
     */
    public class NewsMsgViewHolder extends RecyclerView.ViewHolder {
        private final BorderPhotoView ivBorderHead;
        private final TextView name, content, date;
        private final ImageView cover;
        private final @Nullable
        TextView replyContent;
        private final @Nullable
        TextView reply;
        private final @Nullable
        ConstraintLayout clLike;
        private final @Nullable
        TextView tvOneLevel;
        private final TextView btn;

        public NewsMsgViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBorderHead = itemView.findViewById(R.id.ivBorderHead);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            date = itemView.findViewById(R.id.tv_date);
            cover = itemView.findViewById(R.id.iv_cover);
            replyContent = itemView.findViewById(R.id.tv_reply_content);
            reply = itemView.findViewById(R.id.tv_reply);
            tvOneLevel = itemView.findViewById(R.id.tvOneLevel);
            btn = itemView.findViewById(R.id.tv_btn_msg);
            clLike = itemView.findViewById(R.id.clLike);
        }
    }

    /**
     * Callbacks for row clicks; positions are the adapter positions captured when the row was
     * bound.
     */
    public interface OnItemClickListener {

        void onUserDetail(int position);

        /**
         * type is 2 for comment notices and 1 for likes; filterCommentId is the share comment id,
         * or empty for likes, where commentLevel is 0.
         */
        void onToUGCDetail(String shareId, int type, String filterCommentId, int commentLevel);

        /**
         * commentReplyUserId and commentReplyAgentId receive the comment author's user and agent
         * ids, and commentId is the share comment id for level 1 or the parent comment id for
         * level 2.
         */
        void onReplyClick(String shareId, int type, String shareCommentId, String commentReplyUserId, String commentReplyAgentId, String commentId, String userName);

        /**
         * followType is the followTogether value of the clicked row, 1 or 3.
         */
        void onFollowClick(int position, int followType);

        void onChatClick(int position);

    }

}
