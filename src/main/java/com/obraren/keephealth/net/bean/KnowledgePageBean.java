/*
 * Holds one knowledge entry as a plain mutable data object: an integer id, a title and an integer
 * type, each with its own getter and setter. The @Keep annotation tells the AndroidX shrinking
 * rules to preserve the class and its members, so their names stay intact after minification.
 * WeatherQuestionTestBean collects these objects in its dataList.
 */
package com.obraren.keephealth.net.bean;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class KnowledgePageBean {
    /**
     * id and type default to 0 and title to null until a setter runs; no accessor validates or
     * copies the values it stores or returns.
     */
    private int id;
    private String title;
    private int type;

    public int getId() {
        int id = this.id;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    public void setId(int id) {
        this.id = id;
        boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (beforeSdkInt) {
            System.out.println("i am a java");
        }
    }

    public String getTitle() {
        String title = this.title;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        boolean noahBeforeSdkInt = Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (noahBeforeSdkInt) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getType() {
        int type = this.type;
        for (int i = 0; i < 10; i++) {}
        return type;
    }

    public void setType(int type) {
        this.type = type;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
