package com.lorvaria.notification.bean;

/**
 * A weather push from the server: its message, if the weather gives one.
 */
public class WeatherPushDataBean {

    private PushMsgDTO pushMsg;

    public PushMsgDTO getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(PushMsgDTO pushMsg) {
        this.pushMsg = pushMsg;
    }

    /** A push message: its title and text, its kind (the push type asked for) and the style it was shown in. */
    public static class PushMsgDTO {
        private String title;
        private String content;
        private int type;
        private int styleID;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStyleID() {
            return styleID;
        }

        public void setStyleID(int styleID) {
            this.styleID = styleID;
        }
    }
}
