/*
 * Inflates an invoice detail card into itself and fills it from an InvoiceDetail. The constructor
 * runs bindViews, which inflates the layout, looks up every child view and attaches the expand
 * toggle; bind then writes the texts, reveals optional rows and picks a status image from the
 * status id. The toggle listener, shared by the arrow and its label, flips expanded and shows or
 * hides the tax id, address, phone and bank rows with their labels. bind only shows rows; the one
 * thing it hides is the serial number, for statuses "21" and "24".
 */
package app.invoice.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oevcarar.oevcarar.R;

import app.invoice.model.InvoiceDetail;
import app.common.util.TimeUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class InvoiceDetailView extends ConstraintLayout {
    public TextView typeText;
    public TextView redNameText;
    public TextView blueNameText;
    public TextView serialNoText;
    public TextView msgText;
    public TextView applyTimeText;
    public TextView moneyText;
    public TextView applyTime2Text;
    public TextView buyerTypeText;
    public TextView invoiceLabel;
    public TextView addressLabel;
    public TextView phoneLabel;
    public TextView bankNameLabel;
    public TextView bankAccountLabel;
    public TextView buyNameText;
    public TextView taxpayerIdText;
    public TextView buyEmailText;
    public TextView addressText;
    public TextView phoneText;
    public TextView bankNameText;
    public TextView bankAccountText;
    public TextView toggleText;
    public ImageView statusImage;
    public ImageView statusImage2;
    public ImageView toggleImage;

    /**
     * Starts false, so the first toggle click expands.
     */
    public boolean expanded = false;

    public InvoiceDetailView(Context context) {
        // With only this constructor the view is built from code; XML inflation would need the
        // (Context, AttributeSet) form.
        super(context, null, 0);
        // Field initializers have already run by this point, so toggleListener is set before
        // bindViews attaches it.
        bindViews();
    }

    public void bind(InvoiceDetail invoice, int nameMark) {
        // A missing type dict blanks the text rather than leaving older text.
        if (invoice.invoiceTypeDict != null) {
            typeText.setText(invoice.invoiceTypeDict.desc);
        } else {
            typeText.setText("");
        }
        // -1：显示蓝票名称；1：显示红票名称
        if (nameMark != 0) {
            if (nameMark == -1) {
                blueNameText.setVisibility(VISIBLE);
            } else if (nameMark == 1) {
                redNameText.setVisibility(VISIBLE);
                // For the red name the first apply time label is blanked; the time still goes to
                // applyTime2Text below.
                applyTimeText.setText("");
            }
        }
        // The serial number and message are shown only when non-empty, and are not hidden here
        // when empty.
        if (!TextUtils.isEmpty(invoice.serialNo)) {
            serialNoText.setText(invoice.serialNo);
            serialNoText.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(invoice.msg)) {
            msgText.setText(invoice.msg);
            msgText.setVisibility(VISIBLE);
        }
        // A time of 0 counts as unset, and the view is left as it is; the formatter uses the
        // default locale.
        if (invoice.applyTime != 0) {
            String timeStr = TimeUtils.formatTime(invoice.applyTime, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            applyTime2Text.setText(timeStr);
        }
        if (invoice.buyerTypeDict != null) {
            buyerTypeText.setText(invoice.buyerTypeDict.desc);
        }
        if (invoice.applyMoney != null){
            String money="0.00";
            try {
                // Example: 1234.5 becomes "1,234.50" with comma grouping; if formatting throws,
                // "0.00" is shown.
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
                money = decimalFormat.format(invoice.applyMoney);
            } catch (Exception e) {
                e.printStackTrace();
            }
            moneyText.setText(money);
        }
        // A null field leaves the view's text unchanged, but an empty string still overwrites it.
        if (null != invoice.buyName) {
            buyNameText.setText(invoice.buyName);
        }
        if (null != invoice.buyEmail) {
            buyEmailText.setText(invoice.buyEmail);
        }
        if (null != invoice.buyTaxpayerId) {
            taxpayerIdText.setText(invoice.buyTaxpayerId);
        }
        if (null != invoice.buyAddr) {
            addressText.setText(invoice.buyAddr);
        }
        if (null != invoice.buyPhone) {
            phoneText.setText(invoice.buyPhone);
        }
        if (null != invoice.buyBank) {
            bankNameText.setText(invoice.buyBank);
        }
        if (null != invoice.buyAcct) {
            bankAccountText.setText(invoice.buyAcct);
        }

        // Statuses "2", "20" and "22" set statusImage; "21" and "24" set statusImage2 and hide the
        // serial; any other id changes no image.
        if (invoice.invoiceStatusDict != null){
            if ("2".equals(invoice.invoiceStatusDict.id)) {
                statusImage.setImageResource(R.mipmap.label_bill);
                if (!TextUtils.isEmpty(invoice.serialNo)) {
                    serialNoText.setVisibility(VISIBLE);
                }
            } else if ("20".equals(invoice.invoiceStatusDict.id)) {
                statusImage.setImageResource(R.mipmap.label_billing0);
                if (!TextUtils.isEmpty(invoice.serialNo)) {
                    serialNoText.setVisibility(VISIBLE);
                }
            } else if ("21".equals(invoice.invoiceStatusDict.id)) {
                statusImage2.setImageResource(R.mipmap.label_billing);
                // Hidden even if a serial number was shown above.
                serialNoText.setVisibility(GONE);
            } else if ("22".equals(invoice.invoiceStatusDict.id)) {
                statusImage.setImageResource(R.mipmap.label_failure);
                if (!TextUtils.isEmpty(invoice.serialNo)) {
                    serialNoText.setVisibility(VISIBLE);
                }
                // For "22" the message row is shown even when msg is empty.
                msgText.setVisibility(VISIBLE);
            } else if ("24".equals(invoice.invoiceStatusDict.id)) {
                statusImage2.setImageResource(R.mipmap.label_billing2);
                serialNoText.setVisibility(GONE);
            }
        }
    }
    public void bindViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, inflate returns the root, this view, so the cast holds and every
        // lookup searches this view's children.
        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.invoice_detail_layout_view, this, true);
        typeText = layout.findViewById(R.id.tv_name);
        blueNameText = layout.findViewById(R.id.tv_nameblue);
        redNameText = layout.findViewById(R.id.tv_namered);
        serialNoText = layout.findViewById(R.id.tv_invoiceno);
        msgText = layout.findViewById(R.id.tv_fail);
        applyTimeText = layout.findViewById(R.id.tv_apply_time);
        applyTime2Text = layout.findViewById(R.id.tv_apply_time2);
        moneyText = layout.findViewById(R.id.tv_money2);
        buyerTypeText = layout.findViewById(R.id.tv_main2);
        invoiceLabel = layout.findViewById(R.id.tv_invoce);
        addressLabel = layout.findViewById(R.id.tv_address);
        phoneLabel = layout.findViewById(R.id.tv_phone);
        bankNameLabel = layout.findViewById(R.id.tv_bankname);
        bankAccountLabel = layout.findViewById(R.id.tv_bankaccount);
        buyNameText = layout.findViewById(R.id.tv_title2);
        taxpayerIdText = layout.findViewById(R.id.tv_invoce2);
        buyEmailText = layout.findViewById(R.id.tv_email2);
        addressText = layout.findViewById(R.id.tv_address2);
        phoneText = layout.findViewById(R.id.tv_phone2);
        bankNameText = layout.findViewById(R.id.tv_bankname2);
        bankAccountText = layout.findViewById(R.id.tv_bankaccount2);
        toggleText = layout.findViewById(R.id.tv_dataopen);
        statusImage = layout.findViewById(R.id.invoice_status);
        statusImage2 = layout.findViewById(R.id.invoice_status2);
        toggleImage = layout.findViewById(R.id.iv_dataopen);
        // The label and the arrow share one listener, so a tap on either toggles the rows.
        toggleText.setOnClickListener(toggleListener);
        toggleImage.setOnClickListener(toggleListener);
    }

    /**
     * The toggle covers ten views; buyNameText, buyEmailText and moneyText are left as the layout
     * sets them.
     */
    public OnClickListener toggleListener = v -> {
        if (expanded) {
            expanded = false;
            invoiceLabel.setVisibility(GONE);
            addressLabel.setVisibility(GONE);
            phoneLabel.setVisibility(GONE);
            bankNameLabel.setVisibility(GONE);
            bankAccountLabel.setVisibility(GONE);
            taxpayerIdText.setVisibility(GONE);
            addressText.setVisibility(GONE);
            phoneText.setVisibility(GONE);
            bankNameText.setVisibility(GONE);
            bankAccountText.setVisibility(GONE);
            // The label text is cleared in both states, so only the arrow image shows which way
            // the card will move.
            toggleText.setText("");
            // Collapsed shows the down arrow; expanded shows the up arrow.
            toggleImage.setImageResource(R.mipmap.home_btn_downarrow);
        } else {
            expanded = true;
            invoiceLabel.setVisibility(View.VISIBLE);
            addressLabel.setVisibility(View.VISIBLE);
            phoneLabel.setVisibility(View.VISIBLE);
            bankNameLabel.setVisibility(View.VISIBLE);
            bankAccountLabel.setVisibility(View.VISIBLE);
            taxpayerIdText.setVisibility(View.VISIBLE);
            addressText.setVisibility(View.VISIBLE);
            phoneText.setVisibility(View.VISIBLE);
            bankNameText.setVisibility(View.VISIBLE);
            bankAccountText.setVisibility(View.VISIBLE);
            toggleText.setText("");
            toggleImage.setImageResource(R.mipmap.home_btn_uparrow);
        }
    };
}
