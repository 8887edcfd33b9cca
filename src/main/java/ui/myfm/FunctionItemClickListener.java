/*
 * Handles taps on the function list. It looks up the tapped FunctionItem in the fragment's
 * adapter, requires a login through XqcApplication.checkLogin, and then starts the activity mapped
 * to the item's funcID.
 */
package ui.myfm;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevik.xqc.TabMy.Index.Activity.MyFm;
import com.elnevik.xqc.TabMy.ModuleCarAuth.Activity.CarAuthAc;
import com.elnevik.xqc.TabMy.ModuleCarAuth.Activity.OnlineCarAuthStatusAc;
import com.elnevik.xqc.TabMy.ModuleCard.Activity.MyCardListAc;
import com.elnevik.xqc.TabMy.ModuleCollect.Activity.MyCollectAc;
import com.elnevik.xqc.TabMy.ModuleConLevel.Activity.MyConsLevelAc;
import com.elnevik.xqc.TabMy.ModuleCoupon.Activity.MyCouponLitAc;
import com.elnevik.xqc.TabMy.ModuleInsurance.Activity.InsuranceAc;
import com.elnevik.xqc.TabMy.ModuleIntegral.Activity.IntegralManagerAc;
import com.elnevik.xqc.TabMy.ModuleInviteForGift.Activity.InviteCodeAc;
import com.elnevik.xqc.TabMy.ModuleInvoice.Activity.InvoiceAc;
import com.elnevik.xqc.TabMy.ModuleMessageCenter.Activity.MessageCenterAc;
import com.elnevik.xqc.TabMy.ModuleOrder.Activity.OrderListAc;
import com.elnevik.xqc.TabMy.ModuleShare.Activity.ShareAc;
import com.elnevik.xqc.TabPromotion.Activity.PromotionAc;
import com.elnevik.xqc.XqcApplication;

import common.adapter.BaseItemAdapter;

import model.myfm.FunctionItem;

public class FunctionItemClickListener implements BaseItemAdapter.OnItemClickListener {

    public final MyFm fragment;

    /**
     * Keeps the fragment so each tap can reach its adapter data and call getActivity() again at
     * that moment.
     */
    public FunctionItemClickListener(MyFm fragment) {this.fragment = fragment;}

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder vh, int position) {
        // The position must lie within getData(), because List.get throws
        // IndexOutOfBoundsException for an index out of range.
        FunctionItem item = fragment.adapter.getData().get(position);
        if (item != null) {
            int funcID = item.funcID;
            // The login check runs before the switch, so every tap goes through checkLogin and
            // stops here when it returns false, including taps on header or footer rows that have
            // no case.
            if (!XqcApplication.checkLogin(fragment.getActivity(), true)) {
                return;
            }
            // The cases cover funcID 1 through 14 with one screen each, and any other value, such
            // as 0 or -1, leaves the switch without starting anything.
            switch (funcID) {
                case 2:
                    // These calls assume the fragment is attached, since getActivity() returns null
                    // once it is detached.
                    MyCardListAc.start(fragment.getActivity());
                    break;
                case 9:
                    //我的推广
                    PromotionAc.start(fragment.getActivity());
                    break;
                case 6:
                    MyCollectAc.start(fragment.getActivity());
                    break;
                case 11:
                    //我的代金券
                    MyCouponLitAc.start(fragment.getActivity());
                    break;
                case 10:
                    //我的积分
                    IntegralManagerAc.start(fragment.getActivity());
                    break;
                case 7:
                    //我的发票
                    InvoiceAc.start(fragment.getActivity());
                    break;
                case 13:
                    //我的保险
                    InsuranceAc.start(fragment.getActivity());
                    break;
                case 5:
                    //消息中心
                    MessageCenterAc.start(fragment.getActivity());
                    break;
                case 14:
                    InviteCodeAc.start(fragment.getActivity());
                    break;
                // Unlike the other cases, this one builds an explicit Intent for CarAuthAc from
                // the fragment's activity instead of calling a static start helper.
                case 3:
                    fragment.getActivity().startActivity(new Intent(fragment.getActivity(),
                            CarAuthAc.class));
                    break;
                case 8:
                    //车辆认证
                    OnlineCarAuthStatusAc.start(fragment.getActivity());
                    break;
                case 12:
                    //推荐好友
                    ShareAc.start(fragment.getActivity());
                    break;
                case 1:
                    //我的订单
                    OrderListAc.start(fragment.getActivity());
                    break;
                case 4:
                    //消费等级
                    MyConsLevelAc.start(fragment.getActivity());
                    break;
            }
        }

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
