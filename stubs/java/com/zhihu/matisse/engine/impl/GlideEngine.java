// Stand-in for the Matisse photo picker's Glide image engine (not served by any registry); the stand-in picker shows no grid.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
