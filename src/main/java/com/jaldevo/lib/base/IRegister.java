package com.jaldevo.lib.base;

/**
 * A screen attaches its presenters in register() and detaches them in unRegister().
 */
public interface IRegister {

    void register();

    void unRegister();
}
