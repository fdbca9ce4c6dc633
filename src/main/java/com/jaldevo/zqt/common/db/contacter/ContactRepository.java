/*
 * Contract for the recent-contact store: add a contact, list stored contacts, and delete one by
 * user id.
 */
package com.jaldevo.zqt.common.db.contacter;

import com.jaldevo.zqt.common.db.contacter.data.FreqContactData;

import java.util.List;

public interface ContactRepository {
    public void insertFreqContactIntoDB(FreqContactData freqContactData);
    public List<FreqContactData> getFreqContactFromDB();
    public int deleteContactById(String userId);
}
