package com.github.lzyzsd.jsbridge;

// TEMP-SHELL: compile-only stand-in until the real CallBackFunction (issue 4) is in the build.
public interface CallBackFunction {
}
