// Stand-in for the RongCloud IM SDK: RongIMClient, the IM client. The cloud service is not
// rebuilt: an in-process store holds each user's conversations and messages, and a sent message
// is kept as encoded bytes under its object name (the "server" history) and handed, decoded by
// its registered type, to the receiver's store as an unread incoming message. Callbacks are
// called before the method returns.
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();

    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ConnectionStatusListener connectionStatusListener;
    private final List<StoreListener> storeListeners = new CopyOnWriteArrayList<>();

    /** Object name -> message class, for decoding what arrives. */
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    /** User id -> conversation key -> that user's messages, oldest first. */
    private final Map<String, Map<String, List<Message>>> stores = new HashMap<>();
    /** Pair of user ids -> what the server holds of their chat, oldest first. */
    private final Map<String, List<Record>> server = new HashMap<>();
    private int lastMessageId;

    private RongIMClient() {
        registerType(TextMessage.class);
        registerType(ImageMessage.class);
        registerType(VoiceMessage.class);
        registerType(RichContentMessage.class);
        registerType(LocationMessage.class);
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        instance.registerType(type);
    }

    /**
     * The token names its user: the text before the first '@' (or the whole token) is the user
     * id, which onSuccess reports. An empty token is refused.
     */
    public static RongIMClient connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return instance;
        }
        int at = token.indexOf('@');
        String userId = at > 0 ? token.substring(0, at) : token;
        synchronized (instance) {
            instance.currentUserId = userId;
        }
        instance.changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(userId);
        }
        instance.notifyStore(null, null);
        return instance;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        instance.connectionStatusListener = listener;
    }

    public void logout() {
        synchronized (this) {
            currentUserId = null;
        }
        changeStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        notifyStore(null, null);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * Stores the message as outgoing (onAttached), puts its encoded bytes on the "server" and
     * gives the receiver a decoded copy (onSuccess). Without a connection it fails.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        String userId = currentUserId;
        if (userId == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                callback.onError(message, userId == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        MessageContent content = message.getContent();
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        long now = System.currentTimeMillis();
        stamp(message, userId, Message.MessageDirection.SEND, Message.SentStatus.SENDING, tag == null ? null : tag.value(),
                now, UUID.randomUUID().toString());
        synchronized (this) {
            if (flagged(tag, MessageTag.ISPERSISTED)) {
                message.setMessageId(++lastMessageId);
                conversation(userId, message.getConversationType(), message.getTargetId()).add(message);
            }
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        if (tag != null) {
            byte[] data = content.encode();
            synchronized (this) {
                if (flagged(tag, MessageTag.ISPERSISTED)) {
                    server(userId, message.getTargetId()).add(new Record(message.getUId(), tag.value(), userId,
                            message.getConversationType(), data, now));
                }
                MessageContent copy = decode(tag.value(), data);
                if (copy != null && flagged(tag, MessageTag.ISPERSISTED)) {
                    Message received = stamp(Message.obtain(userId, message.getConversationType(), copy), userId,
                            Message.MessageDirection.RECEIVE, Message.SentStatus.SENT, tag.value(), now, message.getUId());
                    received.setMessageId(++lastMessageId);
                    conversation(message.getTargetId(), message.getConversationType(), userId).add(received);
                }
            }
        }
        message.setSentStatus(Message.SentStatus.SENT);
        notifyStore(message.getConversationType(), message.getTargetId());
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /**
     * Puts a message of this device's user into the local history only; nothing is sent.
     */
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        insert(type, targetId, currentUserId, Message.MessageDirection.SEND, sentStatus, content, callback);
    }

    /**
     * Puts a received message into the local history, unread.
     */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      MessageContent content, ResultCallback<Message> callback) {
        insert(type, targetId, senderUserId, Message.MessageDirection.RECEIVE, Message.SentStatus.SENT, content, callback);
    }

    private void insert(Conversation.ConversationType type, String targetId, String senderUserId,
                        Message.MessageDirection direction, Message.SentStatus sentStatus, MessageContent content,
                        ResultCallback<Message> callback) {
        String userId = connectedUser(callback);
        if (userId == null) {
            return;
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        long now = System.currentTimeMillis();
        Message message = stamp(Message.obtain(targetId, type, content), senderUserId, direction, sentStatus,
                tag == null ? null : tag.value(), now, null);
        synchronized (this) {
            message.setMessageId(++lastMessageId);
            conversation(userId, type, targetId).add(message);
        }
        notifyStore(type, targetId);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /**
     * The newest count messages, newest first.
     */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        String userId = connectedUser(callback);
        if (userId == null) {
            return;
        }
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            List<Message> messages = conversation(userId, type, targetId);
            for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        answer(callback, result);
    }

    /**
     * Local history around dateTime: up to before messages sent at or before it and up to after
     * messages sent after it, newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int before,
                                   int after, ResultCallback<List<Message>> callback) {
        String userId = connectedUser(callback);
        if (userId == null) {
            return;
        }
        List<Message> older = new ArrayList<>();
        List<Message> newer = new ArrayList<>();
        synchronized (this) {
            List<Message> messages = conversation(userId, type, targetId);
            for (int i = messages.size() - 1; i >= 0 && older.size() < before; i--) {
                if (messages.get(i).getSentTime() <= dateTime) {
                    older.add(messages.get(i));
                }
            }
            for (int i = 0; i < messages.size() && newer.size() < after; i++) {
                if (messages.get(i).getSentTime() > dateTime) {
                    newer.add(messages.get(i));
                }
            }
        }
        Collections.reverse(newer);
        newer.addAll(older);
        answer(callback, newer);
    }

    /**
     * The server's history of the chat with targetId, sent before dateTime (0: from now), newest
     * first, up to count. Each message is decoded anew by its registered type.
     */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        String userId = connectedUser(callback);
        if (userId == null) {
            return;
        }
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            List<Record> records = server(userId, targetId);
            for (int i = records.size() - 1; i >= 0 && result.size() < count; i--) {
                Record record = records.get(i);
                if (record.type != type || (dateTime > 0 && record.sentTime >= dateTime)) {
                    continue;
                }
                MessageContent content = decode(record.objectName, record.data);
                if (content == null) {
                    continue;
                }
                boolean mine = record.senderId.equals(userId);
                Message message = stamp(Message.obtain(targetId, type, content), record.senderId,
                        mine ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE, Message.SentStatus.SENT,
                        record.objectName, record.sentTime, record.uid);
                // The local copy's id, while this device still holds it.
                for (Message local : conversation(userId, type, targetId)) {
                    if (record.uid.equals(local.getUId())) {
                        message.setMessageId(local.getMessageId());
                    }
                }
                result.add(message);
            }
        }
        answer(callback, result);
    }

    /**
     * Deletes the messages with these ids from the local history.
     */
    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        String userId = connectedUser(callback);
        if (userId == null) {
            return;
        }
        List<Message> removed = new ArrayList<>();
        synchronized (this) {
            for (List<Message> messages : userStore(userId).values()) {
                for (int i = messages.size() - 1; i >= 0; i--) {
                    for (int id : messageIds) {
                        if (messages.get(i).getMessageId() == id) {
                            removed.add(messages.remove(i));
                            break;
                        }
                    }
                }
            }
        }
        for (Message message : removed) {
            notifyStore(message.getConversationType(), message.getTargetId());
        }
        answer(callback, true);
    }

    /**
     * The conversations that have messages, of the given types (all when none are given), the
     * one with the newest message first.
     */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        String userId = connectedUser(callback);
        if (userId == null) {
            return;
        }
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            for (List<Message> messages : userStore(userId).values()) {
                if (messages.isEmpty()) {
                    continue;
                }
                Message latest = messages.get(messages.size() - 1);
                if (types.length > 0 && !Arrays.asList(types).contains(latest.getConversationType())) {
                    continue;
                }
                Conversation conversation = new Conversation();
                conversation.setConversationType(latest.getConversationType());
                conversation.setTargetId(latest.getTargetId());
                conversation.setLatestMessage(latest.getContent());
                conversation.setLatestMessageId(latest.getMessageId());
                conversation.setObjectName(latest.getObjectName());
                conversation.setSenderUserId(latest.getSenderUserId());
                conversation.setSentTime(latest.getSentTime());
                conversation.setReceivedTime(latest.getReceivedTime());
                conversation.setUnreadMessageCount(unread(messages));
                result.add(conversation);
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        answer(callback, result);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        String userId = connectedUser(callback);
        if (userId == null) {
            return;
        }
        int count;
        synchronized (this) {
            count = unread(conversation(userId, type, targetId));
        }
        answer(callback, count);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getUnreadCount(callback);
    }

    /**
     * The unread messages of all conversations of the given types (all when none are given).
     */
    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        String userId = connectedUser(callback);
        if (userId == null) {
            return;
        }
        int count = 0;
        synchronized (this) {
            for (List<Message> messages : userStore(userId).values()) {
                if (!messages.isEmpty() && (types.length == 0
                        || Arrays.asList(types).contains(messages.get(0).getConversationType()))) {
                    count += unread(messages);
                }
            }
        }
        answer(callback, count);
    }

    /**
     * Marks every received message of the conversation as read.
     */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        String userId = connectedUser(callback);
        if (userId == null) {
            return;
        }
        boolean changed = false;
        synchronized (this) {
            for (Message message : conversation(userId, type, targetId)) {
                if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.isRead()) {
                    message.setRead(true);
                    changed = true;
                }
            }
        }
        if (changed) {
            notifyStore(type, targetId);
        }
        answer(callback, true);
    }

    /** Stand-in only: told of every change to the connected user's store (type and target null: all of it). */
    public void addStoreListener(StoreListener listener) {
        storeListeners.add(listener);
    }

    public void removeStoreListener(StoreListener listener) {
        storeListeners.remove(listener);
    }

    private void registerType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        synchronized (this) {
            messageTypes.put(tag.value(), type);
        }
    }

    private MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type = messageTypes.get(objectName);
        if (type == null || data == null) {
            return null;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Sets who sent the message, which way, its state, type name, time (sent and received alike) and server id. */
    private static Message stamp(Message message, String senderUserId, Message.MessageDirection direction,
                                 Message.SentStatus sentStatus, String objectName, long time, String uId) {
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(direction);
        message.setSentStatus(sentStatus);
        message.setObjectName(objectName);
        message.setSentTime(time);
        message.setReceivedTime(time);
        message.setUId(uId);
        return message;
    }

    /** Whether the type carries the flag; an untagged type counts as carrying every flag. */
    private static boolean flagged(MessageTag tag, int flag) {
        return tag == null || (tag.flag() & flag) != 0;
    }

    private static int unread(List<Message> messages) {
        int count = 0;
        for (Message message : messages) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.isRead()) {
                if (flagged(message.getContent().getClass().getAnnotation(MessageTag.class), MessageTag.ISCOUNTED)) {
                    count++;
                }
            }
        }
        return count;
    }

    private Map<String, List<Message>> userStore(String userId) {
        return stores.computeIfAbsent(userId, id -> new LinkedHashMap<>());
    }

    private List<Message> conversation(String userId, Conversation.ConversationType type, String targetId) {
        return userStore(userId).computeIfAbsent(type.getName() + ":" + targetId, key -> new ArrayList<>());
    }

    private List<Record> server(String userA, String userB) {
        String key = userA.compareTo(userB) < 0 ? userA + "|" + userB : userB + "|" + userA;
        return server.computeIfAbsent(key, k -> new ArrayList<>());
    }

    private void changeStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(newStatus);
        }
    }

    private void notifyStore(Conversation.ConversationType type, String targetId) {
        for (StoreListener listener : storeListeners) {
            listener.onStoreChanged(type, targetId);
        }
    }

    /** The connected user's id; without one, the callback is told NOT_CONNECTED and null comes back. */
    private String connectedUser(ResultCallback<?> callback) {
        String userId = currentUserId;
        if (userId == null && callback != null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
        }
        return userId;
    }

    private static <T> void answer(ResultCallback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    /** One sent message as the server keeps it. */
    private static class Record {
        final String uid;
        final String objectName;
        final String senderId;
        final Conversation.ConversationType type;
        final byte[] data;
        final long sentTime;

        Record(String uid, String objectName, String senderId, Conversation.ConversationType type, byte[] data,
               long sentTime) {
            this.uid = uid;
            this.objectName = objectName;
            this.senderId = senderId;
            this.type = type;
            this.data = data;
            this.sentTime = sentTime;
        }
    }

    public interface StoreListener {
        void onStoreChanged(Conversation.ConversationType type, String targetId);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, DISCONNECTED
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** The token was refused; a new one must be fetched. */
        public abstract void onTokenIncorrect();
    }

    public enum ErrorCode {
        NOT_CONNECTED(-2, "Not connected: connect first."),
        PARAMETER_ERROR(33003, "Parameter error.");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }
}
