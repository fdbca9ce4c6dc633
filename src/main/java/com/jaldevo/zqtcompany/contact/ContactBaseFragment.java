package com.jaldevo.zqtcompany.contact;

import com.jaldevo.lib.base.BaseFragment;

/**
 * Base for contact fragments: the app's BaseFragment (subclasses inflate their own view; register()
 * runs once the view exists, unRegister() when it goes; one loading dialog).
 */
public abstract class ContactBaseFragment extends BaseFragment {
}
