/*
 * Shows a non-cancelable prompt about using a location, fills two text views from a LocationModel
 * and hands the user's choice to a DialogListener. The layout goes to the superclass in the
 * constructor, while views are looked up and click handlers attached in onCreate, so the view
 * fields stay null until the dialog is created. Each button reports an analytics event, dismisses
 * the dialog, calls the matching listener method if one is set, then passes the clicked view to
 * the click tracking helper.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.reward_download.view.CustomDialog;
import com.obraren.location.bean.LocationModel;
import com.obraren.weather.R;

/**
 * 定位使用请求框
 */
public class LocationUseDialog extends CustomDialog {

    /**
     * 确认view
     */
    public TextView confirmView;
    /**
     * 取消view
     */
    public TextView cancelView;

    /**
     * 路view
     */
    public TextView roadView;

    /**
     * 位置view
     */
    public TextView addressView;
    /**
     * 位置模型
     */
    public LocationModel locationModel;

    /**
     * 对话框侦听器
     */
    public DialogListener listener;

    public interface DialogListener {

        void onCancel();

        void onConfirm();
    }

    public LocationUseDialog(Context context, LocationModel locationModel) {
        super(context, R.layout.dialog_location_use);
        this.locationModel = locationModel;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the onBackPressed override below, this leaves the two buttons as the only
        // way to close the dialog.
        setCancelable(false);
        this.confirmView = this.findViewById(R.id.tv_confirm);
        this.cancelView = this.findViewById(R.id.tv_cancel);
        this.roadView = this.findViewById(R.id.tv_road);
        this.addressView = this.findViewById(R.id.tv_address);
        this.confirmView.setOnClickListener(this::onConfirmClick);
        this.cancelView.setOnClickListener(this::onCancelClick);
        // A null model skips filling the texts, so both views keep whatever the layout defines.
        if (this.locationModel != null) {
            this.roadView.setText(this.locationModel.getPoiName());
            // The street goes into the first placeholder of the decoded format and the street
            // number into the second.
            this.addressView.setText(String.format(StringDecoder.decode(""), this.locationModel.getStreet(), this.locationModel.getStreetNum()));
        }
        EventTracker.report(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 取消点击
     *
     * @param view 视图
     */
    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        EventTracker.report(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // Dismissing before the callback means the listener runs with this dialog already closed.
        this.dismiss();
        if (null != this.listener) {
            this.listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 点击确认
     *
     * @param view 视图
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        EventTracker.report(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        this.dismiss();
        if (null != this.listener) {
            this.listener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The superclass is not called, so the back key leaves the dialog open.
     */
    @Override
    public void onBackPressed() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
