/*
 * Stand-in for the maker's debug-tools library (no registry serves it): makes switch items, each
 * showing a setting's title and state and handing a change back to the setting.
 */
package com.obraren.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

public class DebugModelItemSwitchFac {

    public DebugModelItem createItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {

        private final ISettingSwitch setting;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Context context) {
            Switch view = new Switch(context);
            view.setText(setting.showTitle());
            view.setChecked(setting.defaultValue());
            view.setEnabled(setting.canClick());
            view.setOnCheckedChangeListener((button, checked) -> setting.onChangeValue(context, checked));
            return view;
        }

        public interface ISettingSwitch {

            boolean defaultValue();

            void onChangeValue(Context context, boolean value);

            String showTitle();

            boolean canClick();
        }
    }
}
