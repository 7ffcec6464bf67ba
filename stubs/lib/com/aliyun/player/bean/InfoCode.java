// Stand-in for the Aliyun player (not served by any registry): the kinds of player info.
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart, CurrentPosition
}
