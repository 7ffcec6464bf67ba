package com.ixvafen.zhishou.beans;

/**
 * A message from a web page; the app reads none of its fields yet.
 */
public class BridgeBean {
}
