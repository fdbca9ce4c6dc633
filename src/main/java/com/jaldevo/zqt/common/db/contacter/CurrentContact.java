/*
 * Gives the app one shared access point to the recent-contact list. getCurrentFreqContact builds
 * it on the first call with a DefaultContactRepository over the shared BriteDatabase, and later
 * calls return that same instance. The two instance methods forward to whichever repository the
 * Build holder carried.
 */
package com.jaldevo.zqt.common.db.contacter;

import com.jaldevo.zqt.common.db.DBConstants;
import com.jaldevo.zqt.common.db.contacter.data.FreqContactData;

import java.util.ArrayList;
import java.util.List;

public class CurrentContact {
    private static CurrentContact currentContact;
    /**
     * The builder itself is kept, and its repository field is read on each call.
     */
    private Build build;
    private CurrentContact(Build build) {
        this.build = build;
    }

    public static CurrentContact getCurrentFreqContact () {
        if (currentContact == null) {
            currentContact = new Build()
                    .contactRepository(new DefaultContactRepository(DBConstants.getBriteDatabase()))
                    .build();
        }
        return currentContact;
    }

    public void saveContactIntoDB(FreqContactData freqContactData) {
        // Without a repository the save is skipped and nothing is reported.
        if(build.contactRepository != null) {
            build.contactRepository.insertFreqContactIntoDB(freqContactData);
        }
    }

    public List<FreqContactData> getContactFromDB() {
        if (build.contactRepository != null) {
            return build.contactRepository.getFreqContactFromDB();
        }else {
            // An empty list is returned when no repository was set. A null returned by the
            // repository is passed on unchanged.
            return new ArrayList<>();
        }
    }


    public  static class Build {
        private ContactRepository contactRepository;

        public Build contactRepository(ContactRepository contactRepository) {
            this.contactRepository = contactRepository;
            return this;
        }

        public CurrentContact build(){
            return new CurrentContact(this);
        }
    }


}
