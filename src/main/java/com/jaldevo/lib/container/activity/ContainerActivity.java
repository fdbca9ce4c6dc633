/*
 * Abstract activity base that fills the Container fields from its launching Intent in onCreate.
 * The type, level and environment extras go through each enum's getByCode, so a missing or
 * unrecognized code leaves the field null. The id and name extras are copied as raw strings. The
 * setters let later code replace the parsed values, and version() is left to subclasses.
 */
package com.jaldevo.lib.container.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.jaldevo.lib.container.Container;
import com.jaldevo.lib.container.ContainerEnv;
import com.jaldevo.lib.container.ContainerLevel;
import com.jaldevo.lib.container.ContainerType;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class ContainerActivity extends AppCompatActivity implements Container {


    protected ContainerType type;

    protected ContainerLevel level;

    protected ContainerEnv env;

    protected String id;

    protected String name;

    public String callbackName;
    public String  callbackNameRight;
    public Boolean isBindBackBtn;
    public ArrayList<JSONObject> rightCallbackNames;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //解析 Intent 参数,初始化该类全局容器变量
        type = ContainerType.getByCode(getIntent().getStringExtra(TYPE));
        level = ContainerLevel.getByCode(getIntent().getStringExtra(LEVEL));
        env = ContainerEnv.getByCode(getIntent().getStringExtra(ENV));
        // id and name stay null when the extras are absent.
        id = getIntent().getStringExtra(ID);
        name = getIntent().getStringExtra(NAME);
    }

    /**
     * These getters return null until onCreate runs or a setter is called.
     */
    @Override
    public ContainerType type() {
        return type;
    }

    @Override
    public ContainerLevel level() {
        return level;
    }

    @Override
    public ContainerEnv env() {
        return env;
    }



    /**
     * A setter called before onCreate is overwritten, because onCreate assigns all three enum
     * fields from the Intent every time.
     */
    public void      setLevel (ContainerLevel level) {
        this.level = level;
    }
    public void      setType (ContainerType type) {
        this.type = type;
    }
    public void      setEnv (ContainerEnv env) {
        this.env = env;
    }
}
