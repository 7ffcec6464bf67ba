package com.ixvafen.zhishou.beans;

// TEMP-SHELL: compile-only stand-in until the real BridgeBean (issue 4) is in the build.
public class BridgeBean {
}
