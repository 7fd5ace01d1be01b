/*
 * Exposes the inclusive integer range min to max as wheel items.
 */
package com.melnevik.gpoint.ui.widget;

/**
 * 数字滚轮视图适配器
 */
public final class NumericWheelAdapter implements WheelAdapter {
    private int min;
    private int max;
    private String format;

    /** 默认构造函数 */
    public NumericWheelAdapter() {
        this(0, 9);
    }

    /**
     * 构造函数
     *
     * @param minValue 最小值
     * @param maxValue 最大值
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    /**
     * 构造函数
     *
     * @param minValue 最小值
     * @param maxValue 最大值
     * @param format the format string
     */
    private NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.min = minValue;
        this.max = maxValue;
        this.format = format;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = min + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count: 1 to 12 gives 12.
        return max - min + 1;
    }

    @Override
    public int getMaxLength() {
        int m1 = String.valueOf(Math.abs(max)).length();
        int m2 = String.valueOf(Math.abs(min)).length();
        int max_len = m1 > m2 ? m1 : m2;
        if (min < 0) {
            max_len++;
        }

        return max_len;
    }
}
