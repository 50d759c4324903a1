/*
 * A chat input-panel plugin for the RongCloud kit that supplies an icon and title and, when
 * tapped, opens ChatLogMessageActivity for the current conversation. onClick records the
 * conversation type and target id from the extension and uses the fragment's activity as the
 * context. It passes only the target id to the new activity, under the key "targetId".
 */
package com.melravel.melravel.rongyun.myopinion;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.melravel.melravel.R;
import com.melravel.melravel.rongyun.ChatLogMessageActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * 查看聊天记录
 */
public class ChatLogMessagePlugin implements IPluginModule {
    private Context mContext;
    String targetId;
    Conversation.ConversationType conversationType;

    private String messageId;

    private String userId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.drawable.chat_log_icon);
    }

    /**
     * 点击后打开聊天记录页面
     */
    @Override
    public void onClick(Fragment fragment, RongExtension extensionInformation) {
        // onClick is the only place these fields are filled. Only targetId reaches the intent;
        // conversationType is recorded but not sent.
        conversationType = extensionInformation.getConversationType();
        targetId = extensionInformation.getTargetId();

        mContext = fragment.getActivity();

        Intent intent = new Intent(mContext, ChatLogMessageActivity.class);
        intent.putExtra("targetId",targetId);
        mContext.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public String obtainTitle(Context context) {
        return "聊天找回";
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
