package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * Copies a bean into another type, field by field of the same name.
 */
public final class BeanConverter {

    private BeanConverter() {
    }

    public static <T> T convert(Object source, Class<T> type) {
        return JSON.parseObject(JSON.toJSONString(source), type);
    }
}
