/*
 * Writes a number and a unit into a TextView through the caller's StringBuilder. Double values get
 * two decimals with a period whatever the device locale, so 56.5 becomes 56.50; other numbers
 * print as they are.
 */
package shared.support.text.format;

import android.widget.TextView;

import java.util.Locale;

public final class AmountFormatter {

    private AmountFormatter() {
    }

    /** Appends value (money to two places, counts as they are; nothing when null) and suffix, and shows it. */
    public static void setFormatted(StringBuilder builder, Number value, String suffix, TextView view) {
        if (value instanceof Double) {
            builder.append(String.format(Locale.US, "%.2f", value));
        } else if (value != null) {
            builder.append(value);
        }
        view.setText(builder.append(suffix));
    }
}
