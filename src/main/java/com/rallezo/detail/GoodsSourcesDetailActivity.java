/*
 * Declares an empty class with no members or behavior.
 */
package com.rallezo.detail;

public class GoodsSourcesDetailActivity {
}
