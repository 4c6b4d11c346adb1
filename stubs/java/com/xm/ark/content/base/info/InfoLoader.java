/*
 * Stand-in for the maker's content SDK: makes the fragment of one channel, which shows that
 * channel's first news page from the app's backend stand-in (title and source of each item).
 */
package com.xm.ark.content.base.info;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

import unnamed.HttpClient;
import unnamed.RequestBuilder;

public class InfoLoader {

    private final InfoParams params;

    public InfoLoader(InfoParams params) {
        this.params = params;
    }

    public Fragment loadFragment(String channelId) {
        Bundle args = new Bundle();
        args.putString(NewsPageFragment.CHANNEL, channelId);
        args.putInt(NewsPageFragment.PAGE_SIZE, params.getPageSize());
        args.putInt(NewsPageFragment.TEXT_SIZE, params.getTextSize().sp);
        args.putBoolean(NewsPageFragment.DARK, params.isDarkMode());
        NewsPageFragment fragment = new NewsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** One channel's news page. */
    public static class NewsPageFragment extends Fragment {
        static final String CHANNEL = "channel";
        static final String PAGE_SIZE = "pageSize";
        static final String TEXT_SIZE = "textSize";
        static final String DARK = "dark";

        private LinearLayout list;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ScrollView scroll = new ScrollView(inflater.getContext());
            list = new LinearLayout(inflater.getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
            scroll.setBackgroundColor(requireArguments().getBoolean(DARK) ? Color.BLACK : Color.WHITE);
            return scroll;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            Bundle args = requireArguments();
            String url = RequestBuilder.buildUrl("content/news?channel=" + args.getString(CHANNEL)
                    + "&page=1&size=" + args.getInt(PAGE_SIZE));
            HttpClient.request(url).execute(new IResponse<JSONObject>() {
                @Override
                public void onSuccess(JSONObject page) {
                    if (list == null || page == null) {
                        return;
                    }
                    JSONArray items = page.getJSONArray("items");
                    for (int i = 0; i < items.size(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        TextView text = new TextView(list.getContext());
                        text.setText(item.getString("title") + "\n" + item.getString("source"));
                        text.setTextSize(args.getInt(TEXT_SIZE));
                        text.setTextColor(args.getBoolean(DARK) ? Color.WHITE : Color.BLACK);
                        text.setPadding(24, 16, 24, 16);
                        list.addView(text);
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                }
            });
        }

        @Override
        public void onDestroyView() {
            list = null;
            super.onDestroyView();
        }
    }
}
