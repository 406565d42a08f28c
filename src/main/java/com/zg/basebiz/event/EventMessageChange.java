package com.zg.basebiz.event;

/**
 * Carries a message action code, SEARCH or RELFASH_ONE, and an optional id string that is set
 * separately.
 */
public class EventMessageChange {
    public static final int SEARCH=4;    //需要查询
    public static final int RELFASH_ONE=5;    //更新一条信息
    /**
     * Null until setInformationDate is called; the constructor sets only the state, so an event
     * built from the constructor alone carries no id.
     */
    private String informationDate; //消息id
    private int state;

    public EventMessageChange(int state) {
        this.state = state;
    }

    public String getInformationDate() {
        return informationDate;
    }

    public void setInformationDate(String informationDate) {
        this.informationDate = informationDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
