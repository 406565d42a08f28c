package com.zg.basebiz.view.happybubble;

/**
 * Which sides the bubble may flip between when placing itself.
 */
public enum Auto {
    AROUND, //自动
    UP_AND_DOWN, //只上下或下上
    LEFT_AND_RIGHT //只左右或右左
}
