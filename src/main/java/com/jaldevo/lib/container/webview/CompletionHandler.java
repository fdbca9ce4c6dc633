package com.jaldevo.lib.container.webview;

/**
 * Defines a handler for you to callback to complete js call java
 * 定义完成Js调用Java的处理程序
 *
 * js call java callback this<br><br>
 * <code>
 * function javaCallbackjs(value1, value2, value3) {<br>
 *       ...<br>
 * }<br>
 * </code>
 *
 */

public interface CompletionHandler<T> {

    /**
     * complete js call java function
     * 完成Js调用Java函数
     * @param retValue the data to callback to js
     */
    void complete(T retValue);

    /**
     * complete js call java function, but do not have return value
     * 完成Js调用Java函数, 但没有返回值
     */
    void complete();

    /**
     * callback to js function which has been cached.<br/><br/>
     * js call java has three arguments of js callback, the first argument is <b>success callback</b>, the second is
     * <b>fail callback</b>, the third one is <b>progress callback</b>.<br/><br/>
     * the <b>param</b> of {@link #setProgressData} is callback to js progress callback.<br/><br/>
     * <b>CAUTION!!! progress callback must from js have three or more arguments of callback.</b><br/><br/>
     *
     * 回调到已经被缓存的js函数。 <br/><br/>
     * Js调用Java有三个Js回调参数，第一个是<b>成功回调</b>，第二个是<b>失败回调</b>，第三个是<b>进度回调</b>。<br/><br/>
     * {@link #setProgressData}的参数是回调Js进度回调。 <br/> <br/>
     * <b>注意！！！ 进度回调必须来自js有三个或更多的回调参数。</b> <br/> <br/>
     *
     *
     * @param value the data to callback to js progress callback
     *              回调Js进度回调数据
     *
     */

    void setProgressData(T value);
}
