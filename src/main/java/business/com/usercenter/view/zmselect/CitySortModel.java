/*
 * A serializable city entry holding its name and the letter it is grouped and sorted under, both
 * readable only through getters.
 */
package business.com.usercenter.view.zmselect;

import java.io.Serializable;

/**
 * 按拼音首字母排序的城市.
 */
public class CitySortModel implements Serializable {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public String getSortLetters() {
        return sortLetters;
    }
}
