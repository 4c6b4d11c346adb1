/*
 * Exercises the chat screen against the Backend rule. With a place stored, the robot button shows
 * a menu of question categories once the served contents are in, a category tab swaps the question
 * list, and a tapped question adds the question and its answer to the chat list. A second case
 * opens without storing a place; a toast then shows and the robot button leaves the list at one
 * item. close destroys the activity and clears the stored place after every test, so no test sees
 * another's place.
 */
package com.obraren.greatweather.page.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.location.bean.LocationModel;
import com.quavafen.template.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testing.Backend;
import unnamed.LocationStore;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Kept in a field so that close can destroy the activity the test opened.
     */
    private ActivityController<ChatActivity> chat;

    /** The chat's observer of the named bus goes with it. */
    @After
    public void close() {
        chat.destroy();
        // LocationStore is static, so the place one test set is cleared here before the next test
        // runs.
        LocationStore.update(null);
    }

    private ChatActivity open() {
        chat = Robolectric.buildActivity(ChatActivity.class).setup();
        return chat.get();
    }

    /**
     * Idles first so pending adapter updates apply, then measures the list at exactly 720 wide and
     * at most 4000 high and lays it out at that size, so getChildCount and getChildAt return its
     * rows.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A row may be a bare TextView or a layout holding one under R.id.text; children with
            // neither, such as the menu row, give null and are skipped.
            TextView text = child instanceof TextView ? (TextView) child : child.findViewById(R.id.text);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void answersTheQuestionPickedFromACategory() {
        LocationModel place = new LocationModel();
        // The answer patterns at the end expect this code's district, Huangpu.
        place.setAdCode("310101");
        LocationStore.update(place);
        ChatActivity activity = open();
        RecyclerView chat = activity.findViewById(R.id.recycler_view);
        // the robot's menu comes once its contents have arrived
        Backend.idleUntil(() -> {
            activity.findViewById(R.id.robot_button).performClick();
            return chat.getAdapter().getItemCount() == 2;
        });
        View menu = laidOut(chat).getChildAt(1);
        RecyclerView questions = menu.findViewById(R.id.rv_question);
        assertEquals(Arrays.asList("What is the weather like today?", "What will the weather be tomorrow?",
                "Will it get warmer in the next days?"), texts(questions));

        // Choosing the rainfall category shows its indicator and swaps the three general questions
        // for two rain questions; the list is laid out again before they are read.
        menu.findViewById(R.id.ll_rainfall).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.v_indicator2).getVisibility());
        laidOut(chat);
        assertEquals(Arrays.asList("Will it rain today?", "When will it rain next?"), texts(questions));

        questions.getChildAt(0).performClick();
        // Running the looper 500 ms ahead lets any delayed reply post before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<String> messages = texts(laidOut(chat));
        assertEquals("Will it rain today?", messages.get(0));
        // The served forecast decides which of the two answer forms appears, so either is
        // accepted; the message given on failure is the text that was shown.
        assertTrue(messages.get(1), messages.get(1).matches("Yes: .* from \\d\\d:\\d\\d to \\d\\d:\\d\\d \\(chance \\d+%\\)\\.")
                || messages.get(1).matches("No rain today in Huangpu \\(chance \\d+%\\)\\."));
    }

    @Test
    public void aFailedRequestToastsAndTheRobotStaysSilent() {
        ChatActivity activity = open();
        // Waits until exactly one toast has been shown.
        Backend.idleUntil(() -> ShadowToast.shownToastCount() == 1);
        activity.findViewById(R.id.robot_button).performClick();
        // Still one item: the robot button added no menu.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
