/*
 * A modal dialog that asks for a text entry plus one of four option types, then hands both to a
 * listener on confirm. onCreate binds the views, disables cancel, and wires a text watcher and
 * click handlers. The watcher keeps the confirm button selected only while the text is non-empty,
 * and confirm acts only in that state. Each option click stores its type in selectedType and moves
 * the single check image to that icon. setContent and the views it touches depend on onCreate
 * having run first.
 */
package com.obraren.greatweather.page.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellevio.server.ctsanteda.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.reward_download.view.CustomDialog;

public class GreatFamilyDialog extends CustomDialog {
    
    public EditText inputEditText;
    public ImageView closeIcon;
    public ImageView option1Icon;
    public ImageView option2Icon;
    public ImageView option3Icon;
    public ImageView option4Icon;
    public TextView  confirmButton;

    /**
     * Receives the text and type on confirm; it may be null, in which case confirm just dismisses.
     */
    public OnSelectListener selectListener;
    
    /**
     * Option type from 1 to 4 that is reported on confirm; it starts at 1 until an option click or
     * setContent changes it.
     */
    public int selectedType = 1;
    
    public GreatFamilyDialog(Context context) {
        super(context, R.layout.kvis);
    }

    @Override
    public void onBackPressed() {
        // 返回键不允许取消弹窗
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Together with the empty onBackPressed, this leaves the close icon and a valid confirm as
        // the only ways to dismiss.
        setCancelable(false);

        closeIcon = findViewById(com.xm.ark.vivocore.R.id.iv_close);
        option1Icon = findViewById(R.id.iv1);
        option2Icon = findViewById(R.id.iv2);
        option3Icon = findViewById(R.id.iv3);
        option4Icon = findViewById(R.id.iv4);
        inputEditText = findViewById(com.youbale.stepcounter.R.id.edit_text);
        confirmButton = findViewById(com.youbale.stepcounter.R.id.tv_confirm);

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Removes one leading space per pass. setText fires this watcher again, so "  ab"
                // becomes " ab" and then "ab" through nested calls.
                if (content.startsWith(" ")){
                    content = content.substring(1);
                    inputEditText.setText(content);
                }
                // The selected state doubles as the enabled flag that onConfirmClick checks.
                confirmButton.setSelected(content.length() != 0);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });

        closeIcon.setOnClickListener(this::onCloseClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        option1Icon.setOnClickListener(this::onOption1Click);
        option2Icon.setOnClickListener(this::onOption2Click);
        option3Icon.setOnClickListener(this::onOption3Click);
        option4Icon.setOnClickListener(this::onOption4Click);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View clicked) {
        dismiss();
        // Reports the click to the Sensors Data auto-track helper after dismissing.
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View clicked) {
        // An empty input only records the click and leaves the dialog open.
        if (!confirmButton.isSelected()){
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (selectListener != null){
            // Passes the current text rather than the initial content, together with the last
            // chosen type.
            selectListener.onSelect(inputEditText.getText().toString(), selectedType);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    private void onOption1Click(View clicked) {
        // Each option handler sets its type, shows the check image on its own icon, and clears the
        // other three with resource 0.
        selectedType = 1;
        option1Icon.setImageResource(R.drawable.vp87);
        option2Icon.setImageResource(0);
        option3Icon.setImageResource(0);
        option4Icon.setImageResource(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @SensorsDataInstrumented
    private void onOption2Click(View clicked) {
        selectedType = 2;
        option2Icon.setImageResource(R.drawable.vp87);
        option1Icon.setImageResource(0);
        option3Icon.setImageResource(0);
        option4Icon.setImageResource(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @SensorsDataInstrumented
    private void onOption3Click(View clicked) {
        selectedType = 3;
        option3Icon.setImageResource(R.drawable.vp87);
        option2Icon.setImageResource(0);
        option1Icon.setImageResource(0);
        option4Icon.setImageResource(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @SensorsDataInstrumented
    private void onOption4Click(View clicked) {
        selectedType = 4;
        option4Icon.setImageResource(R.drawable.vp87);
        int i = 0;
        option2Icon.setImageResource(0);
        option3Icon.setImageResource(0);
        option1Icon.setImageResource(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
        for (; i < 10; i++) {}
    }

    /**
     * Must be called after onCreate, since the views are looked up there. setText also runs the
     * watcher, so the confirm state follows the new content. Any type other than 1, 2 or 3 marks
     * the fourth icon, while selectedType keeps the value exactly as passed.
     */
    public void setContent(String content, int type){
        selectedType = type;
        inputEditText.setText(content);
        option1Icon.setImageResource(0);
        if (type == 1){
            option1Icon.setImageResource(R.drawable.vp87);
        } else if (type == 2){
            option2Icon.setImageResource(R.drawable.vp87);
        } else if (type == 3){
            option3Icon.setImageResource(R.drawable.vp87);
        }else {
            option4Icon.setImageResource(R.drawable.vp87);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Callback for a confirmed entry: content is the text as typed and chooseType is the selected
     * option.
     */
    public interface OnSelectListener{
        void onSelect(String content, int chooseType);
    }
}
