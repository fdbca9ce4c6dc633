/*
 * Lazily creates one PushRepository over the shared database and reads and stores the push device
 * token through it. The database must exist before the first getCurrentPushParams call, because
 * that call captures it.
 */
package com.jaldevo.zqt.common.db.push;

import com.jaldevo.zqt.common.db.DBConstants;

/**
 * Process-wide access to the stored push parameters, over the shared database.
 */
public class CurrentPushParams {

    private static CurrentPushParams currentPushParams;

    private final PushRepository pushRepository;

    private CurrentPushParams(PushRepository pushRepository) {
        this.pushRepository = pushRepository;
    }

    public static CurrentPushParams getCurrentPushParams() {
        if (currentPushParams == null) {
            currentPushParams = new CurrentPushParams(new DefaultPushRepository(DBConstants.getBriteDatabase()));
        }
        return currentPushParams;
    }

    public String getDeviceToken() {
        return pushRepository.getPushDeviceToken();
    }

    public void saveDeviceToken(String deviceToken) {
        // A token equal to the stored one is skipped. Null never counts as equal, so a null token
        // is passed on and saved.
        if (!pushRepository.isDeviceTokenExist(deviceToken)) {
            pushRepository.savePushDeviceToken(deviceToken);
        }
    }
}
