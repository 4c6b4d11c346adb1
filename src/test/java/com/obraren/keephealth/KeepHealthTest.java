package com.obraren.keephealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obraren.keephealth.activity.HealthTestActivity;
import com.obraren.weather.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Backend;
import unnamed.HealthRepository;

@RunWith(RobolectricTestRunner.class)
public class KeepHealthTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theQuestionTestAsksTheCitysQuestionsOfItsTypeAndCountsTheAnswers() {
        HealthRepository.getInstance().setCityCode("110101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthTestActivity.class).putExtra(HealthTestActivity.EXTRA_TYPE, 2);
        HealthTestActivity activity = Robolectric.buildActivity(HealthTestActivity.class, intent).setup().get();
        LinearLayout questions = activity.findViewById(R.id.ll_questions);
        Backend.idleUntil(() -> questions.getChildCount() > 0);

        assertEquals(6, questions.getChildCount());  // three questions, each with its four answers
        assertTrue(((TextView) questions.getChildAt(0)).getText().toString().startsWith("What do you wear in Dongcheng when it is"));
        TextView result = activity.findViewById(R.id.tv_test_result);
        assertEquals("Answered 0 of 3", result.getText().toString());
        ((RadioButton) ((RadioGroup) questions.getChildAt(3)).getChildAt(2)).setChecked(true);
        assertEquals("Answered 1 of 3", result.getText().toString());
    }
}
