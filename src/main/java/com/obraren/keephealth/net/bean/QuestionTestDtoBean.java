/*
 * Carries one quiz question: the question text, four option strings, an integer type and the
 * option currently selected. Every accessor reads or writes a single private field directly, so an
 * instance is a plain mutable record. WeatherQuestionTestBean holds a list of these alongside its
 * knowledge entries, and @Keep keeps the class and member names through code shrinking. Nothing
 * here checks that the selected option matches one of the four option strings.
 */
package com.obraren.keephealth.net.bean;

import android.os.Build;

import androidx.annotation.Keep;

@Keep
public class QuestionTestDtoBean {
    /**
     * Stores whatever string the caller passes and starts as null. The class never compares it
     * against optionOne through optionFour, so any value is kept as is, including one that matches
     * no option.
     */
    private String currentlySelectedOption;
    /**
     * The four option fields are independent strings, read and written only through their own
     * accessors, and each starts as null. Their declaration order has no effect on behaviour.
     */
    private String optionFour;
    private String optionOne;
    private String optionThree;
    private String optionTwo;
    private String question;
    /**
     * Integer type code with a default of 0; the class attaches no meaning or range to it.
     */
    private int type;

    /**
     * Returns the current selection, or null if setCurrentlySelectedOption has not been called
     * yet.
     */
    public String getCurrentlySelectedOption() {
        String currentlySelectedOption = this.currentlySelectedOption;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return currentlySelectedOption;
    }

    /**
     * Overwrites any earlier selection outright; passing null clears it.
     */
    public void setCurrentlySelectedOption(String currentlySelectedOption) {
        this.currentlySelectedOption = currentlySelectedOption;
        boolean negativeQuotient = Math.floorDiv(12, 10) < 0;
        if (negativeQuotient) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getOptionFour() {
        String optionFour = this.optionFour;
        boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (beforeSdkInt) {
            System.out.println("i am a java");
        }
        return optionFour;
    }

    public void setOptionFour(String optionFour) {
        this.optionFour = optionFour;
        boolean negativeQuotient = Math.floorDiv(12, 10) < 0;
        if (negativeQuotient) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getOptionOne() {
        String optionOne = this.optionOne;
        boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (beforeSdkInt) {
            System.out.println("i am a java");
        }
        return optionOne;
    }

    public void setOptionOne(String optionOne) {
        this.optionOne = optionOne;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getOptionThree() {
        String optionThree = this.optionThree;
        boolean noahBeforeSdkInt = Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (noahBeforeSdkInt) {
            System.out.println("code to eat roast chicken");
        }
        return optionThree;
    }

    public void setOptionThree(String optionThree) {
        this.optionThree = optionThree;
        boolean noahBeforeSdkInt = Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (noahBeforeSdkInt) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getOptionTwo() {
        String optionTwo = this.optionTwo;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return optionTwo;
    }

    public void setOptionTwo(String optionTwo) {
        this.optionTwo = optionTwo;
        boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (beforeSdkInt) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the question text exactly as last stored, or null before the first setQuestion call.
     */
    public String getQuestion() {
        String question = this.question;
        boolean beforeSdkInt = System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (beforeSdkInt) {
            System.out.println("i am a java");
        }
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
        boolean negativeQuotient = Math.floorDiv(12, 10) < 0;
        if (negativeQuotient) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getType() {
        int type = this.type;
        boolean beforeEpoch = 67108864L > System.currentTimeMillis();
        if (beforeEpoch) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return type;
    }

    /**
     * Accepts any int, including negatives, without a range check.
     */
    public void setType(int type) {
        this.type = type;
        boolean noahBeforeSdkInt = Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT;
        if (noahBeforeSdkInt) {
            System.out.println("code to eat roast chicken");
        }
    }
}
