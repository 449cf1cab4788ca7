/*
 * An EditText that regroups its text after every edit. The TextWatcher runs format on the whole
 * text and writes the result back; the formatting flag stops that write from being formatted
 * again. getPhoneText strips the spaces back out.
 */
package com.eltarix.module_me.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone input shown in groups of 3-4-4 digits ("138 0000 0000", 13 characters with the spaces).
 * getPhoneText() gives the number without the spaces.
 */
public class PhoneEditText extends AppCompatEditText {

    /**
     * Set only while afterTextChanged rewrites the text, since s.replace calls afterTextChanged
     * again.
     */
    private boolean formatting = false;

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the nested call caused by s.replace below; the text is already
                // formatted.
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                // Writing only on a difference ends the loop once the text is stable. For example,
                // typing a fourth digit turns "1380" into "138 0".
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /** Spaces are dropped and put back after the 3rd and the 7th character. */
    static String format(String text) {
        // Deleting a space alone gives the same digits, so the space is put straight back.
        String plain = text.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            // Indices count digits without spaces. "13800000000" becomes "138 0000 0000"; any
            // digits beyond 11 follow with no further spaces.
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(plain.charAt(i));
        }
        return sb.toString();
    }

    /** The entered number without the grouping spaces. */
    public String getPhoneText() {
        Editable text = getText();
        // A null Editable gives "".
        return text == null ? "" : text.toString().replace(" ", "");
    }
}
