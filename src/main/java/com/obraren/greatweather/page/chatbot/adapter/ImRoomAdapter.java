/*
 * Drives a chat-room list where each ImMessageBean becomes one row, picked by its type: a leading
 * placeholder, a quick-question menu, answer text, or a sent question with loading and failure
 * marks. The menu's tabs filter robotContents by category, and tapping a question posts it through
 * AdReporter, where the constructor's observer hands it to askQuestion. askQuestion appends the
 * question row and, 500 ms later on the UI thread, replyWithAnswer appends each matching answer.
 * addMessage is the one path that grows the list; it replaces robotContents when a bean carries a
 * non-empty list, then scrolls to the new row. It uses the view and layout manager stored on
 * attach, so the adapter must be attached before any message is added.
 */
package com.obraren.greatweather.page.chatbot.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevio.server.ctsanteda.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.weather.model.bean.ImMessageBean;
import com.obraren.weather.model.bean.WeatherRobotContentBean;

import java.util.ArrayList;

import unnamed.AdReporter;
import unnamed.StringDecoder;

public class ImRoomAdapter extends RecyclerView.Adapter {

    /**
     * Each constant is both a bean type and a view type, because getItemViewType passes the bean's
     * type through unchanged; a new row kind needs a matching case there and in
     * onCreateViewHolder.
     */
    private static final int ITEM_TYPE_EMPTY = 0;
    private static final int ITEM_TYPE_MENU = 1;
    private static final int ITEM_TYPE_TEXT = 2;
    private static final int ITEM_TYPE_SEND_STATUS = 3;

    /**
     * The nested holders reach the inflater and context through the static getInflater and
     * getContext helpers at the end of the class.
     */
    public LayoutInflater inflater;
    public Context context;

    /**
     * These two stay null until onAttachedToRecyclerView runs, and addMessage dereferences both,
     * so adding a message before attach throws NullPointerException.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    /**
     * Index 0 always holds the placeholder added by the constructor, so the count is at least 1
     * and real messages start at position 1.
     */
    public ArrayList<ImMessageBean> messages;
    /**
     * Holds the latest non-empty question list seen by addMessage; replyWithAnswer searches it
     * when the delayed reply fires, not when the question was asked.
     */
    public ArrayList<WeatherRobotContentBean> robotContents = new ArrayList<>();

    /**
     * The context is cast to LifecycleOwner for the observer, so passing a context that does not
     * implement it throws ClassCastException here.
     */
    public ImRoomAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;

        messages = new ArrayList<>();

