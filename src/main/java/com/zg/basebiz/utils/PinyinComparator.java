/*
 * Orders cargo entries by their sort-letter strings, putting "@" before every other value and "#"
 * after every other value, with the rest in plain string order.
 */
package com.zg.basebiz.utils;

import com.zg.basebiz.bean.CargoEntity;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CargoEntity> {

	@Override
	public int compare(CargoEntity cargoEntity1, CargoEntity cargoEntity2) {
		if (cargoEntity1.getSortLetters().equals(cargoEntity2.getSortLetters())) {
			return 0;
		} else if (cargoEntity1.getSortLetters().equals("@")|| cargoEntity2.getSortLetters().equals("#")) {
			return -1;
		} else if (cargoEntity1.getSortLetters().equals("#")|| cargoEntity2.getSortLetters().equals("@")) {
			return 1;
		} else {
			// Example: "A" against "B" gives a negative result.
			return cargoEntity1.getSortLetters().compareTo(
					cargoEntity2.getSortLetters());
		}
	}
	

}
