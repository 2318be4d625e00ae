/*
 * Holds the base web address that the service and privacy pages are loaded from.
 */
package com.lin.xhlfilemanager.AD;

public class ADSDK {
    public static final String HOST = "https://www.site.example";
}
