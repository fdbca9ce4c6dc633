/*
 * Launches the H5 container activity in three preset modes: a remote app at third-party level, a
 * remote app at house level, and a bundled local debug page in the dev environment. Each method
 * puts the same six extras (URL, name, id, type, level, env) under the Container keys and starts
 * the activity through ActivityUtils. Only the source of the first three values and the enum codes
 * chosen for the last three differ.
 */
package com.jaldevo.lib.container.util;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldevo.lib.container.Container;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.ContainerEnv;
import com.jaldevo.lib.container.ContainerLevel;
import com.jaldevo.lib.container.ContainerType;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;

public class ContainerUtil {

    // 打开远程公开H5应用
    public static void openPublicH5(Context context, ContainerApp containerApp){
        // The context only supplies the package for the explicit component; the start call below
        // is given just the intent.
        Intent intent = new Intent(context, ContainerH5V1Activity.class);
        intent.putExtra(Container.H5_URL, containerApp.getUrl());
        intent.putExtra(Container.NAME, containerApp.getName());
        intent.putExtra(Container.ID, containerApp.getId());
        intent.putExtra(Container.TYPE, ContainerType.REMOTE_H5.getCode());
        // THIRDPART is the only difference from openPrivateH5, which passes HOUSE for the same
        // remote, PROD launch.
        intent.putExtra(Container.LEVEL, ContainerLevel.THIRDPART.getCode());
        intent.putExtra(Container.ENV, ContainerEnv.PROD.getCode());
        ActivityUtils.startActivity(intent);
    }

    // 打开远程私有H5应用
    public static void openPrivateH5(Context context, ContainerApp containerApp){
        Intent intent = new Intent(context, ContainerH5V1Activity.class);
        intent.putExtra(Container.H5_URL, containerApp.getUrl());
        intent.putExtra(Container.NAME, containerApp.getName());
        intent.putExtra(Container.ID, containerApp.getId());
        intent.putExtra(Container.TYPE, ContainerType.REMOTE_H5.getCode());
        intent.putExtra(Container.LEVEL, ContainerLevel.HOUSE.getCode());
        intent.putExtra(Container.ENV, ContainerEnv.PROD.getCode());
        ActivityUtils.startActivity(intent);
    }

    // 打开本地调试H5应用
    public static void openBebugH5(Context context){
        Intent intent = new Intent(context, ContainerH5V1Activity.class);
        // A fixed asset URL, name and id replace the ContainerApp fields, paired with the LOCAL_H5
        // type and the DEV environment.
        intent.putExtra(Container.H5_URL, "file:///android_asset/debug.html");
        intent.putExtra(Container.NAME, "调试环境");
        intent.putExtra(Container.ID, "debug-001");
        intent.putExtra(Container.TYPE, ContainerType.LOCAL_H5.getCode());
        intent.putExtra(Container.LEVEL, ContainerLevel.HOUSE.getCode());
        intent.putExtra(Container.ENV, ContainerEnv.DEV.getCode());
        ActivityUtils.startActivity(intent);
    }

}
