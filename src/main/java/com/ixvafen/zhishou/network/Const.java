package com.ixvafen.zhishou.network;

/**
 * Shared values. The server's address is the setting "zhishou.server" (a system property),
 * falling back to the production address.
 */
public class Const {
    /**
     * HttpUtils.download redirects to server() any link that contains this exact text.
     */
    public static final String SERVER = "http://api.example/EE/api.php/";
    /**
     * The subject chosen last on the home tab.
     */
    public static int assortId;

    public static String server() {
        String server = System.getProperty("zhishou.server", SERVER);
        // Retrofit needs a base URL ending in "/", so one is added when it is missing.
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * The server's root, where its images and files are.
     */
    public static String host() {
        String server = server();
        int pathStart = server.indexOf('/', server.indexOf("//") + 2);
        return server.substring(0, pathStart + 1);
    }
}
