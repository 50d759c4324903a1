/*
 * Shows the user's private conversations from the RongIM client as rows with portrait, title,
 * latest-message summary, time and unread badge, and opens a private chat when a row is tapped.
 * Conversations arrive asynchronously into conversationList, which both the adapter and the click
 * handler index by position. After each load, showList toggles the empty view and refreshes the
 * rows. titleOf supplies the same title to the row and to the opened chat.
 */
package com.melravel.melravel.rongyun;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.rongyun.message.LocalVideoMessage;
import com.melravel.melravel.rongyun.message.VideoReplaceMessage;
import com.melravel.melravel.rongyun.myopinion.CustomMessage;
import com.melravel.melravel.rongyun.myopinion.ShareCustomMessage;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 会话列表：当前用户的私聊会话，最新的在前；点击进入该会话。每次回到本页重新加载。
 */
public class ConversationListActivity extends BaseActivity {
    private MyTitleBar myTitleBar;
    private ListView lv_conversation;
    private View ll_empty;
    /**
     * Filled only by the loadConversations callbacks; list view positions are indexes into it.
     */
    private List<Conversation> conversationList = new ArrayList<>();
    private ConversationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation_list;
    }

    @Override
    protected void initView() {
        super.initView();
        myTitleBar = (MyTitleBar) findViewById(R.id.mytitlebar);
        lv_conversation = (ListView) findViewById(R.id.lv_conversation);
        ll_empty = findViewById(R.id.ll_empty);
        myTitleBar.getTextMid().setText("我的消息");
        adapter = new ConversationAdapter(this);
        lv_conversation.setAdapter(adapter);
    }

    @Override
    protected void listener() {
        super.listener();
        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv_conversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes conversationList, which matches the rows because the
                // adapter reads the same list.
                Conversation conversation = conversationList.get(position);
                // The chat opens with the other user's id as target and the row's title as the
                // chat title.
                RongIM.getInstance().startPrivateChat(ConversationListActivity.this,
                        conversation.getTargetId(), titleOf(conversation));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so read state and new messages show after leaving a chat.
        loadConversations();
    }

    /**
     * Only PRIVATE conversations are requested, so group and other conversation types never appear
     * here.
     */
    private void loadConversations() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Cleared before adding, so repeated loads from onResume replace the list instead
                // of appending to it. A null answer leaves it empty.
                conversationList.clear();
                if (conversations != null) {
                    conversationList.addAll(conversations);
                }
                showList();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // Not connected to chat: nothing to list.
                conversationList.clear();
                showList();
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * The empty view shows only when there are no conversations. The adapter is refreshed in both
     * cases.
     */
    private void showList() {
        ll_empty.setVisibility(conversationList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * The conversation's title, else the other user's id.
     */
    private static String titleOf(Conversation conversation) {
        if (!TextUtils.isEmpty(conversation.getConversationTitle())) {
            return conversation.getConversationTitle();
        }
        return conversation.getTargetId();
    }

    /**
     * One line for the latest message, by its type.
     */
    private static String summaryOf(MessageContent content) {
        // Text and rich-content messages show their own text, and the other listed types show a
        // bracketed label. Any other type, or a null latest message, gives an empty line, since
        // instanceof is false for null.
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof RichContentMessage) {
            return ((RichContentMessage) content).getContent();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof VoiceMessage) {
            return "[语音]";
        } else if (content instanceof LocationMessage) {
            return "[位置]";
        } else if (content instanceof LocalVideoMessage || content instanceof VideoReplaceMessage) {
            return "[视频]";
        } else if (content instanceof CustomMessage) {
            return "[宠物]";
        } else if (content instanceof ShareCustomMessage) {
            return "[共享]";
        }
        return "";
    }

    class ConversationAdapter extends BaseAdapter {
        private Context context;
        /**
         * Month-day and 24-hour time with no year. One instance per adapter, used only from
         * getView.
         */
        private SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");

        ConversationAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return conversationList.size();
        }

        @Override
        public Object getItem(int position) {
            return conversationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Child views are looked up once per inflated row and cached in its tag, so recycled
            // rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_conversation_list, parent, false);
                holder = new ViewHolder();
                holder.iv_portrait = (ImageView) convertView.findViewById(R.id.iv_portrait);
                holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_unread = (TextView) convertView.findViewById(R.id.tv_unread);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Conversation conversation = conversationList.get(position);
            holder.tv_title.setText(titleOf(conversation));
            holder.tv_content.setText(summaryOf(conversation.getLatestMessage()));
            // Date takes getSentTime as epoch milliseconds.
            holder.tv_time.setText(format.format(new Date(conversation.getSentTime())));
            // Same badge rule as the chat counts elsewhere: up to 98 as the number, then "99+".
            int unread = conversation.getUnreadMessageCount();
            // Rows are recycled, so the badge is hidden explicitly when nothing is unread;
            // otherwise a reused row would keep an earlier row's badge. For example, 5 shows "5"
            // and 150 shows "99+".
            if (unread > 0) {
                holder.tv_unread.setVisibility(View.VISIBLE);
                holder.tv_unread.setText(unread < 99 ? unread + "" : "99+");
            } else {
                holder.tv_unread.setVisibility(View.GONE);
            }
            // Both branches set the image, so a recycled row never keeps a previous portrait. A
            // URL that fails to load falls back to the same default head as an empty one.
            if (!TextUtils.isEmpty(conversation.getPortraitUrl())) {
                Glide.with(context).load(conversation.getPortraitUrl()).error(R.mipmap.mr_head).into(holder.iv_portrait);
            } else {
                holder.iv_portrait.setImageResource(R.mipmap.mr_head);
            }
            return convertView;
        }
    }

    /**
     * One row's child views, stored as that row's tag.
     */
    static class ViewHolder {
        ImageView iv_portrait;
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;
        TextView tv_unread;
    }
}
