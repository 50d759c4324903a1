/*
 * Performs process-wide setup and holds app-wide state. onCreate records the instance, starts
 * Fresco and the universal image loader, then configures RongIM: five message types, two bubble
 * templates, a conversation behavior listener and an extension module that supplies the input-bar
 * plugins. The shared HttpUtils is built on first request, and of the static members only
 * getHttpUtils is synchronized.
 */
package com.melravel.melravel.app;

import android.app.Activity;
import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lidroid.xutils.HttpUtils;
import com.melravel.melravel.rongyun.message.LocalVideoMessage;
import com.melravel.melravel.rongyun.message.RemindMessage;
import com.melravel.melravel.rongyun.message.VideoReplaceMessage;
import com.melravel.melravel.rongyun.myopinion.ChatLogMessagePlugin;
import com.melravel.melravel.rongyun.myopinion.CustomMessage;
import com.melravel.melravel.rongyun.myopinion.CustomMessageProvider;
import com.melravel.melravel.rongyun.myopinion.PetCustomMessagePlugin;
import com.melravel.melravel.rongyun.myopinion.PhoneCustomMessagePlugin;
import com.melravel.melravel.rongyun.myopinion.ShareCustomMessage;
import com.melravel.melravel.rongyun.myopinion.ShareCustomMessageProvider;
import com.melravel.melravel.rongyun.notification.MyConversationBehaviorListener;
import com.melravel.melravel.rongyun.plugin.LocalVideoPlugin;
import com.melravel.melravel.rongyun.plugin.RecordVideoPlugin;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * The application: sets up the image loaders and the chat SDK, and holds the one HttpUtils that
 * every request goes through.
 */
public class AppAplication extends Application {

    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static AppAplication instance;
    private static HttpUtils httpUtils;

    /**
     * Own nickname and avatar, and the other party's name, of the open chat. ConversationActivity
     * fills them and ChatLogMessageAdapter reads them.
     */
    public static String name;
    public static String headUrl;
    public static String otherName;

    /**
     * Keeps activities in the order addActivity received them, repeats included.
     */
    private List<Activity> activityList = new LinkedList<>();

    public static AppAplication getInstance() {
        return instance;
    }

    /**
     * Synchronized on the class, so concurrent first calls still create just one instance.
     */
    public static synchronized HttpUtils getHttpUtils() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library setup below, so code reached during that setup can already
        // use getInstance.
        instance = this;
        // SimpleDraweeView needs Fresco, and the photo screens display through ImageLoader.
        Fresco.initialize(this);
        // ImageLoader must be initialized before any display call, so this happens here at
        // startup, with the default configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        initRongIM();
    }

    /**
     * Registers the app's own message types, their bubbles, the portrait click handling and the
     * plugins of the chat input bar.
     */
    private void initRongIM() {
        // Runs before every other RongIM call below, and those calls configure the client it sets
        // up.
        RongIM.init(this);
        RongIM.registerMessageType(CustomMessage.class);
        RongIM.registerMessageType(ShareCustomMessage.class);
        RongIM.registerMessageType(LocalVideoMessage.class);
        RongIM.registerMessageType(VideoReplaceMessage.class);
        RongIM.registerMessageType(RemindMessage.class);
        // Only CustomMessage and ShareCustomMessage get a template here; the other three
        // registered types have none in this method.
        RongIM.registerMessageTemplate(new CustomMessageProvider());
        RongIM.registerMessageTemplate(new ShareCustomMessageProvider());
        RongIM.setConversationBehaviorListener(new MyConversationBehaviorListener());
        // The override does not call the default implementation, so this module contributes only
        // the five plugins listed below, not DefaultExtensionModule's own.
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule() {
            @Override
            public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
                // A new list is built on each call and conversationType is ignored, so every
                // conversation type gets the same plugins in this order.
                List<IPluginModule> plugins = new ArrayList<>();
                plugins.add(new PetCustomMessagePlugin());
                plugins.add(new PhoneCustomMessagePlugin());
                plugins.add(new ChatLogMessagePlugin());
                plugins.add(new LocalVideoPlugin());
                plugins.add(new RecordVideoPlugin());
                return plugins;
            }
        });
    }
}
