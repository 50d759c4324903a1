/*
 * Shows the message history with one private-chat partner in a pull-to-refresh list; the partner
 * id arrives as the "targetId" extra. Each load starts a remote history query for 40 messages and
 * a local history query together. Both callbacks write into messageArrayList, which the adapter
 * holds by reference and redraws after notifyDataSetChanged. Pull-down resets page to 1 and
 * replaces the list from the remote reply. Pull-up raises page and appends older remote messages,
 * using the oldest sent time already shown as the cursor.
 */
package com.melravel.melravel.rongyun;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatLogMessageActivity extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.lv_list)
    PullToRefreshListView list;
    @Bind(R.id.zanwushuju)
    LinearLayout zanwuxiaoxi;
    /**
     * The adapter reads this same list as its data, so every change here must be followed by
     * adapter.notifyDataSetChanged to reach the screen.
     */
    private ArrayList<Message> messageArrayList = new ArrayList<>();
    private String targetId;
    private ChatLogMessageAdapter adapter;
    /**
     * Starts at 1 and only grows on pull-up; the local query size and the log line both use
     * page*10.
     */
    private int page;
    @Override
    protected void initView() {
        super.initView();
        // Must run before any bound field is touched, or myTitleBar below is still null.
        ButterKnife.bind(this);
        myTitleBar.getTextMid().setText("聊天找回");
        targetId = getIntent().getStringExtra("targetId");
        list.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new ChatLogMessageAdapter(messageArrayList, this);
        list.setAdapter(adapter);
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getLog(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getLog(true);
            }
        });
        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        page = 1;
        getLog(false);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    /**
     * fla true means append older messages (pull-up); false means reload the list from scratch.
     */
    private void getLog(final boolean fla) {
        // The local query's timestamp is the current time minus a fixed offset in milliseconds.
        long time=System.currentTimeMillis()-2134720512L;
        // A refresh passes 0 as the cursor. A pull-up passes the smallest sent time in the list,
        // for example 300 from times 500, 300 and 800.
        long dateTime = fla ? oldestSentTime() : 0;
        RongIMClient.getInstance().getRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, dateTime, 40, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // onDestroy nulls the bound views through ButterKnife.unbind, so a reply that
                // arrives after that returns before touching them.
                if (list == null) {
                    return;
                }
                list.onRefreshComplete();
                Log.i("xym","page----"+page*10);
                if (messages==null||messages.size()<=0){
                    return;
                }else {
                  String json= new Gson().toJson(messages, new TypeToken<List<Message>>() {
                    }.getType());
                    Log.i("xym","json"+json);
                // Each non-empty reply is stored as JSON keyed by the partner id.
                SharePreferenceUtils.putString(targetId,json);
                }
                Log.i("xym","messages条数：：：："+messages.size());
                if (fla){
                // On pull-up with nothing currently in the list, the toast appears and the fetched
                // messages are not added.
                if (messageArrayList.size()==0){
                    ToastMsg.getCorToast(ChatLogMessageActivity.this,"没有更多数据了");
                }else {
                    messageArrayList.addAll(messages);
                }
            }else {
                    // Refresh drops whatever either query added before and keeps only this reply,
                    // then sets the placeholder from the resulting size.
                    if (messageArrayList != null) {
                        messageArrayList.clear();
                    }
                    messageArrayList.addAll(messages);
                    if (messageArrayList.size()>0) {
                        zanwuxiaoxi.setVisibility(View.GONE);
                    }else {
                        zanwuxiaoxi.setVisibility(View.VISIBLE);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.i("xym",e.name()+"__"+e.getMessage()+"__"+e.getValue());
                if (list != null) {
                    list.onRefreshComplete();
                }
                Toast.makeText(ChatLogMessageActivity.this, "没有更多消息啦"+e, Toast.LENGTH_LONG).show();

            }
        });
        // From here the local name list shadows the list-view field, so inside the callback below
        // list means this buffer.
        final List<Message> list = new ArrayList<>();
        // The local query asks for page*10 messages; for example, page 3 requests 30. Results are
        // added without clearing; messages already shown are skipped.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId,time, 1, page * 10, new RongIMClient.ResultCallback<List<Message>>() {

            @Override
            public void onSuccess(List<Message> messages) {
                if (messages != null) {
                    // The buffer is cleared first so that it holds exactly this reply before the
                    // merge.
                    list.clear();
                    list.addAll(messages);
                    for (Message message : list) {
                        if (!containsMessage(message)) {
                            messageArrayList.add(message);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }
    /**
     * Returns the smallest sent time in the list, using 0 as the not-yet-set marker; an empty list
     * yields 0, the same cursor a refresh uses.
     */
    private long oldestSentTime() {
        long oldest = 0;
        for (Message m : messageArrayList) {
            if (oldest == 0 || m.getSentTime() < oldest) {
                oldest = m.getSentTime();
            }
        }
        return oldest;
    }

    /**
     * Two messages count as the same when both sent time and sender id match; TextUtils.equals
     * also treats two null ids as equal. Each call scans the whole list, so merging m messages
     * into n costs up to m*n comparisons.
     */
    private boolean containsMessage(Message message) {
        for (Message m : messageArrayList) {
            if (m.getSentTime() == message.getSentTime()
                    && TextUtils.equals(m.getSenderUserId(), message.getSenderUserId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId(){
        // This layout must contain lv_list, zanwushuju and mytitlebar, which the binder requires.
        return R.layout.activity_sys_message;
    }

    @Override
        public void onDestroy() {
            super.onDestroy();
            ButterKnife.unbind(this);
        }

}
