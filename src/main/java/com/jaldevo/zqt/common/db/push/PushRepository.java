/*
 * Declares storage for the push device token and the push alias.
 */
package com.jaldevo.zqt.common.db.push;

public interface PushRepository {
    void savePushDeviceToken(String pushToken);

    String getPushDeviceToken();

    boolean isDeviceTokenExist(String deviceToken);

    void savePushAlias(String alias);
}
