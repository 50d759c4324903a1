// Stand-in for the RongCloud IM SDK: ConversationFragment, the chat of one conversation. The
// conversation comes from its activity's intent (the "targetId" extra, else the Uri
// rong://<package>/conversation/<type>?targetId=..). It lists the conversation's messages, oldest
// first, each drawn by the provider registered for its type (else as text) under its sender's
// name, and holds the RongExtension below them. It follows the store while resumed and marks the
// conversation read.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationFragment extends Fragment implements RongIMClient.StoreListener {
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private final List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private RongExtension extension;

    public ConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        readConversation();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        ListView listView = new ListView(context);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setStackFromBottom(true);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMessageClick(view, position);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // When the listener returns false, the SDK shows its own long-press menu for the
                // message; this stub does nothing further.
                RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
                return listener != null && listener.onMessageLongClick(view.getContext(), view, messages.get(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        extension = new RongExtension(context);
        extension.setFragment(this);
        extension.setConversation(conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void readConversation() {
        Intent intent = getActivity() == null ? null : getActivity().getIntent();
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            String typeName = uri.getLastPathSegment();
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (type.getName().equalsIgnoreCase(typeName)) {
                    conversationType = type;
                }
            }
        }
        if (intent.getStringExtra("targetId") != null) {
            targetId = intent.getStringExtra("targetId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addStoreListener(this);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeStoreListener(this);
    }

    @Override
    public void onStoreChanged(Conversation.ConversationType type, String changedTargetId) {
        if (type == null || (type == conversationType && changedTargetId.equals(targetId))) {
            refresh();
        }
    }

    /**
     * Reloads the messages and marks them read.
     */
    private void refresh() {
        if (targetId == null) {
            return;
        }
        // The SDK loads history a page at a time; this stub reloads the whole conversation on
        // every refresh by asking for Integer.MAX_VALUE messages.
        RongIM.getInstance().getLatestMessages(conversationType, targetId, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> latest) {
                        messages.clear();
                        messages.addAll(latest);
                        Collections.reverse(messages);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        messages.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    @SuppressWarnings("unchecked")
    private void onMessageClick(View row, int position) {
        Message message = messages.get(position);
        RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
        if (listener != null && listener.onMessageClick(row.getContext(), row, message)) {
            return;
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
        if (provider != null) {
            RowHolder holder = (RowHolder) row.getTag();
            provider.onItemClick(holder.content, position, message.getContent(), UIMessage.obtain(message));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            extension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }

    /**
     * True when the back press closed the extension board; false leaves it to the activity.
     */
    public boolean onBackPressed() {
        if (extension != null && extension.isExtensionExpanded()) {
            extension.collapseExtension();
            return true;
        }
        return false;
    }

    private UserInfo senderInfo(Message message) {
        UserInfo info = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        return info != null ? info : new UserInfo(message.getSenderUserId(), null, null);
    }

    /**
     * The SDK draws text, rich-content and its other built-in types with its own registered
     * providers; this stub draws any type that has no app provider as plain text, and names the
     * remaining types by object name in brackets.
     */
    private static String plainText(Message message) {
        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof RichContentMessage) {
            return ((RichContentMessage) content).getTitle() + "\n" + ((RichContentMessage) content).getContent();
        }
        return "[" + (message.getObjectName() != null ? message.getObjectName() : content.getClass().getSimpleName()) + "]";
    }

    private static class RowHolder {
        TextView sender;
        FrameLayout holder;
        View content;
        IContainerItemProvider.MessageProvider provider;
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Message message = messages.get(position);
            Context context = parent.getContext();
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
            RowHolder holder = convertView == null ? null : (RowHolder) convertView.getTag();
            View row = convertView;
            // A row is reused only for the same provider (or none).
            if (holder == null || holder.provider != provider) {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                holder = new RowHolder();
                holder.provider = provider;
                holder.sender = new TextView(context);
                layout.addView(holder.sender);
                holder.holder = new FrameLayout(context);
                holder.content = provider != null ? provider.newView(context, holder.holder) : new TextView(context);
                holder.holder.addView(holder.content);
                layout.addView(holder.holder);
                layout.setTag(holder);
                row = layout;
            }
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            int gravity = tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL
                    : (sent ? Gravity.END : Gravity.START);
            ((LinearLayout) row).setGravity(gravity);

            final UserInfo sender = senderInfo(message);
            // The SDK draws the sender's portrait image here; this stub shows the sender's name as
            // text in its place, falling back to the user id.
            boolean showPortrait = tag == null || tag.showPortrait();
            holder.sender.setVisibility(showPortrait ? View.VISIBLE : View.GONE);
            holder.sender.setText(sender.getName() != null ? sender.getName() : sender.getUserId());
            holder.sender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
                    if (listener != null) {
                        listener.onUserPortraitClick(v.getContext(), conversationType, sender);
                    }
                }
            });
            holder.sender.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RongIM.ConversationBehaviorListener listener = RongIM.getInstance().getConversationBehaviorListener();
                    return listener != null && listener.onUserPortraitLongClick(v.getContext(), conversationType, sender);
                }
            });

            if (provider != null) {
                provider.bindView(holder.content, position, UIMessage.obtain(message));
            } else {
                ((TextView) holder.content).setText(plainText(message));
            }
            return row;
        }
    }
}
