// Stand-in for the RongCloud IM SDK: RongExtension, the input area under a conversation: a text
// box that sends text messages, and a board (opened with "+") of the plugins that the registered
// extension modules give for the conversation type. A plugin tap calls its onClick with the
// conversation fragment and this extension.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<IPluginModule> pluginModules = new ArrayList<>();
    /** Request code -> the plugin that asked, until its result comes back. */
    private final SparseArray<IPluginModule> pluginRequests = new SparseArray<>();
    private EditText input;
    private LinearLayout pluginBoard;
    private HorizontalScrollView pluginScroller;

    public RongExtension(Context context) {
        this(context, null);
    }

    /**
     * The SDK's extension also offers voice and emoticon input; this stub builds only a text box,
     * a "+" toggle for the plugin board and a send button.
     */
    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button pluginToggle = new Button(context);
        pluginToggle.setText("+");
        pluginToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExtensionExpanded()) {
                    collapseExtension();
                } else {
                    pluginScroller.setVisibility(VISIBLE);
                }
            }
        });
        inputBar.addView(pluginToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputBar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pluginScroller = new HorizontalScrollView(context);
        pluginBoard = new LinearLayout(context);
        pluginBoard.setOrientation(HORIZONTAL);
        pluginScroller.addView(pluginBoard);
        pluginScroller.setVisibility(GONE);
        addView(pluginScroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets the conversation and fills the board with the plugins of every registered module.
     */
    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        pluginModules.clear();
        pluginBoard.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> plugins = module.getPluginModules(conversationType);
            if (plugins != null) {
                for (IPluginModule plugin : plugins) {
                    addPlugin(plugin);
                }
            }
        }
    }

    private void addPlugin(final IPluginModule plugin) {
        Context context = getContext();
        pluginModules.add(plugin);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(plugin.obtainDrawable(context));
        item.addView(icon);
        TextView title = new TextView(context);
        title.setText(plugin.obtainTitle(context));
        item.addView(title);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                plugin.onClick(fragment, RongExtension.this);
            }
        });
        pluginBoard.addView(item);
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        input.setText("");
        RongIM.getInstance().sendMessage(conversationType, targetId, TextMessage.obtain(text), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The plugins on the board, in board order. */
    public List<IPluginModule> getPluginModules() {
        return new ArrayList<>(pluginModules);
    }

    /**
     * Opens a screen for a plugin from the conversation fragment; its result goes to that
     * plugin's onActivityResult.
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule pluginModule) {
        // The SDK rejects request codes of 256 or more and folds the plugin's board position into
        // the code handed to the fragment; this stub passes the raw code on and finds the plugin
        // by that code alone.
        pluginRequests.put(requestCode, pluginModule);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Called by the conversation fragment with each activity result. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        // The SDK finds the plugin from the high bits and gives it only the low eight bits of the
        // code; here the plugin gets back the code it passed, unchanged.
        IPluginModule plugin = pluginRequests.get(requestCode);
        if (plugin != null) {
            pluginRequests.remove(requestCode);
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean isExtensionExpanded() {
        return pluginScroller.getVisibility() == VISIBLE;
    }

    public void collapseExtension() {
        pluginScroller.setVisibility(GONE);
    }
}
