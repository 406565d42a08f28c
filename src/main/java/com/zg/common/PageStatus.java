/*
 * Page states that BaseViewModel.pageStatusLd pairs with a response.
 */
package com.zg.common;

public enum PageStatus {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY
}
