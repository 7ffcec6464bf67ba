package com.ixvafen.zhishou.activity;

/**
 * The video screen under the name the course pages and search open; its binder binds the same
 * fields as VideoDegitalsActivity's.
 */
public class VideoDegitals2Activity extends VideoDegitalsActivity {
}
