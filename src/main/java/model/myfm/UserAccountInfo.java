/*
 * Holds the account summary passed to MyFm.bindUserInfo. The boxed Boolean, Integer and Double
 * fields can be null, pointGradeFlag starts true, and the primitive flags start false.
 */
package model.myfm;

import java.io.Serializable;

public class UserAccountInfo implements Serializable {
    public String phoneNo;
    public String photo;
    public Boolean pointGradeFlag = true;
    public String grade;  //等级
    public Integer points;//积分
    public Double voucherAmount;//优惠券金额
    public Double acctAmount;//账户金额
    public String consName;//消费等级名称
    public boolean inviteCodeFlag = false;
    public boolean inviteCouponFlag ;
    public boolean netCarCouponFlag = false;
    public boolean netCarConsFlag = false;

}
