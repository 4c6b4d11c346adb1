package com.obraren.sceneadsdk.base.utils.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.FileUtil;

import java.io.File;

import unnamed.StringDecoder;

/**
 *  写入到文件中的日志记录器
 */
public class WriteLogger {

    /**
     * 默认日志文件大小
     */
    private static final long DEFAULT_LOG_FILE_SIZE = 1024 * 1024 * 256;

    /**
     * 默认日志名称
     */
    private static final String DEFAULT_LOG_FILE_NAME = StringDecoder.decode("");

    /**
     * 日志文件名称
     */
    private final String mFileName;

    /**
     *  初始化写入到文件的日志记录器
     * @param fileName 日志文件名称
     */
    public WriteLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            mFileName = DEFAULT_LOG_FILE_NAME;
        } else {
            mFileName = fileName;
        }
    }

    /**
     * 写入文件
     * @param log 日志内容
     */
    public void writeContent(String log) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Context application = ModuleService.getService(IModuleSceneAdService.class).getApplication();
                if (application == null) {
                    return null;
                }

                File file = new File(application.getExternalFilesDir(StringDecoder.decode("")), mFileName);
                long fileSize = FileUtil.getFileSize(file);
                if (file.exists() && fileSize > DEFAULT_LOG_FILE_SIZE) {
                    FileUtil.deleteFile(file.getPath());
                }

                FileIOUtils.writeFileFromString(file, log + '\n', true);

                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }
}
