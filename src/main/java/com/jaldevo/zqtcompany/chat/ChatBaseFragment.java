package com.jaldevo.zqtcompany.chat;

import com.jaldevo.lib.base.BaseFragment;

/**
 * Base for chat fragments: the app's BaseFragment (subclasses inflate their own view; register()
 * runs once the view exists, unRegister() when it goes; one loading dialog).
 */
public abstract class ChatBaseFragment extends BaseFragment {
}
