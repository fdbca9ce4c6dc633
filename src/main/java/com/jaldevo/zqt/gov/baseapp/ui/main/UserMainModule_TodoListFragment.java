package com.jaldevo.zqt.gov.baseapp.ui.main;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.TodoListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Puts this subcomponent's builder into the map keyed by fragment class. The dispatching injector
 * of UserMainActivity uses that map when a TodoListFragment requests injection.
 */
@dagger.Module(subcomponents = UserMainModule_TodoListFragment.TodoListFragmentSubcomponent.class)
public abstract class UserMainModule_TodoListFragment {
    /**
     * Holds only abstract bindings and is never instantiated.
     */
    private UserMainModule_TodoListFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(TodoListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(TodoListFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FragmentScoped
    public interface TodoListFragmentSubcomponent extends AndroidInjector<TodoListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TodoListFragment> {}
    }
}
