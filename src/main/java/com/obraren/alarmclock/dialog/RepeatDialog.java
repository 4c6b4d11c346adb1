/*
 * Lets the user pick the weekdays an alarm repeats on, editing the day list returned by the
 * activity's AlarmClockViewModel. Days are stored as 1 to 7 and shown as a seven-row multi-choice
 * list in which the row index is the day minus one. onCreate reads the list, snapshots it into
 * confirmedDays and builds checkedItems, and onCreateDialog needs all three. Ticking a row changes
 * the list at once. Confirm only notifies the host, while cancel restores the snapshot and then
 * notifies the host.
 */
package com.obraren.alarmclock.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.LogUtil;
import unnamed.StringDecoder;

/**
 * 设置闹钟重复对话框
 */

public class RepeatDialog extends DialogFragment {
    /**
     * One flag per row, index 0 to 6; day d sets index d - 1.
     */
    private boolean[] checkedItems;
    /**
     * Live selection, sorted ascending after every tap.
     */
    private List<Integer> selectedDays;
    /**
     * Copy taken in onCreate, used by cancel to undo the taps made in this dialog.
     */
    private List<Integer> confirmedDays;
    private RepeatListener listener;

    public interface RepeatListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Precondition: every day in selectedDays lies in 1 to 7, or the array index is out of bounds.
     * Example: [2, 5] sets checkedItems[1] and checkedItems[4]. Flags are only set and never
     * cleared, so this depends on a newly allocated array.
     */
    public void initCheckedItems() {
        for (int day : selectedDays) {
            checkedItems[day - 1] = true;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time when the host does not implement RepeatListener, adding a
            // decoded message to the context's description.
            listener = (RepeatListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + StringDecoder.decode(""));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is scoped to the activity, so this fragment and its host get the same
        // ViewModel instance.
        selectedDays = new ViewModelProvider(requireActivity()).get(AlarmClockViewModel.class).getRepeatDays();
        // Snapshot copy, so later edits to selectedDays leave it unchanged.
        confirmedDays = new ArrayList<>(selectedDays);
        // Allocated fresh on each onCreate, so initCheckedItems starts from all-false flags.
        checkedItems = new boolean[7];
        initCheckedItems();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(R.string.setting_repeat)
                .setMultiChoiceItems(R.array.week, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which,
                                        boolean isChecked) {
                        if (isChecked) {
                            // Row index which maps to day which + 1. Example: ticking the first
                            // row while [2, 5] is selected gives [1, 2, 5] after sorting.
                            selectedDays.add(which + 1);
                        } else if (selectedDays.contains(which + 1)) {
                            // Removes by value through Integer.valueOf; remove(int) would remove
                            // by position instead.
                            selectedDays.remove(Integer.valueOf(which + 1));
                        }
                        // Keeps the list ascending no matter what order the rows were tapped in.
                        Collections.sort(selectedDays);
                        LogUtil.log(StringDecoder.decode(""),
                                StringDecoder.decode("") + selectedDays.toString());
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing is copied here because selectedDays already holds the choice.
                        listener.onConfirm();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Restores the snapshot before notifying the host, so onCancel sees the
                        // days the dialog opened with.
                        selectedDays.clear();
                        selectedDays.addAll(confirmedDays);
                        listener.onCancel();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setCancelable(true);
        return builder.create();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same pattern as the other lifecycle overrides: super first, then the analytics report.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