        // The placeholder is a bean with type 0 only, giving the list a fixed first row for
        // EmptyViewHolder.
        ImMessageBean barItem = new ImMessageBean();
        barItem.setType(ITEM_TYPE_EMPTY);
        messages.add(barItem);
        // Questions posted under this key are echoed into the chat and answered
        AdReporter.observe(StringDecoder.decode(""), (LifecycleOwner) this.context,
                (String question) -> askQuestion(question));
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a bean of type 3 gets view type 3 and so a SendStatusViewHolder; any type
        // outside 0 to 3 maps to -1.
        switch (messages.get(position).getType()) {
            case ITEM_TYPE_EMPTY:
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return ITEM_TYPE_EMPTY;
            case ITEM_TYPE_MENU:
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return ITEM_TYPE_MENU;
            case ITEM_TYPE_TEXT:
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return ITEM_TYPE_TEXT;
            case ITEM_TYPE_SEND_STATUS:
                for (int i = 0; i < 10; i++) {}
                return ITEM_TYPE_SEND_STATUS;
            default:
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return -1;
        }
    }

    @Override
    public int getItemCount() {
        int size = messages.size();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return size;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The cast fails with ClassCastException if the RecyclerView was given a layout manager
        // other than LinearLayoutManager.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marking the holder non-recyclable stops RecyclerView from reusing it for another
        // position, so per-row state such as the menu's question adapter and selected tab stays
        // with its row.
        holder.setIsRecyclable(false);
        ((BaseViewHolder) holder).bind(messages.get(position), position);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null when the view type is -1 or any other unlisted value.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_EMPTY:
                holder = new EmptyViewHolder(inflater.inflate(R.layout.qfwn, parent, false));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                break;
            case ITEM_TYPE_MENU:
                holder = new QuickMenuViewHolder(inflater.inflate(R.layout.qfyt, parent, false));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                break;
            case ITEM_TYPE_TEXT:
                holder = new TextViewHolder(inflater.inflate(R.layout.qf13, parent, false));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                break;

            case ITEM_TYPE_SEND_STATUS:
                holder = new SendStatusViewHolder(inflater.inflate(R.layout.qfnx, parent, false));
                for (int i = 0; i < 10; i++) {}
                break;
            default:
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                break;
        }

        return holder;
    }

    /**
     * Null beans are ignored. With the placeholder plus two messages, the new bean lands at
     * position 3; if position 2 is the last fully visible row, the list jumps straight to 3,
     * otherwise it scrolls there smoothly.
     */
    public void addMessage(ImMessageBean bean) {
        if (messages != null && bean != null) {
            // Only a non-empty list replaces robotContents, so plain question and answer beans
            // keep the earlier question set available to replyWithAnswer.
            if (bean.getRobotContentLists() != null && bean.getRobotContentLists().size() > 0) {
                robotContents = bean.getRobotContentLists();
            }

            int position = messages.size();
            messages.add(bean);

            notifyItemInserted(position);
            if (layoutManager.findLastCompletelyVisibleItemPosition() != position - 1) {
                recyclerView.smoothScrollToPosition(position);
            } else {
                recyclerView.scrollToPosition(position);
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Each row holder overrides bind; this base version shows nothing, so a subclass that skips
     * the override leaves its row unchanged.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(ImMessageBean data, int position) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

    }

    /**
     * Row for the type-0 placeholder at index 0; bind fills nothing.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ImMessageBean data, int position) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    /**
     * Row for answer messages; it shows only the bean's content text.
     */
    public class TextViewHolder extends BaseViewHolder {

        public TextView contentText;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);

            contentText = itemView.findViewById(R.id.text);
        }

        @Override
        public void bind(ImMessageBean data, int position) {
            contentText.setText(data.getContent());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * Row for a question the user sent, showing its text with a spinner while the bean reports
     * loading and a failure icon when sending failed.
     */
    public class SendStatusViewHolder extends BaseViewHolder {

        public TextView contentText;
        public ProgressBar loadingProgress;
        public ImageView failIcon;

        public SendStatusViewHolder(View itemView) {
            super(itemView);
            failIcon = itemView.findViewById(R.id.icon_fail);
            loadingProgress = itemView.findViewById(R.id.loading);
            contentText = itemView.findViewById(R.id.text);
        }

        @Override
        public void bind(ImMessageBean data, int position) {
            contentText.setText(data.getContent());
            if (data.isLoading()) {
                // Each view is hidden with INVISIBLE rather than GONE, so it keeps its space and
                // the text does not shift when the state changes; the visibility check skips calls
                // that change nothing.
                if (loadingProgress.getVisibility() != View.VISIBLE) {
                    loadingProgress.setVisibility(View.VISIBLE);
                }
            } else {
                if (loadingProgress.getVisibility() == View.VISIBLE) {
                    loadingProgress.setVisibility(View.INVISIBLE);
                }
            }
            if (data.isSendFail()) {
                if (failIcon.getVisibility() != View.VISIBLE) {
                    failIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (failIcon.getVisibility() == View.VISIBLE) {
                    failIcon.setVisibility(View.INVISIBLE);
                }
            }
            for (int i = 0; i < 10; i++) {}
        }
    }

    /**
     * Menu row with five category tabs, each with an indicator view, above a nested list of
     * questions for the chosen category.
     */
    public class QuickMenuViewHolder extends BaseViewHolder {

        public LinearLayout weatherLayout;
        public LinearLayout rainfallLayout;
        public LinearLayout lifeLayout;
        public LinearLayout travelLayout;
        public LinearLayout knowledgeLayout;

        public View indicator1;
        public View indicator2;
        public View indicator3;
        public View indicator4;
        public View indicator5;

        public RecyclerView questionList;
        public QuestionAdapter questionAdapter;
        /**
         * Replaced by the bound bean's list in bind; updateQuestions filters it by category.
         */
        public ArrayList<WeatherRobotContentBean> robotContents = new ArrayList<>();
        /**
         * Reused buffer for each filter pass; setQuestions copies it into the question adapter, so
         * clearing it later does not empty the shown list.
         */
        public ArrayList<String> questionTexts = new ArrayList<>();

        public QuickMenuViewHolder(@NonNull View itemView) {
            super(itemView);

            bindViews(itemView);
            setClickListeners();
        }

        public final void bindViews(View view) {
            weatherLayout = view.findViewById(R.id.ll_weather);
            rainfallLayout = view.findViewById(R.id.ll_rainfall);
            lifeLayout = view.findViewById(R.id.ll_life);
            travelLayout = view.findViewById(R.id.ll_travel);
            knowledgeLayout = view.findViewById(R.id.ll_knowledge);

            indicator1 = view.findViewById(R.id.v_indicator1);
            indicator2 = view.findViewById(R.id.v_indicator2);
            indicator3 = view.findViewById(R.id.v_indicator3);
            indicator4 = view.findViewById(R.id.v_indicator4);
            indicator5 = view.findViewById(R.id.v_indicator5);

            questionList = view.findViewById(R.id.rv_question);
        }

        /**
         * Tabs map to categories in order: weather 1, rainfall 2, life 3, travel 4, knowledge 5.
         */
        public final void setClickListeners() {
            weatherLayout.setOnClickListener(view -> onWeatherClick(view));
            rainfallLayout.setOnClickListener(view -> onRainfallClick(view));
            lifeLayout.setOnClickListener(view -> onLifeClick(view));
            travelLayout.setOnClickListener(view -> onTravelClick(view));
            knowledgeLayout.setOnClickListener(view -> onKnowledgeClick(view));
        }

        @SensorsDataInstrumented
        private void onWeatherClick(View view) {
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.INVISIBLE);
            indicator4.setVisibility(View.INVISIBLE);
            indicator5.setVisibility(View.INVISIBLE);

            updateQuestions(1);
            // Reports the click to the Sensors Data analytics SDK after the list has been updated.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }

        @SensorsDataInstrumented
        private void onRainfallClick(View view) {
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.VISIBLE);
            indicator3.setVisibility(View.INVISIBLE);
            indicator4.setVisibility(View.INVISIBLE);
            indicator5.setVisibility(View.INVISIBLE);

            updateQuestions(2);

            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }

        @SensorsDataInstrumented
        private void onLifeClick(View view) {
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.VISIBLE);
            indicator4.setVisibility(View.INVISIBLE);
            indicator5.setVisibility(View.INVISIBLE);

            updateQuestions(3);

            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }

        @SensorsDataInstrumented
        private void onTravelClick(View view) {
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.INVISIBLE);
            indicator4.setVisibility(View.VISIBLE);
            indicator5.setVisibility(View.INVISIBLE);

            updateQuestions(4);

            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }

        @SensorsDataInstrumented
        private void onKnowledgeClick(View view) {
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.INVISIBLE);
            indicator4.setVisibility(View.INVISIBLE);
            indicator5.setVisibility(View.VISIBLE);

            updateQuestions(5);

            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        }

        @Override
        public void bind(ImMessageBean data, int position) {
            questionList.setLayoutManager(new LinearLayoutManager(ImRoomAdapter.getContext(ImRoomAdapter.this), RecyclerView.VERTICAL, false));
            questionAdapter = new QuestionAdapter();
            questionList.setAdapter(questionAdapter);

            robotContents.clear();
            robotContents = data.getRobotContentLists();
            updateQuestions(1);
            for (int i = 0; i < 10; i++) {}
        }

        // Shows the questions whose category matches the given type
        public void updateQuestions(int type) {
            questionTexts.clear();
            if (robotContents != null) {
                for (int i = 0; i < robotContents.size(); i++) {
                    if (robotContents.get(i).getType() == type) {
                        questionTexts.add(robotContents.get(i).getQuestion());
                    }
                }
            }
            // setQuestions ignores an empty list, so a category with no questions leaves the
            // previous category's questions on screen.
            questionAdapter.setQuestions(questionTexts);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        }

        /**
         * One tappable question line in the menu's nested list.
         */
        public class QuestionViewHolder extends RecyclerView.ViewHolder {

            public TextView questionText;

            public QuestionViewHolder(View itemView) {
                super(itemView);

                questionText = itemView.findViewById(R.id.tv_Questiont);
            }

            public void bindQuestion(String question) {
                questionText.setText(question);
                // The listener is set again on each bind and captures this row's question, so a
                // tap always sends the text currently shown.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        // Publishes the tapped question through AdReporter; the outer constructor
                        // observes a key from the same decode call and answers through
                        // askQuestion.
                        AdReporter.post(StringDecoder.decode(""), question);

                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                });
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }

        public class QuestionAdapter extends RecyclerView.Adapter {

            public ArrayList<String> questions = new ArrayList<>();

            /**
             * Returning the position gives every row its own view type, so RecyclerView never
             * hands one position's holder to another.
             */
            @Override
            public int getItemViewType(int position) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return position;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Rows are inflated with the outer adapter's inflater; the view type is not used,
                // since every row has the same layout.
                QuestionViewHolder holder = new QuestionViewHolder(ImRoomAdapter.getInflater(ImRoomAdapter.this).inflate(R.layout.qfkd, parent, false));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Only QuestionViewHolder rows are bound, the one holder type this adapter
                // creates.
                if (holder instanceof QuestionViewHolder) {
                    ((QuestionViewHolder) holder).bindQuestion(questions.get(position));
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public int getItemCount() {
                int size = questions.size();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }

                return size;
            }

            /**
             * Copies the texts into its own list and redraws every row; a null or empty input
             * leaves the current questions unchanged.
             */
            public void setQuestions(ArrayList<String> texts) {
                if (questions != null && texts != null && texts.size() > 0) {
                    questions.clear();
                    questions.addAll(texts);
                    notifyDataSetChanged();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
    }

    /**
     * Static accessor used by the nested QuestionAdapter to reach the outer adapter's inflater.
     */
    public static LayoutInflater getInflater(ImRoomAdapter adapter) {
        LayoutInflater inflater = adapter.inflater;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return inflater;
    }

    /**
     * Static accessor used by the menu row to build its nested layout manager from the outer
     * adapter's context.
     */
    public static Context getContext(ImRoomAdapter adapter) {
        Context context = adapter.context;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return context;
    }

    /**
     * Shows the question at once as a SEND_STATUS row, then schedules the answer 500 ms later on
     * the UI thread, so the reply always appears after the question.
     */
    private void askQuestion(String question) {
        ImMessageBean messageBean = new ImMessageBean();
        messageBean.setType(ITEM_TYPE_SEND_STATUS);
        messageBean.setContent(question);
        addMessage(messageBean);
        ThreadUtils.runInUIThreadDelayed(() -> replyWithAnswer(question), 500L);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Uses exact string equality, so each entry whose question matches adds its own answer row,
     * duplicates included; with no match, nothing is added and the question stands alone.
     */
    private void replyWithAnswer(String question) {
        if (robotContents != null) {
            for (int i = 0; i < robotContents.size(); i++) {
                if (robotContents.get(i).getQuestion().equals(question)) {
                    ImMessageBean messageBean = new ImMessageBean();
                    messageBean.setType(ITEM_TYPE_TEXT);
                    messageBean.setContent(robotContents.get(i).getAnswer());
                    addMessage(messageBean);
                }
            }
        }
        int x=(12/10);
        if(x<0)
        {
            System.out.println("no, I am going to eat launch");
        }
    }
}
