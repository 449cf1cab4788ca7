package com.eltarix.common_base.base.base_kotlin;

import androidx.annotation.Keep;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * AI 搜索金额序列化适配器。
 * 避免 Double 以科学计数法写入 JSON，同时保留金额数值结构。
 */
@Keep
public class AiSearchAmountJsonAdapter extends TypeAdapter<Double> {
    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return in.nextDouble();
    }

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // BigDecimal.valueOf throws on NaN and infinity, so reject them first with a clearer
        // message.
        if (value.isNaN() || value.isInfinite()) {
            throw new IllegalArgumentException("AI 搜索金额必须为有限数值");
        }
        // 去掉无意义的尾随零，并以普通数字形式（非科学计数法）输出。
        BigDecimal amount = new BigDecimal(BigDecimal.valueOf(value.doubleValue()).stripTrailingZeros().toPlainString()) {
            @Override
            public String toString() {
                return toPlainString();
            }
        };
        out.value(amount);
    }
}
