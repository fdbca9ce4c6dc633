/*
 * Stand-in for NetEase NIM SDK's MsgService: P2P sessions kept in memory for the signed-in account
 * (DemoCache.getAccount()). Obtain it with NIMClient.getService(MsgService.class).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    /** Deletes all stored messages; with clearRecent also the recent-contacts list. */
    void clearMsgDatabase(boolean clearRecent);

    /** Recent contacts of the signed-in account, newest first (a copy). */
    List<RecentContact> queryRecentContacts();

    /** Messages of one P2P session, oldest first (a copy). */
    List<IMMessage> queryMessageList(String sessionId);

    /** Opens (or re-opens) a P2P session: the contact moves to the front of the recent contacts. */
    void openP2PSession(String sessionId);

    /** Stores a text message from the signed-in account to sessionId and updates the recent contact. */
    IMMessage sendTextMessage(String sessionId, String text);

    /** Registers (register=true) or removes an observer told about every recent-contacts change. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);
}
