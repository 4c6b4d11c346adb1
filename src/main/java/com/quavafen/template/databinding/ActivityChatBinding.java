/*
 * Holds the views of the activity_chat layout: the root, a back button, a RecyclerView and a robot
 * button, each found once by id. inflate creates the tree unattached, adds it to the parent only
 * when asked, and passes it to bind, which builds the binding from the looked-up views.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View robotButton;

  private ActivityChatBinding(@NonNull View rootView, @NonNull View backButton,
      @NonNull RecyclerView recyclerView, @NonNull View robotButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.robotButton = robotButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout params are generated for
    // it.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The root is kept as a plain View, so any root type binds without a cast. Only recyclerView
    // is typed beyond View.
    return new ActivityChatBinding(rootView, rootView.findViewById(R.id.back_button),
        rootView.findViewById(R.id.recycler_view), rootView.findViewById(R.id.robot_button));
  }
}
