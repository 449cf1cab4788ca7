package com.eltarix.yfb.Utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则校验: phone numbers, e-mail, names, keywords and html text.
 * A null input never matches.
 */
public class RegexUtil {

    /** 手机号: 11 digits starting with 13-19 */
    private static final String CELL_PHONE = "^1[3-9]\\d{9}$";
    /** 座机: optional area code (0 + 2-3 digits, optional '-'), 7-8 digits, optional '-' extension */
    private static final String FIXED_PHONE = "^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$";
    private static final String EMAIL = "^[A-Za-z0-9_.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";
    private static final String CHINESE = "[\\u4e00-\\u9fa5]";
    /** 中文姓名, parts may be joined by a middle dot, e.g. 阿依古丽·买买提 */
    private static final String CHINESE_NAME = "^[\\u4e00-\\u9fa5]{2,15}$|^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)+$";
    /** 英文姓名: letters with single spaces or dots between */
    private static final String ENGLISH_NAME = "^[A-Za-z]+([ .][A-Za-z]+)*$";
    /** Chinese, letters and digits only: no punctuation, no space */
    private static final String WORD = "^[\\u4e00-\\u9fa5A-Za-z0-9]+$";

    /** 订阅词范围过大: words that match nearly every notice */
    private static final List<String> BROAD_KEYWORDS = Arrays.asList(
            "招标", "采购", "中标", "投标", "公告", "项目", "工程", "服务", "公司", "合同",
            "询价", "竞价", "比选", "谈判", "磋商", "结果", "成交", "变更", "信息", "建设");

    private static boolean matches(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }

    private static boolean find(String regex, String input) {
        return input != null && Pattern.compile(regex).matcher(input).find();
    }

    /** 是否手机号 */
    public static boolean checkCellPhone(String phone) {
        return matches(CELL_PHONE, phone);
    }

    /** 是否手机号或座机号 */
    public static boolean nationalPhone(String phone) {
        return checkCellPhone(phone) || matches(FIXED_PHONE, phone);
    }

    /** 是否邮箱 */
    public static boolean checkEmail(String email) {
        return matches(EMAIL, email);
    }

    /** 是否邮箱 (surrounding spaces ignored) */
    public static boolean isEmail(String email) {
        return email != null && checkEmail(email.trim());
    }

    /** 收件邮箱 */
    public static boolean checkToEmail(String email) {
        return isEmail(email);
    }

    /** 手机号中间四位换成 ****, e.g. 13812345678 -> 138****5678; other lengths stay as they are */
    public static String disposePhone(String phone) {
        if (phone == null || phone.length() != 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 去掉html标签和实体, e.g. "<em>水泥</em>&nbsp;采购" -> "水泥 采购" */
    public static String fillterH5(String html) {
        if (html == null) return "";
        return html.replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&");
    }

    /** 只含中文、字母、数字 (no punctuation, no space) */
    public static boolean checkArtistName(String text) {
        return matches(WORD, text);
    }

    /** 含空白字符 */
    public static boolean checkBlankSpace(String text) {
        return find("\\s", text);
    }

    /** 无效输入: punctuation, emoji or other symbols, or one character repeated (e.g. "aaa", "111") */
    public static boolean checkIllegalInput(String text) {
        if (text == null) return false;
        return !matches(WORD, text) || matches("^(.)\\1+$", text);
    }

    /** 纯数字 */
    public static boolean checkIsNumber(String text) {
        return matches("^[0-9]+$", text);
    }

    /** 只含数字和字母 */
    public static boolean checkIsNumAndLetter(String text) {
        return matches("^[A-Za-z0-9]+$", text);
    }

    /** 订阅词范围过大 */
    public static boolean containKeywords(String keyword) {
        return keyword != null && BROAD_KEYWORDS.contains(keyword.trim());
    }

    /** 全是中文 */
    public static boolean checkIsChinese(String text) {
        return matches("^" + CHINESE + "+$", text);
    }

    /** 含中文 */
    public static boolean checkHasChinese(String text) {
        return find(CHINESE, text);
    }

    /** 中文姓名 */
    public static boolean checkIsPalaceName(String name) {
        return matches(CHINESE_NAME, name);
    }

    /** 联系人姓名: a Chinese name or an English name */
    public static boolean checkName(String name) {
        return matches(CHINESE_NAME, name) || matches(ENGLISH_NAME, name);
    }

    /** 联系人姓名, 2-50个字符: Chinese, letters, spaces and dots, not blank */
    public static boolean checkName2_50(String name) {
        return matches("^[\\u4e00-\\u9fa5A-Za-z·. ]{2,50}$", name) && !name.trim().isEmpty();
    }

    /** 以数字开头 */
    public static boolean startWithNum(String text) {
        return find("^[0-9]", text);
    }

    /** 数量: a number (optional decimals) followed by an optional unit, e.g. "100", "2.5吨", "10台/套" */
    public static boolean checkNumStr(String text) {
        return matches("^[0-9]+(\\.[0-9]+)?[\\u4e00-\\u9fa5A-Za-z/]*$", text);
    }

    /** 禁止输入空格 */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            String input = source.subSequence(start, end).toString();
            return input.contains(" ") ? input.replace(" ", "") : null;
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /** 取出 <tag>内容</tag> 中的内容, in order */
    public static List<String> extractTagContent(String content, String tag) {
        List<String> result = new ArrayList<>();
        if (content == null || tag == null) return result;
        Matcher matcher = Pattern.compile("<" + Pattern.quote(tag) + ">(.*?)</" + Pattern.quote(tag) + ">", Pattern.DOTALL)
                .matcher(content);
        while (matcher.find()) {
            result.add(matcher.group(1));
        }
        return result;
    }
}
