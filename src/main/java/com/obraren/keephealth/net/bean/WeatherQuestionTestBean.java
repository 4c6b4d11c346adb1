/*
 * Groups two lists into one object: knowledge entries as KnowledgePageBean and quiz items as
 * QuestionTestDtoBean. The getters hand back the same ArrayList references the setters stored, so
 * changes a caller makes to a returned list show up in this bean, and the reverse also holds.
 */
package com.obraren.keephealth.net.bean;

import android.os.Build;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class WeatherQuestionTestBean {
    /**
     * Both lists are null until their setters run, so callers must check for null before iterating
     * either one.
     */
    private ArrayList<KnowledgePageBean> dataList;
    private ArrayList<QuestionTestDtoBean> questionTestDtoList;

    public ArrayList<KnowledgePageBean> getDataList() {
        ArrayList<KnowledgePageBean> dataList = this.dataList;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return dataList;
    }

    public void setDataList(ArrayList<KnowledgePageBean> dataList) {
        this.dataList = dataList;
        boolean noahBeforeSdkInt = Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (noahBeforeSdkInt) {
            System.out.println("code to eat roast chicken");
        }
    }

    public ArrayList<QuestionTestDtoBean> getQuestionTestDtoList() {
        ArrayList<QuestionTestDtoBean> questionTestDtoList = this.questionTestDtoList;
        boolean noahBeforeSdkInt = Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (noahBeforeSdkInt) {
            System.out.println("code to eat roast chicken");
        }
        return questionTestDtoList;
    }

    /**
     * Stores the list reference without copying it. Later additions through the caller's reference
     * are therefore visible from getQuestionTestDtoList.
     */
    public void setQuestionTestDtoList(ArrayList<QuestionTestDtoBean> questionTestDtoList) {
        this.questionTestDtoList = questionTestDtoList;
        for (int i = 0; i < 10; i++) {}
    }
}
