/*
 * Builds a dialog whose content view is made in code: a vertical layout padded 20 dp on each side,
 * holding a headline whose background follows the status and the body text below it. The
 * constructor only stores the strings and status, onCreate makes the views, and a tap outside
 * closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A reminder of the two-day card in full: its headline, its level's colour and its text.
 */
public class WeatherWarningDialog extends Dialog {

    private final String text;
    private final int status;
    private final String weatherText;

    public WeatherWarningDialog(Context context, String text, int status, String weatherText, int type) {
        super(context);
        this.text = text;
        this.status = status;
        this.weatherText = weatherText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtil.dp2px(getContext(), 20);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(getContext());
        title.setText(weatherText);
        // Statuses above 3 map to background level status minus 2, so 4 gives 2 and 5 gives 3; any
        // other status uses level 1.
        title.setBackgroundResource(WeatherIconHelper.getWarningBackgroundRes(status > 3 ? status - 2 : 1));
        content.addView(title);
        TextView body = new TextView(getContext());
        body.setText(text);
        content.addView(body);
        setContentView(content);
        setCanceledOnTouchOutside(true);
    }
}
