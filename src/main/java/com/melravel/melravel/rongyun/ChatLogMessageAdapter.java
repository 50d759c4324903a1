/*
 * Turns each history Message into a row with the sender's name, avatar and any text. getView
 * chooses the text by the content's runtime type: only plain-text and rich-content messages supply
 * a string, and an unrecognised type raises a one-time toast. Sent and received rows are told
 * apart by message direction. Sent rows take the user's name and avatar from static fields on
 * AppAplication. Received rows take the partner name from there and a fixed placeholder head.
 */
package com.melravel.melravel.rongyun;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.rongyun.message.LocalVideoMessage;
import com.melravel.melravel.rongyun.message.RemindMessage;
import com.melravel.melravel.rongyun.message.VideoReplaceMessage;
import com.melravel.melravel.rongyun.myopinion.CustomMessage;
import com.melravel.melravel.rongyun.myopinion.ShareCustomMessage;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;

public class ChatLogMessageAdapter extends BaseAdapter {
    private String TAG = "ChatLogMessageAdapter";
    /**
     * This is the same list object the activity fills, not a copy. The adapter only reads it, so
     * the row count follows the activity's list after each notifyDataSetChanged.
     */
    private ArrayList<Message> datas;
    private Context context;
    /**
     * Holds the ids of messages whose error toast has already shown; entries are only added, so
     * the set lasts as long as the adapter does.
     */
    private HashSet<Integer> toastedMessageIds = new HashSet<Integer>();

    public ChatLogMessageAdapter(ArrayList<Message> list, Context context) {
        this.datas = list;
        this.context = context;
    }

    public int getCount() {
        return this.datas.size();
    }

    public Object getItem(int position) {
        return this.datas.get(position);
    }

    /**
     * Positions double as ids, so a given id points to a different message once rows are inserted
     * before it.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row keeps its ViewHolder in the view tag, so the four findViewById lookups
        // run once per inflated row.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_sys_message, null);
            viewHolder = new ViewHolder();
            viewHolder.item_sys_ms_title = (TextView) view.findViewById(R.id.item_sys_ms_title);
            viewHolder.item_sys_ms_time = (TextView) view.findViewById(R.id.item_sys_ms_time);
            viewHolder.item_sys_ms_content = (TextView) view.findViewById(R.id.item_sys_ms_content);
            viewHolder.item_sys_ms_img = (SimpleDraweeView) view.findViewById(R.id.item_sys_ms_img);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd");
        // Stays empty unless the content is text or rich content, so every other type blanks the
        // row's body below instead of leaving recycled text.
        String str = "";
        MessageContent content = this.datas.get(i).getContent();
        String format = simpleDateFormat.format(Long.valueOf(this.datas.get(i).getReceivedTime() * 1000));
        // Branches are tested in order, so CustomMessage and the later types are reached only when
        // none of the first five classes match.
        if (content instanceof TextMessage) {
            str = ((TextMessage) content).getContent() ;
            Log.d(this.TAG, "onSent-TextMessage:" + ((TextMessage) content).getContent());
        } else if (content instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) content;
            Log.d(this.TAG, "onSent-ImageMessage:" +imageMessage.getRemoteUri());
        } else if (content instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) content;
            Log.d(this.TAG, "onSent-voiceMessage:" +voiceMessage.getUri().toString());
        } else if (content instanceof RichContentMessage) {
            str = ((RichContentMessage) content).getContent() ;
            Log.d(this.TAG, "onSent-RichContentMessage:" +((RichContentMessage) content).getContent() );
        } else if (content instanceof RemindMessage) {
        } else {
            if (content instanceof CustomMessage) {
                CustomMessage customMessage = (CustomMessage) content;
                Log.d(this.TAG, "onSent-customMessage:" +customMessage.getUserid() + "___" + customMessage.getMessage());
            } else if (content instanceof ShareCustomMessage) {
                ShareCustomMessage shareCustomMessage = (ShareCustomMessage) content;
                Log.d(this.TAG, "onSent-customMessage:" +shareCustomMessage.getImage() + "___" + shareCustomMessage.getTitle());
            } else if (content instanceof VideoReplaceMessage) {
                VideoReplaceMessage videoReplaceMessage = (VideoReplaceMessage) content;
            } else if (content instanceof LocalVideoMessage) {
                LocalVideoMessage localVideoMessage = (LocalVideoMessage) content;
            } else if (content instanceof LocationMessage) {
                LocationMessage locationMessage = (LocationMessage) content;
            } else {
                // Unmatched types raise a toast only the first time each message is bound.
                Log.d("xym","else");
                if (toastedMessageIds.add(this.datas.get(i).getMessageId())) {
                    Toast.makeText(this.context, "消息有误", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Compares the direction constant's name with "SEND"; every other direction goes to the
        // partner branch.
        if (this.datas.get(i).getMessageDirection().name().equals("SEND")) {
            // ConversationActivity.setName fills these statics from the saved user and the
            // conversation title.
            viewHolder.item_sys_ms_title.setText(AppAplication.name);
            viewHolder.item_sys_ms_img.setImageURI(Uri.parse(AppAplication.headUrl));
        } else {
            viewHolder.item_sys_ms_title.setText(AppAplication.otherName);
            viewHolder.item_sys_ms_img.setImageResource(R.mipmap.mr_head);
        }
        viewHolder.item_sys_ms_content.setText(str);
        viewHolder.item_sys_ms_time.setVisibility(View.GONE);
        return view;
    }

    /**
     * Holds the four row views found once when the row is inflated.
     */
    static class ViewHolder {
        TextView item_sys_ms_content;
        SimpleDraweeView item_sys_ms_img;
        TextView item_sys_ms_time;
        TextView item_sys_ms_title;

        ViewHolder() {
        }
    }
}
