/*
 * A dialog that shows a LifeIndicesBean's index, value and copywriting fields as stacked
 * TextViews, built in code and centred horizontally. It can be closed by touching outside it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.weather.model.bean.LifeIndicesBean;

/**
 * A life index in full: its name, its value and its advice.
 */
public class LifeDetailDialog extends Dialog {

    private final LifeIndicesBean bean;

    public LifeDetailDialog(Activity activity, LifeIndicesBean bean) {
        super(activity);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // 20 dp converted to pixels for the current screen density, used on all four sides.
        int padding = DensityUtil.dp2px(getContext(), 20);
        content.setPadding(padding, padding, padding, padding);
        // The order is fixed: index, then value, then copywriting. Null or empty fields are
        // skipped, so a bean with only a value shows a single line.
        for (String text : new String[]{bean.index, bean.value, bean.copywriting}) {
            if (text != null && !text.isEmpty()) {
                TextView view = new TextView(getContext());
                view.setText(text);
                content.addView(view);
            }
        }
        setContentView(content);
        setCanceledOnTouchOutside(true);
    }
}
