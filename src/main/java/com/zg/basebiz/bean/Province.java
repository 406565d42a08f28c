/*
 * Models a province with a name, an optional id, a selection flag and a list of City objects, and
 * builds province lists from JSON. addCity and removeCity edit the list by name through the
 * private lookup checkCity; addCity creates the list on first use and ignores a null or already
 * present name. getPros turns an array of objects with a province name and an optional cities
 * array into Province instances.
 */
package com.zg.basebiz.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Province implements Serializable {

	/**
	 * 省
	 */
	private String id;
	private String name;
	private boolean isSelected;
	private List<City> cityList;

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public Province() {
		super();
	}

	public Province(String name, List<City> cityList) {
		super();
		this.name = name;
		this.cityList = cityList;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<City> getCityList() {
		return cityList;
	}

	/**
	 * Adding "A" twice leaves one City named "A", because the second call finds it through
	 * checkCity and returns early; if cityList was set from outside, that same list object is
	 * mutated.
	 */
	public void addCity(String name) {
		if (name == null) {
			return;
		}
		if (cityList == null) {
			cityList = new ArrayList<City>();
		}
		if (checkCity(name) != null) {
			return;
		}

		City city = new City(name);
		cityList.add(city);
	}

	/**
	 * Precondition: cityList is non-null, which both callers check first. A City whose name is
	 * null never matches, and the first equal entry wins.
	 */
	private City checkCity(String name) {
		for (int i = 0; i < cityList.size(); i++) {
			if (name.equals(cityList.get(i).getName())) {
				return cityList.get(i);
			}
		}
		return null;
	}

	public void removeCity(String name) {
		if (name == null) {
			return;
		}

		if (cityList == null) {
			return;
		}

		City city = checkCity(name);
		if (city == null) {
			return;
		}
		cityList.remove(city);
	}

	public void setCityList(List<City> cityList) {
		this.cityList = cityList;
	}

	@Override
	public String toString() {
		return "ProvinceModel [name=" + name + ", cityList=" + cityList + "]";
	}

	/**
	 * 获取所有省
	 */
	public static ArrayList<Province> getPros(JSONArray proA) {
		// A null or empty array yields null, not an empty list; a province without a cities array
		// keeps a null cityList.
		if (proA == null || proA.length() == 0) {
			return null;
		}
		ArrayList<Province> proL_1 = new ArrayList<Province>();
		for (int i = 0; i < proA.length(); i++) {
			Province p1 = new Province();
			JSONObject p1O;
			try {
				p1O = proA.getJSONObject(i);
				p1.setName(p1O.optString("province"));
				JSONArray cityA = p1O.optJSONArray("cities");
				if (cityA != null) {
					List<City> cityL = new ArrayList<City>();

					for (int m = 0; m < cityA.length(); m++) {
						City c2 = new City();
						c2.setName(cityA.getJSONObject(m).optString("city"));
						cityL.add(c2);
					}
					p1.setCityList(cityL);
				}
			} catch (JSONException e) {
				// Any malformed entry, such as a non-object element in cities, discards everything
				// parsed so far and the method returns null.
				e.printStackTrace();
				return null;
			}
			proL_1.add(p1);
		}

		return proL_1;
	}
}
