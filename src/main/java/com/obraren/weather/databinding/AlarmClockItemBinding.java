/*
 * Binds one alarm_clock_item row, with a LinearLayout root holding message and time texts and an
 * on-off switch, to typed fields. inflate inflates the row and passes it to bind. bind checks the
 * three children in order and throws naming the first missing id, so a returned binding has no
 * null fields.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AlarmClockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Switch toggleSwitch;

  private AlarmClockItemBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull TextView timeText, @NonNull Switch toggleSwitch) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.timeText = timeText;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmClockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmClockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the row. The row is added only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.alarm_clock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmClockItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id naming that view, and the exception after
    // the block reports it.
    missingId: {
      id = R.id.clock_ring_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.clock_ring_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.start_switch;
      Switch toggleSwitch = rootView.findViewById(id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The cast requires the row layout root to be a LinearLayout.
      return new AlarmClockItemBinding((LinearLayout) rootView, messageText, timeText,
          toggleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
