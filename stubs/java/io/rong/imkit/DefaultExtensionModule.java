// Stand-in for the RongCloud IM SDK: DefaultExtensionModule, the module registered from the
// start. The SDK's own plugins are not rebuilt, so it brings none; an app extends it to add its
// plugins.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}
