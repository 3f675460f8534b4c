/*
 * Checks that a real name or a nickname consists only of common Chinese characters within a length
 * range, returning a ValidationResult with a valid flag and a Chinese message. Both validators
 * trim the input and then run the null, empty, minimum, maximum and pattern checks in that order.
 * They stop at the first failure, so the message names the first rule broken. A separate prefix
 * check tests a name against a small surname list.
 */
package com.dorreno.yxq.utils;

import java.util.regex.Pattern;

/**
 * 姓名校验工具类
 */
public class EnhancedNameValidator {

    // 正则表达式：姓名（2-5个汉字）与昵称（2-10个汉字）格式
    public static final String NAME_REGEX = "^[\u4e00-\u9fa5]{2,5}$";
    /**
     * The character class covers U+4E00 to U+9FA5, so letters, digits, inner spaces and middle
     * dots all fail it.
     */
    public static final String NAME_REGEX2 = "^[\u4e00-\u9fa5]{2,10}$";



    /**
     * Compiled once and shared; Pattern instances are immutable and can be used from several
     * threads.
     */
    public static final Pattern NAME_PATTERN = Pattern.compile(NAME_REGEX);
    public static final Pattern NAME_PATTERN2 = Pattern.compile(NAME_REGEX2);

    /**
     * 基础校验结果类
     */
    public static class ValidationResult {
        public boolean valid;
        public String message;

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
        /**
         * The validators in this class never set the warning fields, so they stay false and null
         * unless a caller fills them.
         */
        public boolean warning;

        public boolean isWarning() {
            return warning;
        }

        public void setWarning(boolean warning) {
            this.warning = warning;
        }
        public String warningMessage;

        public String getWarningMessage() {
            return warningMessage;
        }

        public void setWarningMessage(String warningMessage) {
            this.warningMessage = warningMessage;
        }

    }

    /**
     * 校验中文姓名格式
     *
     * @param name 待校验的姓名
     * @return 校验结果
     */
    public static ValidationResult validateChineseName(String name) {
        ValidationResult result = new ValidationResult();

        // 基础空值检查
        if (name == null) {
            result.setValid(false);
            result.setMessage("姓名不能为空");
            return result;
        }

        // 去除首尾空白字符
        name = name.trim();

        // After trim, a whitespace-only input lands here and gets the same message as null.
        if (name.isEmpty()) {
            result.setValid(false);
            result.setMessage("姓名不能为空");
            return result;
        }

        // 长度检查
        if (name.length() < 2) {
            // Length counts UTF-16 chars of the trimmed text; for example "张" (1) stops here,
            // while " 张三 " trims to "张三" (2) and continues.
            result.setValid(false);
            result.setMessage("姓名至少需要2个字符");
            return result;
        }

        // These length checks repeat the regex bounds but give a specific message; "张三A" passes
        // both at 3 chars and fails only at the pattern step.
        if (name.length() > 5) {
            result.setValid(false);
            result.setMessage("姓名最多5个字符");
            return result;
        }

        // 正则表达式匹配
        if (!NAME_PATTERN.matcher(name).matches()) {
            result.setValid(false);
            result.setMessage("姓名只能包含中文汉字");
            return result;
        }

        result.setValid(true);
        result.setMessage("姓名格式正确");
        return result;
    }




    /**
     * 校验中文昵称格式
     *
     * @param name 待校验的昵称
     * @return 校验结果
     */
    public static ValidationResult validateChineseName2(String name) {
        ValidationResult result = new ValidationResult();

        // 基础空值检查
        if (name == null) {
            result.setValid(false);
            result.setMessage("昵称不能为空");
            return result;
        }

        // 去除首尾空白字符
        name = name.trim();

        if (name.isEmpty()) {
            result.setValid(false);
            result.setMessage("昵称不能为空");
            return result;
        }

        // 长度检查
        if (name.length() < 2) {
            result.setValid(false);
            result.setMessage("昵称至少需要2个字符");
            return result;
        }

        // Nickname rules mirror validateChineseName, with the upper bound raised to 10 and the
        // nickname pattern and wording.
        if (name.length() > 10) {
            result.setValid(false);
            result.setMessage("昵称最多10个字符");
            return result;
        }

        // 正则表达式匹配
        if (!NAME_PATTERN2.matcher(name).matches()) {
            result.setValid(false);
            result.setMessage("昵称只能包含中文汉字");
            return result;
        }

        result.setValid(true);
        result.setMessage("昵称格式正确");
        return result;
    }






    /**
     * 常见姓氏库
     */
    public static final String[] COMMON_SURNAMES = {
            "赵", "钱", "孙", "李", "周", "吴", "郑", "王", "冯", "陈",
            "诸葛", "欧阳", "司马", "上官", "夏侯", "令狐", "轩辕", "皇甫"
    };

    /**
     * 检查姓名是否以常见姓氏开头
     *
     * @param name 姓名
     * @return 是否包含常见姓氏
     */
    public static boolean containsCommonSurname(String name) {
        // Prefix match with no trimming, and name must be non-null; "欧阳修" matches via "欧阳" and
        // "李四" via "李", while "张三" returns false because its surname is not listed.
        for (String surname : COMMON_SURNAMES) {
            if (name.startsWith(surname)) {
                return true;
            }
        }
        return false;
    }

}
