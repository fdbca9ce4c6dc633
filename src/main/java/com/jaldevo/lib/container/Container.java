/*
 * Describes a page container by type, security level, environment and version. The string
 * constants are Intent extra keys; ContainerActivity reads TYPE, LEVEL, ENV, ID and NAME.
 */
package com.jaldevo.lib.container;

/**
 * Container可以描述一个容器的类型,用Container关键字来引用ReactNative/HTML5 容器;
 */
public interface Container {

    ContainerType type(); // 容器类型

    ContainerLevel level(); // 容器安全级别

    ContainerEnv env(); // 环境 ， dev | prod

    String version(); // 版本信息  如: 1.0.0

    public static final String TYPE = "TYPE";
    public static final String ENV = "ENV";
    public static final String LEVEL = "LEVEL";
    public static final String ID = "ID";
    public static final String H5_URL ="H5_URL";
    public static final String NAME ="NAME";


}
