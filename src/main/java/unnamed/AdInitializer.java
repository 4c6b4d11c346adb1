package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * <p>广告初始化接口</p>
 */
@Deprecated
public interface AdInitializer {
    /**
     * @param context          上下文
     * @param adInitResultCall 初始化结果回调
     */
    void initialize(@NonNull Context context, @NonNull InitResultCallback adInitResultCall);
}
