// Stand-in for the RongCloud IM SDK: IExtensionModule, a set of plugins that the conversation's
// extension board shows for a conversation type (registered with RongExtensionManager).
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
