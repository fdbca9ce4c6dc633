/*
 * Stand-in for NetEase NIM SDK's NIMClient: hands out the SDK services. Only MsgService exists here,
 * backed by an in-memory store of P2P sessions per signed-in account (see DemoCache).
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.DemoCache;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NIMClient {

    private static final MemoryMsgService MSG_SERVICE = new MemoryMsgService();

    private NIMClient() {
    }

    /** The service of the given interface, or null for one this stand-in does not provide. */
    public static <T> T getService(Class<T> clazz) {
        // Any other interface gives null in this stub, unlike the real NIMClient, which hands out
        // an implementation for each of the SDK's service interfaces.
        if (clazz == MsgService.class) {
            return clazz.cast(MSG_SERVICE);
        }
        return null;
    }

    private static final class MemoryMsgService implements MsgService {

        private final Map<String, List<RecentContact>> recentByAccount = new HashMap<>();
        private final Map<String, List<IMMessage>> messagesByKey = new HashMap<>();
        private final List<Observer<List<RecentContact>>> observers = new CopyOnWriteArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        private static String me() {
            String account = DemoCache.getAccount();
            return account == null ? "" : account;
        }

        private static String key(String sessionId) {
            return me() + "\n" + sessionId;
        }

        @Override
        public void clearMsgDatabase(boolean clearRecent) {
            synchronized (this) {
                messagesByKey.clear();
                if (clearRecent) {
                    recentByAccount.clear();
                } else {
                    for (List<RecentContact> list : recentByAccount.values()) {
                        for (RecentContact contact : list) {
                            contact.setContent("");
                        }
                    }
                }
            }
            notifyObservers();
        }

        @Override
        public List<RecentContact> queryRecentContacts() {
            synchronized (this) {
                List<RecentContact> copy = new ArrayList<>();
                List<RecentContact> list = recentByAccount.get(me());
                if (list != null) {
                    for (RecentContact contact : list) {
                        copy.add(new RecentContact(contact));
                    }
                }
                return copy;
            }
        }

        @Override
        public List<IMMessage> queryMessageList(String sessionId) {
            synchronized (this) {
                List<IMMessage> list = messagesByKey.get(key(sessionId));
                return list == null ? new ArrayList<IMMessage>() : new ArrayList<>(list);
            }
        }

        @Override
        public void openP2PSession(String sessionId) {
            if (sessionId == null || sessionId.length() == 0) {
                return;
            }
            synchronized (this) {
                touch(sessionId, null);
            }
            notifyObservers();
        }

        @Override
        public IMMessage sendTextMessage(String sessionId, String text) {
            IMMessage message = new IMMessage(sessionId, me(), text, System.currentTimeMillis());
            synchronized (this) {
                List<IMMessage> list = messagesByKey.get(key(sessionId));
                if (list == null) {
                    list = new ArrayList<>();
                    messagesByKey.put(key(sessionId), list);
                }
                list.add(message);
                touch(sessionId, text);
            }
            notifyObservers();
            return message;
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            if (register) {
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            } else {
                observers.remove(observer);
            }
        }

        /** Moves sessionId to the front of the current account's list; content null keeps the old text. */
        private void touch(String sessionId, String content) {
            List<RecentContact> list = recentByAccount.get(me());
            if (list == null) {
                list = new ArrayList<>();
                recentByAccount.put(me(), list);
            }
            RecentContact found = null;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getContactId().equals(sessionId)) {
                    found = list.remove(i);
                    break;
                }
            }
            if (found == null) {
                found = new RecentContact(sessionId, "", 0);
            }
            if (content != null) {
                found.setContent(content);
            }
            found.setTime(System.currentTimeMillis());
            list.add(0, found);
        }

        private void notifyObservers() {
            if (observers.isEmpty()) {
                return;
            }
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // Observers get the whole list here, while the real SDK's recent-contact
                    // observer gets only the contacts that changed.
                    List<RecentContact> snapshot = queryRecentContacts();
                    for (Observer<List<RecentContact>> observer : observers) {
                        observer.onEvent(snapshot);
                    }
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run();
            } else {
                main.post(r);
            }
        }
    }
}
