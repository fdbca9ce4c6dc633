/*
 * An empty interface that declares no methods.
 */
package com.jaldevo.zqt.common.service;

public interface CommonApi {
}
