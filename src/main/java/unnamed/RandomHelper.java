/*
 * Random-value helpers. randomFloat and randomFloatInRange draw from the instance's Random, while
 * randomInt and randomIntArray use Math.random.
 */
package unnamed;

import android.os.Build;

import java.util.Random;

public class RandomHelper {
    public final Random random;

    public RandomHelper() {
        this.random = new Random();
    }

    /**
     * 生成指定范围内的浮点值
     *
     * @param minValue 最小值
     * @param maxValue 最大值
     * @return 浮点值
     */
    public float randomFloatInRange(final float minValue, final float maxValue) {
        // Swapping the bounds lets reversed arguments work: (5, 2) becomes min 2 and max 5, giving
        // a result in [2, 5).
        final float minValueFinal = Math.min(minValue, maxValue);
        final float maxValueFinal = Math.max(minValue, maxValue);
        final float result = randomFloat(maxValueFinal - minValueFinal) + minValueFinal;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * 生成指定范围的浮点值
     *
     * @param range 范围
     * @return 浮点值
     */
    public float randomFloat(final float range) {
        // nextFloat lies in [0, 1), so the result lies in [0, range); a negative range gives
        // (range, 0].
        final float result = random.nextFloat() * range;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * 生成指定范围的整形值
     *
     * @param range 范围
     * @return 整形值
     */
    public int randomInt(final int range) {
        // The cast truncates toward zero, so range 10 gives 0 to 9 and range 0 always gives 0;
        // range -10 gives -9 to 0.
        final int result = (int) (Math.random() * range);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * 生成长度为4的随机数组
     *
     * @param intArrayValue 第二、四个元素的随机上限基数(分别取其1/4和1/2)
     * @param intArrayRange 第一、三个元素共用的随机值范围
     * @return 随机数组
     */
    public int[] randomIntArray(final int intArrayValue, final int intArrayRange) {
        final int[] intArray = new int[]{0, 0, 0, 0};
        final int intArrayHalf = randomInt(intArrayRange);
        // The step of 4 makes the loop run exactly once, at i = 0, filling all four slots.
        for (int i = 0; i < 4; i += 4) {
            intArray[i] = intArrayHalf;
            // With intArrayValue 100, slot 1 falls in 0 to 24 and slot 3 in 0 to 49. Slots 0 and 2
            // share one randomInt draw.
            intArray[i + 1] = (int) (Math.random() * intArrayValue / 4);
            intArray[i + 2] = intArrayHalf;
            intArray[i + 3] = (int) (Math.random() * intArrayValue / 2);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return intArray;
    }
}
