/*
 * Callback that reports success or failure with a message; MyApp.initData calls it.
 */
package com.lin.xhlfilemanager.HttpServer;

public interface OnBasicLitener {
    void result(boolean isOK, String msg);
}
