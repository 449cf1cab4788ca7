package com.eltarix.yfb.weight;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

import com.eltarix.common_base.util.DensityUtil;

import org.xml.sax.XMLReader;

/**
 * Html tag handler that resizes text inside <size> tags to a fixed dp size.
 */
public class SizeLabel implements Html.TagHandler {
    private int startIndex = 0;
    private int stopIndex = 0;
    private int size;

    public SizeLabel(int size) {
        this.size = size;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output,
                          XMLReader xmlReader) {
        // 这里的tag是标签名，此处是size
        if (tag.toLowerCase().equals("size")) {
            // Tags do not nest, because an inner opening tag overwrites startIndex. If output is 5
            // chars long at the opening tag and 9 at the closing tag, the span covers chars 5 to
            // 8.
            if (opening) {
                // 开始解析若是size标签起始位置记录start
                startIndex = output.length();
            } else {
                // 解析到标签 </size> 时，标签中间内容全部解析完成，
                stopIndex = output.length();
                //用startIndex~stopIndex记录所要修改的字符串
                output.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(size)), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
