/*
 * Keeps one process-wide instance, built lazily through a holder class. It carries the expected
 * take unit, take time, arrival time and a clicked item index between callers, through public
 * fields or their accessors.
 */
package com.zg.basebiz.utils;

public class SingleInstence {
	public String EXPECT_TAKE_UNIT = "";
	public String EXPECT_TAKE_TIME = "";
	public String EXPECT_ARRIVAL_TIME = "";
	
	public int CLICK_ITEM_INDEXT = 0;
	
	private SingleInstence(){}
	public static SingleInstence getInstance(){
		return SingletonClassInstance.instance;
	}
	/**
	 * This class is loaded only on the first getInstance call, so the instance is built then.
	 */
	private static class SingletonClassInstance{
		private static final SingleInstence instance = new SingleInstence();
	}
	/**
	 * Resets only the three strings to empty; the click index keeps its value.
	 */
	public void clear(){
		EXPECT_TAKE_UNIT = "";
		EXPECT_TAKE_TIME = "";
		EXPECT_ARRIVAL_TIME = "";
	}
	public String getExpectTakeUnit() {
		return EXPECT_TAKE_UNIT;
	}
	public void setExpectTakeUnit(String expectTakeUnit) {
		EXPECT_TAKE_UNIT = expectTakeUnit;
	}
	public String getExpectTakeTime() {
		return EXPECT_TAKE_TIME;
	}
	public void setExpectTakeTime(String expectTakeTime) {
		EXPECT_TAKE_TIME = expectTakeTime;
	}
	public String getExpectArrivalTime() {
		return EXPECT_ARRIVAL_TIME;
	}
	public void setExpectArrivalTime(String expectArrivalTime) {
		EXPECT_ARRIVAL_TIME = expectArrivalTime;
	}
	public int getCLICK_ITEM_INDEXT() {
		return CLICK_ITEM_INDEXT;
	}
	public void setCLICK_ITEM_INDEXT(int cLICK_ITEM_INDEXT) {
		CLICK_ITEM_INDEXT = cLICK_ITEM_INDEXT;
	}
}
