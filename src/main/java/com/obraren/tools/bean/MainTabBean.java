package com.obraren.tools.bean;

/**
 * One tab of the main screen, as the server lists it: its title and the ARouter path of its page.
 */
public class MainTabBean {

    private String title;
    private String path;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
