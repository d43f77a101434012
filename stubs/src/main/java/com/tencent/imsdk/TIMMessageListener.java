/* Stand-in for com.tencent.imsdk.TIMMessageListener (Tencent's IM SDK): new messages, on the main thread. */
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** @return true when the listener took the messages, which then reach no later listener */
    boolean onNewMessages(List<TIMMessage> msgs);
}
