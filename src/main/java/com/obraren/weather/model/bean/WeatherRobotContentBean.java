package com.obraren.weather.model.bean;

/**
 * One question the weather robot offers and its answer; type is its category (1 weather,
 * 2 rainfall, 3 life, 4 travel, 5 knowledge).
 */
public class WeatherRobotContentBean {

    private int type;
    private String question;
    private String answer;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
