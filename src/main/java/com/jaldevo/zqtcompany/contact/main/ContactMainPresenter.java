/*
 * Presenter for the contacts home screen; it stores the injected Retrofit and declares no methods
 * of its own.
 */
package com.jaldevo.zqtcompany.contact.main;

import com.jaldevo.lib.base.BasePresenter;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ContactMainPresenter extends BasePresenter<ContactMainContract.View> implements ContactMainContract.Presenter{


    private Retrofit retrofit;

    @Inject
    public ContactMainPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

}
