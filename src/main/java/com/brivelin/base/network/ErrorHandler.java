/*
 * Maps backend error code strings to display text in a static lookup. The same numeric suffix
 * under several service prefixes shares one text, and some codes in other formats map to the same
 * texts. A code with no case returns the given description unchanged.
 */
package com.brivelin.base.network;

import com.brivelin.base.helper.LogUtil;

public class ErrorHandler {

    private static final String TAG = "ErrorHandler";


    public static String getErrorDesc(Exception error) {
        LogUtil.d(TAG, error.getMessage());

        return null;
    }

    /**
     * 根据错误码返回展示的错误描述，未知错误码返回原描述
     */
    public static String getErrorDesc(String code, String desc) {
        // Code and description are concatenated with no separator in the log.
        LogUtil.d(TAG, code + desc);
        // code must not be null, because switching on a null String throws NullPointerException.
        switch (code) {
            case "opss-err-01":
            case "clss-err-01":
            case "hlsp-err-01":
            case "qaSrv-err-01":
                desc = "系统错误";
                break;
            case "opss-err-02":
            case "clss-err-02":
            case "hlsp-err-02":
            case "qaSrv-err-02":
                desc = "参数错误";
                break;
            case "opss-err-03":
            case "clss-err-03":
            case "hlsp-err-03":
            case "qaSrv-err-03":
                desc = "参数为空";
                break;
            case "opss-err-11":
            case "clss-err-11":
            case "hlsp-err-11":
                desc = "业务异常";
                break;
            // These codes assign nothing, so the caller's desc comes back unchanged, as in the
            // default branch.
            case "opss-err-12":
            case "clss-err-12":
            case "hlsp-err-12":
                break;
            case "opss-err-21":
            case "clss-err-21":
                desc = "请求接口失败";
                break;
            case "opss-err-22":
            case "clss-err-22":
                desc = "请求接口失败";
                break;
            case "opss-err-31":
            case "clss-err-31":
                desc = "登录过期";
                break;
            case "opss-err-32":
            case "clss-err-32":
                desc = "非法签名";
                break;
            case "opss-err-33":
            case "clss-err-33":
                desc = "您的账号已在另外一台手机上登录";
                break;
            case "YDCA30331001":
            case "hlsp-err-11-A3033P378-01":
                desc = "贷款额度为0";
                break;
            case "YDCA30331002":
            case "hlsp-err-11-A3033P378-02":
                desc = "没有符合贷款申请条件的租赁合同";
                break;
            // "clss-err-13" shares this text with the other two codes in this group.
            case "YDCA30331003":
            case "clss-err-13":
            case "hlsp-err-11-A3033P310-01":
                desc = "房源不存在";
                break;
            case "qaSrv-err-11":
                desc = "请联系管理员";
                break;
            case "qaSrv-err-12":
                desc = "系统异常，请稍后再试";
                break;
            // For example, ("x-err-99", "abc") returns "abc".
            default:
                break;

        }
        return desc;
    }


}
