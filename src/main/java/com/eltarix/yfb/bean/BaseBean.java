package com.eltarix.yfb.bean;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Lists only fields declared on the runtime class, not inherited ones, each as {name:value}.
 * Primitives go through typed getters. Other values use their own toString, so nested beans print
 * recursively. If reflection fails, the trace is printed and the partial text is returned.
 */
public class BaseBean implements Serializable {
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        try {
            Field[] fields = this.getClass().getDeclaredFields();
            for (int j = 0; j < fields.length; j++) { // 遍历所有属性
                Field f = fields[j];
                f.setAccessible(true); // 设置属性是可以访问的(私有的也可以)
                sb.append("{");
                sb.append(f.getName());
                sb.append(":");
                if (f.getType() == int.class) {
                    sb.append(f.getInt(this));
                } else if (f.getType() == long.class) {
                    sb.append(f.getLong(this));
                } else if (f.getType() == boolean.class) {
                    sb.append(f.getBoolean(this));
                } else if (f.getType() == char.class) {
                    sb.append(f.getChar(this));
                } else if (f.getType() == double.class) {
                    sb.append(f.getDouble(this));
                } else if (f.getType() == float.class) {
                    sb.append(f.getFloat(this));
                } else {
                    sb.append(f.get(this));
                }
                sb.append("}");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
