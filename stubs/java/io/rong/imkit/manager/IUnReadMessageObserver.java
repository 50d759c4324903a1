// Stand-in for the RongCloud IM SDK: IUnReadMessageObserver, told the unread count of the
// conversation types it watches whenever that count changes.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
