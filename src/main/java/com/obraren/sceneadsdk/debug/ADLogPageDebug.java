/*
 * Debug page that shows a fixed list of log categories as switches and keeps the names of the
 * enabled ones in a shared-preferences string set. Each switch change rewrites that set and passes
 * the full enabled list back to LogManagement, so the change takes effect at once.
 * getEnabledLogConfigs reads the set, stores a default of three categories if none exists yet, and
 * turns the stored names back into enum values.
 */
package com.obraren.sceneadsdk.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.debugtools.model.DebugModel;
import com.obraren.debugtools.model.subitem.DebugModelItem;
import com.obraren.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.obraren.sceneadsdk.base.log.LogConfigE;
import com.obraren.sceneadsdk.base.log.LogManagement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.DebugPanel;
import unnamed.StringDecoder;

public class ADLogPageDebug {

    /**
     * Preferences file and key that getEnabledLogConfigs reads and writes.
     */
    private static final String PREFS_NAME = StringDecoder.decode("");
    private static final String ENABLED_LOGS_KEY = StringDecoder.decode("");

    public ADLogPageDebug(Activity activity) {
    }

    /**
     * Builds one switch for a category. Its initial state comes from LogManagement's live state,
     * not from the stored set.
     */
    private DebugModelItem createLogSwitchItem(LogConfigE logConfigE) {
        return new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public boolean defaultValue() {
                // 返回当前日志开关的激活状态
                return !LogManagement.getInstance().isDisEnable(logConfigE.getValue());
            }

            @Override
            public void onChangeValue(Context context, boolean customSwitch) {
                // 获取现有的持久化集合，如果不存在则创建一个新的
                Set<String> savedEnabledLogs = SPUtils.getInstance(StringDecoder.decode("")).getStringSet(StringDecoder.decode(""), null);
                if (savedEnabledLogs == null) {
                    savedEnabledLogs = new HashSet<>();
                }

                // 基于现有的持久化集合创建一个新的集合，以便修改
                Set<String> enabledLogsSet = new HashSet<>(savedEnabledLogs);

                if (customSwitch) {
                    // 添加到持久化集合
                    enabledLogsSet.add(logConfigE.name());
                } else {
                    // 从持久化集合移除
                    enabledLogsSet.remove(logConfigE.name());
                }

                // 保存更新后的集合
                SPUtils.getInstance(StringDecoder.decode("")).put(StringDecoder.decode(""), enabledLogsSet, true);

                // Rebuilds the whole enabled list and re-initialises logging with it, instead of
                // toggling just this category.
                LogManagement.getInstance().initEnableLog(getEnabledLogConfigs());
            }

            @Override
            public String showTitle() {
                // 显示标题，包含日志配置的名称和描述
                return logConfigE.name() + "\n" + logConfigE.getDesc();
            }

            @Override
            public boolean canClick() {
                // Every switch can be clicked.
                return true;
            }
        });
    }

    public static LogConfigE[] getEnabledLogConfigs() {
        Set<String> enabledLogsSet = SPUtils.getInstance(PREFS_NAME).getStringSet(ENABLED_LOGS_KEY, null);
        // On first use the defaults are USER_TAG, AD_LOAD and AD_SOURCE, and they are saved so
        // later reads find a set.
        if (enabledLogsSet == null) {
            enabledLogsSet = new HashSet<>();
            enabledLogsSet.add(LogConfigE.USER_TAG.name());
            enabledLogsSet.add(LogConfigE.AD_LOAD.name());
            enabledLogsSet.add(LogConfigE.AD_SOURCE.name());
            // 保存默认的集合
            SPUtils.getInstance(PREFS_NAME).put(ENABLED_LOGS_KEY, enabledLogsSet, true);
        }

        // 将StringSet转换回LogConfigE数组
        List<LogConfigE> enabledLogs = new ArrayList<>();
        // Iteration order of the set is not defined, so the order of the returned array is not
        // stable.
        for (String logName : enabledLogsSet) {
            LogConfigE logConfigE = null;
            // A stored name with no matching enum constant makes valueOf throw, and that name is
            // skipped. An unknown name therefore drops out instead of failing the whole read.
            try{
                logConfigE = LogConfigE.valueOf(logName);
            }catch (IllegalArgumentException ignore){}
            if (logConfigE != null) {
                enabledLogs.add(logConfigE);
            }
        }

        return enabledLogs.toArray(new LogConfigE[0]);
    }

    /**
     * Opens the panel with one model holding sixteen switches, one per listed category, in the
     * order written.
     */
    public void show() {
        // 创建调试模型并添加日志开关项
        DebugPanel.with(Utils.getApp())
                .addModel(
                        DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(""))
                                .appendItem(createLogSwitchItem(LogConfigE.USER_TAG))
                                .appendItem(createLogSwitchItem(LogConfigE.AD_LOAD))
                                .appendItem(createLogSwitchItem(LogConfigE.HIGH_ECPM))
                                .appendItem(createLogSwitchItem(LogConfigE.AD_SOURCE))
                                .appendItem(createLogSwitchItem(LogConfigE.NET_REQUEST))
                                .appendItem(createLogSwitchItem(LogConfigE.AD_STATIST_LOG))
                                .appendItem(createLogSwitchItem(LogConfigE.AD_STAT_UPLOAD_TAG))
                                .appendItem(createLogSwitchItem(LogConfigE.RECORD_AD_SHOW_COUNT))
                                .appendItem(createLogSwitchItem(LogConfigE.INNER_SENSORS_DATA))
                                .appendItem(createLogSwitchItem(LogConfigE.INSIDE_GUIDE))
                                .appendItem(createLogSwitchItem(LogConfigE.LOCK_SCREEN))
                                .appendItem(createLogSwitchItem(LogConfigE.WIND_CONTROL))
                                .appendItem(createLogSwitchItem(LogConfigE.PUSH))
                                .appendItem(createLogSwitchItem(LogConfigE.BEHAVIOR))
                                .appendItem(createLogSwitchItem(LogConfigE.PLUGIN))
                                .appendItem(createLogSwitchItem(LogConfigE.AD_LOADER_INTERCEPT))
                )
                .show();
    }
}
