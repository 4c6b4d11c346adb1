package com.obraren.weather.model.bean;

import java.util.ArrayList;

/**
 * One message of the weather chat: the robot's menu of questions (type 1), its answer (type 2), or
 * the user's question (type 3, which may be sending or have failed).
 */
public class ImMessageBean {

    private int type;
    private String content;
    private ArrayList<WeatherRobotContentBean> robotContentLists;
    private boolean loading;
    private boolean sendFail;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<WeatherRobotContentBean> getRobotContentLists() {
        return robotContentLists;
    }

    public void setRobotContentLists(ArrayList<WeatherRobotContentBean> robotContentLists) {
        this.robotContentLists = robotContentLists;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isSendFail() {
        return sendFail;
    }
}
