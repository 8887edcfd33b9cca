/*
 * Reads on/off feature switches from the app's string resources through the application instance,
 * with one static method per switch. Each method fetches its resource string on every call and
 * compares it exactly with "1", so "0", an empty string or " 1" all give false. Nothing is cached,
 * so a change in the resources takes effect on the next call. XqcApplication.instance must already
 * be set before this class loads and before any call, because the static initializer and every
 * method dereference it.
 */
package app.config;

import com.elnevik.xqc.XqcApplication;
import com.oevcarar.oevcarar.R;

public class AppConfig{

    // 检查 app_from 是否为数字，结果不使用
    static {
        String appFrom = XqcApplication.instance.getString(R.string.app_from);
        try {
            Integer.parseInt(appFrom);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /** 特约发票 需要 1 不需要 0 */
    public static boolean isSpecialInvoiceNeeded() {
        // The comparison is exact and case-sensitive, and it is called on the resource value, so a
        // resource holding "1 " or "true" counts as not needed.
        return XqcApplication.instance.getString(R.string.isNeedSpeciakInvoice).equals("1");
    }

    /** 特快充 需要 1 不需要 0 */
    public static boolean isSpeedChargeNeeded() {
        return XqcApplication.instance.getString(R.string.isNeedSpeedCharge).equals("1");
    }

    /** 专用口令 需要 1 不需要 0 */
    public static boolean isSpeakCodeNeeded() {
        return XqcApplication.instance.getString(R.string.isNeedSpeakCode).equals("1");
    }

    /** 网约车认证 需要 1 不需要 0 */
    public static boolean isNetCarAuthNeeded() {
        return XqcApplication.instance.getString(R.string.isNeedNetCarAuth).equals("1");
    }

    /** 保险 需要 1 不需要 0 */
    public static boolean isInsuranceNeeded() {
        return XqcApplication.instance.getString(R.string.isNeedInsurance).equals("1");
    }

    /** 会员等级 需要 1 不需要 0 */
    public static boolean isMemberLevelNeeded() {
        return XqcApplication.instance.getString(R.string.isNeedMemberLevel).equals("1");
    }

    /** 夜间类型 需要 1 不需要 0 */
    public static boolean isNightTypeNeeded() {
        return XqcApplication.instance.getString(R.string.isNeedNightType).equals("1");
    }

    /**
     * Reads the same isNeedUserArea resource as isUserAreaEnabled, so both always return the same
     * value.
     */
    public static boolean isUserAreaNeeded() {
        return XqcApplication.instance.getString(R.string.isNeedUserArea).equals("1");
    }

    // 是否需要分享
    public static boolean isShareNeeded() {
        return XqcApplication.instance.getString(R.string.isNeedShare).equals("1");
    }

    // 是否需要第三方登录
    public static boolean isThirdLoginNeeded() {
        return XqcApplication.instance.getString(R.string.isNeedThirdLogin).equals("1");
    }

    // 与 isUserAreaNeeded 相同
    public static boolean isUserAreaEnabled() {
        return XqcApplication.instance.getString(R.string.isNeedUserArea).equals("1");
    }

    // 是否需要 营销推广
     public static boolean isSalePromotionNeeded() {
        return XqcApplication.instance.getString(R.string.isNeedSalePromotion).equals("1");
    }

    /**
     * Returns true only when the isNeedDeductionWallet resource is exactly "1".
     */
    public static boolean isDeductionWalletNeeded() {
        return XqcApplication.instance.getString(R.string.isNeedDeductionWallet).equals("1");
    }

    // 是否需要支付设置
    public static boolean isPaySettingNeeded() {
        return XqcApplication.instance.getString(R.string.isNeedPaySetting).equals("1");
    }
}
