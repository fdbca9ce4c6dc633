/*
 * Read-only contract exposing an app's id, URL and name.
 */
package com.jaldevo.lib.container;

public interface ContainerApp {

    String getId();

    String getUrl();

    String getName();

}
